/*
 * Shows a swipeable, full-screen gallery of chat images and manages a header bar that slides over
 * it. The gallery is described by a DiootoConfig passed as an Intent extra. initVP builds one
 * ImageFragment per entry in the config's origin-model list and wires each fragment's tap and drag
 * callbacks. Those callbacks share the isShowAll and isDraging flags, which decide when the header
 * slides up or back. Closing runs in two steps: back() asks the current fragment to shrink back,
 * and finishView() notifies Diooto.onFinishListener, clears the static listeners and finishes with
 * no window animation.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.DragDiootoView;
import com.evvazo.evvazo.view.diooto.ImageFragment;
import com.evvazo.evvazo.view.diooto.config.ContentViewOriginModel;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.evvazo.evvazo.view.diooto.interfaces.IIndicator;
import com.evvazo.evvazo.view.diooto.interfaces.IProgress;
import com.evvazo.evvazo.view.diooto.tools.NoScrollViewPager;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class ChatImageDetailActivity extends BaseActivity {


    public static String PARAM_KEY_CONFIG = "config";
    public static IProgress iProgress;

    public static IIndicator iIndicator;
    private DiootoConfig diootoConfig;

    private List<ContentViewOriginModel> contentViewOriginModels;
    private List<ImageFragment> fragmentList;

    @BindView(R.id.vp_acid)
    NoScrollViewPager vpImageDetail;
    @BindView(R.id.rl_acid_head)
    RelativeLayout rlHead;


    /**
     * Only the page the user tapped gets an entry animation, and only until
     * refreshNeedAnimationForClickPosition() clears this flag.
     */
    boolean isNeedAnimationForClickPosition = true;

    /**
     * True while the header is on screen; a tap on an image flips it, while a drag hides the
     * header without changing it.
     */
    private boolean isShowAll = true;
    private boolean isDraging = false;

    /**
     * Passing 0 and 0 to overridePendingTransition turns off the system window animation, so the
     * fragments' own zoom can stand in for it.
     */
    public static void startImageActivity(Activity activity, DiootoConfig config) {
        Intent intent = new Intent(activity, ChatImageDetailActivity.class);
        intent.putExtra(ChatImageDetailActivity.PARAM_KEY_CONFIG, config);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }



    @Override
    public void initParams(Bundle params) {
        // initVP reads this config without a null check, so callers must always supply the extra,
        // for example through startImageActivity.
        diootoConfig = getIntent().getParcelableExtra(PARAM_KEY_CONFIG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_image_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack();
        // initVP needs diootoConfig, which initParams has already set.
        initVP();
        initView();
    }

    @Override
    protected void initAllMembersListener() {

    }


    private void initVP() {
        int position = diootoConfig.getPosition();
        final String[] imageUrls = diootoConfig.getImageUrls();
        contentViewOriginModels = diootoConfig.getContentViewOriginModels();
        fragmentList = new ArrayList<>();
        // Pages are counted from the origin-model list, so imageUrls must hold at least that many
        // entries or the indexing below throws.
        for (int i = 0; i < contentViewOriginModels.size(); i++) {
            String imageUrl = imageUrls[i];
            int type = diootoConfig.getType();
            // For example, with three images and position 1, only fragment 1 is marked; with a
            // single image it is always marked, whatever the position.
            boolean isClickPosition = contentViewOriginModels.size() == 1 || diootoConfig.getPosition() == i;
            final ImageFragment fragment = ImageFragment.newInstance(imageUrl, i, type, isClickPosition,contentViewOriginModels.get(i));
            fragment.setOnSkDoneClickListener(new ImageFragment.OnSkDoneClickListener() {
                @Override
                public void done(SketchImageView skImage, int position) {
                    // The tap listener is attached only after the fragment reports its image view
                    // is ready. Each tap slides the header opposite to the current isShowAll state
                    // and then flips the flag.
                    skImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isShowAll){
                                transHeadAndFoot(false);
                            }else{
                                transHeadAndFoot(true);
                            }
                            isShowAll = !isShowAll;
                        }
                    });
                }
            });

            fragment.setOnSkDragClickListener(new ImageFragment.OnSkDragClickListener() {
                @Override
                public void onDrag(DragDiootoView dragView, float offsetX, float offsetY) {
                    // A drag hides the header only once per gesture (the !isDraging check) and
                    // only if it was showing. isShowAll is left unchanged, so the release can
                    // bring the header back.
                    if (isShowAll && !isDraging){
                        transHeadAndFoot(false);
                    }
                    isDraging = true;
                }

                @Override
                public void onRelease(boolean atMax, boolean showOrigin) {
                    isDraging = false;
                    // The header returns only if it was showing before the drag and the release
                    // reports atMax. Otherwise it stays hidden.
                    if (isShowAll && atMax){
                        transHeadAndFoot(true);
                    }
                }
            });

            fragmentList.add(fragment);
        }
        // The adapter serves the prebuilt fragmentList, so page i is always the fragment built for
        // model i.
        vpImageDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // The initial page is selected only after the adapter is attached, so the clicked image
        // opens first.
        vpImageDetail.setCurrentItem(position);

    }

    @OnClick({R.id.ib_acid_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_acid_cancel:
                back();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default finish, so the shrink-back animation in back()
        // runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * 是否需要为点击位置的图片播放动画
     */
    public boolean isNeedAnimationForClickPosition(int position) {
        return isNeedAnimationForClickPosition && diootoConfig.getPosition() == position;
    }

    /**
     * 之后不再为点击位置的图片播放动画
     */
    public void refreshNeedAnimationForClickPosition() {
        isNeedAnimationForClickPosition = false;
    }

    /**
     * 结束activity展示
     */
    public void finishView() {
        if (Diooto.onFinishListener != null) {
            // The current pager item picks the fragment whose drag view is passed to the finish
            // listener.
            Diooto.onFinishListener.finish(fragmentList.get(vpImageDetail.getCurrentItem()).getDragDiootoView());
        }
        // These listeners and indicators are static, so they are nulled here to keep them from
        // holding references past this screen.
        Diooto.onLoadPhotoBeforeShowBigImageListener = null;
        Diooto.onShowToMaxFinishListener = null;
        Diooto.onProvideViewListener = null;
        Diooto.onFinishListener = null;
        iIndicator = null;
        iProgress = null;
        finish();
        overridePendingTransition(0, 0);
    }
    /**
     * 返回
     */
    private void back() {
        // The header is hidden at once rather than animated. The fragment's backToMin then plays
        // the closing animation.
        rlHead.setVisibility(View.GONE);

        fragmentList.get(vpImageDetail.getCurrentItem()).backToMin();
    }
    private void transHeadAndFoot(boolean isShow){
        transHeadView(isShow);
    }

    private void transHeadView(boolean isShow){
        float start;
        float end;
        if (isShow) {
            // Showing slides the header from the negative of ConvertUtils.dp2px(44) to 0; hiding
            // runs the reverse. Both take 200 ms.
            start = -ConvertUtils.dp2px(44);
            end = 0;
        } else {
            start = 0;
            end = -ConvertUtils.dp2px(44);
        }
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlHead, "translationY", start, end);
        animatorY.setDuration(200);
        animatorY.start();
    }

    private void initView(){
    }
}
