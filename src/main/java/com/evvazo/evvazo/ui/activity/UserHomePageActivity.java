/*
 * Shows a user profile page, either for the signed-in user or for someone else, depending on
 * whether the intent's user id matches the stored one. The profile is fetched through
 * UserHelper.getUserInfo at start, on pull-to-refresh, and on resume when a shared-preferences
 * flag asks for it. Each successful response rebinds the header views in updateView. Below the
 * header, a two-page ViewPager2 is linked to a MagicIndicator tab strip. The pager is resized to
 * the selected page, and scrolling the outer scroll view to a threshold asks the current page to
 * load more. Follow state is kept locally and handed back to the caller as an activity result when
 * it changed; label edits round-trip through a separate activity.
 */
package com.evvazo.evvazo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.AuthHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.activity.account.ChangeLabelActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.activity.setting.SettingActivity;
import com.evvazo.evvazo.ui.adapter.FragmentInVPAdapter;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.ui.dialog.ReportDialog;
import com.evvazo.evvazo.ui.dialog.UserDetailMoreDialog;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMyShengka;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMySquare;
import com.evvazo.evvazo.utils.GlideUtil;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.ViewPager2Util;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.evvazo.evvazo.view.indicator.CommonPagerIndicator;
import com.evvazo.evvazo.view.indicator.ScaleTransitionPagerTitleView;
import com.evvazo.evvazo.view.indicator.ViewPager2Helper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseFragmentActivity;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class UserHomePageActivity extends BaseFragmentActivity {

    /**
     * Intent extra that carries the profile owner's id; initParams reads it with a default of 0.
     */
    public static String PARAM_KEY_USER_ID = "userId";
    /**
     * Result extra key under which back() returns the final follow state to the caller.
     */
    public static String PARAM_KEY_IS_FOLLOW = "is_follow";

    /**
     * Pull-to-refresh container; the refresh spinner is stopped only from the profile request
     * callbacks in getUserInfo.
     */
    @BindView(R.id.srl_fcl_chat_list)
    SmartRefreshLayout srlMain;
    @BindView(R.id.ib_common_header_right)
    ImageButton ibHeadRight;
    @BindView(R.id.iv_auh_head_photo)
    CircleImageView ivHeadPhoto;
    @BindView(R.id.osv_user_homepage)
    ObservableScrollView osvHomePage;
    //小动作
    @BindView(R.id.iv_auh_head_photo_gesture)
    ImageButton ibPhotoGesture;
    @BindView(R.id.tv_auh_head_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_auh_nickname_sex_flag)
    ImageView ivNickNameSexFlag;
    @BindView(R.id.btn_auh_add_label)
    Button btnLabelAdd;
    @BindView(R.id.tfl_auh_user_label)
    TagFlowLayout tflUserLabels;
    //简单介绍
    @BindView(R.id.tv_auh_simple_introduce)
    TextView tvIntroduce;
    //关注数
    @BindView(R.id.tv_auh_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_auh_fans_num)
    TextView tvFansNum;
    //获赞数
    @BindView(R.id.tv_auh_huozan_num)
    TextView tvHuozanNum;
    @BindView(R.id.iv_auh_voice_flag)
    ImageView ivVoiceFlag;
    @BindView(R.id.tv_auh_voice_hint)
    TextView tvVoiceHint;
    @BindView(R.id.ll_auh_voice_bg)
    LinearLayout llVoiceBg;
    @BindView(R.id.ll_auh_edit_personal)
    LinearLayout llEditPersonal;
    @BindView(R.id.ll_auh_follow_and_chat)
    LinearLayout llFollowAndChat;
    @BindView(R.id.ib_auh_follow)
    ImageButton ibFollow;
    @BindView(R.id.ib_auh_chat)
    ImageButton ibChat;
    @BindView(R.id.ll_auh_label)
    LinearLayout llLabel;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Parallel to titles: index i is both the tab title and the page, because the navigator
     * adapter counts fragments but reads titles by the same index.
     */
    private List<Fragment> fragments;
    /**
     * Backing list for the tag adapter built in initLabels; it is cleared and refilled in place
     * followed by notifyDataChanged, so the list object itself must not be replaced.
     */
    private List<UserInfoBean.DataBean.LabelsBean> userLabels;
    //tab
    private List<String> titles;

    private FragmentMineMySquare fragmentMineMySquare;
    private FragmentMineMyShengka fragmentMineMyShengka;

    private String voiceUrl;
    private String photoUrl;
    /**
     * Profile owner's id, set once in initParams and passed to both fragments, the chat route,
     * report, block and follow calls.
     */
    private int targetUserId;
    private int targetSex;
    private boolean isSelf = false;
    private int page = 1;
    private int shengkaFlag = 1;
    private boolean canLoadMore = true;
    /**
     * Request code sent with the label editor route and matched in onActivityResult to pick up
     * edited labels.
     */
    public static int REQUEST_SHENGKA_LABEL = 1001;
    /**
     * Follow state taken from the last profile response for another user, then flipped locally by
     * follow and unFollow.
     */
    private boolean isMeFollow;
    //判断是否点击过关注/取关
    private boolean isMeFollowChange;
    private int clickPosition;

    @Override
    protected int getLayout() {
        //沉浸式状态栏
        isImmersionBar(true);
        return R.layout.activity_user_homepage;
    }

    @Override
    public void initParams(Bundle params) {

        // A missing extra gives 0, so the page counts as the user's own only if
        // SPHelper.getUserId() also returns 0.
        targetUserId = getIntent().getIntExtra(PARAM_KEY_USER_ID,0);
        int userId = SPHelper.getUserId();
        // isSelf must be settled here, before initVP runs, because both fragments receive it in
        // their constructors; the header button also needs to be bound already.
        if (targetUserId == userId) {
            isSelf = true;
            ibHeadRight.setImageResource(R.drawable.mine_setting);
        }else {
            isSelf = false;
            ibHeadRight.setImageResource(R.drawable.mine_more);
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Order matters: the label list must exist before initLabels wraps it, the pages and
        // titles before the indicator adapter reads them, and initData comes last so updateView
        // finds the adapter and views ready.
        setStateBarTextColorBlack();

        userLabels = new ArrayList<>();
        initLabels();
        initVP();
        initMagicIndicator();
        ViewPager2Util.reduceSensitive(viewPager);

        initData();

    }

    @Override
    protected void initAllMembersListener() {

        initOsvListener();
        initRefresh();

    }

    private void initVP() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.tuwen));
        titles.add(getString(R.string.shengka));

        fragments = new ArrayList<>();
        fragmentMineMySquare = new FragmentMineMySquare(isSelf, targetUserId);
        fragmentMineMyShengka = new FragmentMineMyShengka(isSelf, targetUserId);
        fragments.add(fragmentMineMySquare);
        fragments.add(fragmentMineMyShengka);

        viewPager.setAdapter(new FragmentInVPAdapter(this, fragments));
        // A limit of 3 is above the two pages, so both fragments are kept created, which lets
        // updateHeight find a view for either page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The pager height follows the selected page's content, so it is recomputed on
                // every page change.
                updateHeight(position);
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the two tabs share the strip width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(UserHomePageActivity.this,R.color.gray_B4BCBC));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(UserHomePageActivity.this,R.color.black_222C2C));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; the reverse direction comes from
                        // ViewPager2Helper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setXOffset(40);
                indicator.setYOffset(40);
                indicator.setTranslationX(50);
                indicator.setTranslationY(-24);
                indicator.setIndicatorDrawable(getDrawable(R.drawable.regist_xt));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

        // Feeds pager scroll and selection events into the indicator so the tab highlight tracks
        // swipes.
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }

    /**
     * Measures the selected fragment's root view at its current width with an unspecified height
     * to get its full content height, then gives the pager that height so the outer scroll view
     * scrolls the content. For example, a page whose content measures 2400px makes the pager
     * 2400px tall. An index past the list, or a fragment whose view is not created yet, leaves the
     * height unchanged. The layout params are only reassigned when the height differs, to avoid a
     * needless relayout.
     */
    public void updateHeight(int position){

        if (fragments.size() <= position) {
            return;
        }

        Fragment fragment = fragments.get(position);
        if (fragment.getView() == null) {
            return;
        }

        //按内容高度调整ViewPager2高度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(fragment.getView().getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        fragment.getView().measure(widthMeasureSpec, heightMeasureSpec);
        if (viewPager.getLayoutParams().height != fragment.getView().getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            layoutParams.height = fragment.getView().getMeasuredHeight();
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebinds the whole header from one response. It also stores photoUrl, targetSex, voiceUrl and
     * isMeFollow, which the click handlers read later.
     */
    private void updateView(UserInfoBean bean) {
        UserInfoBean.DataBean data = bean.getData();

        //头像
        photoUrl = data.getPhotoUrl();
        UserHelper.setPhoto(ivHeadPhoto,photoUrl,data.getSex());
        //昵称
        tvNickName.setText(data.getNickName());
        //简单介绍
        String introduce = data.getIntroduce();
        // An empty or missing introduction falls back to a fixed hint string.
        if (StringUtils.isNotEmpty(introduce)) {
            tvIntroduce.setText(introduce);
        }else {
            tvIntroduce.setText(R.string.main_mine_voice_empty_hint);
        }
        //关注、粉丝、获赞数
        tvFollowNum.setText(""+data.getFollowCount());
        tvFansNum.setText(""+data.getFansCount());
        tvHuozanNum.setText("0");
        targetSex = data.getSex();
        //性别
        if (targetSex == 1) {
            ivNickNameSexFlag.setImageResource(R.drawable.sex_girl_flag);
        } else if (targetSex == 2){
            ivNickNameSexFlag.setImageResource(R.drawable.sex_boy_flag);
        }

        //语音
        String voiceUrl = data.getVoiceUrl();
        // Voice playback uses the voiceUrl field, which is updated from every response.
        this.voiceUrl = voiceUrl;
        // The voice area's icon, background and text colour switch together between the has-voice
        // and no-voice styles.
        if (StringUtils.isNotEmpty(voiceUrl)) {
            ivVoiceFlag.setImageResource(R.drawable.account_have_voice);
            llVoiceBg.setBackgroundResource(R.drawable.shape_transgreen_corner);
            tvVoiceHint.setTextColor(ContextCompat.getColor(this,R.color.green_46EA74));
        }else {
            ivVoiceFlag.setImageResource(R.drawable.account_no_voice);
            llVoiceBg.setBackgroundResource(R.drawable.shape_transgray_corner);
            tvVoiceHint.setTextColor(ContextCompat.getColor(this,R.color.gray_798282));
        }
        //标签
        if (isSelf) {
            btnLabelAdd.setVisibility(View.VISIBLE);
        } else {
            btnLabelAdd.setVisibility(View.GONE);
        }
        // A null label list keeps the labels already shown; a non-null list, even an empty one,
        // replaces them.
        if (data.getLabels() != null) {
            userLabels.clear();
            userLabels.addAll(data.getLabels());
            tflUserLabels.getAdapter().notifyDataChanged();
        }

        //关注、聊天按钮
        if (isSelf) {
            llEditPersonal.setVisibility(View.VISIBLE);
            llFollowAndChat.setVisibility(View.GONE);
        } else {
            llEditPersonal.setVisibility(View.GONE);
            llFollowAndChat.setVisibility(View.VISIBLE);
            isMeFollow = data.isMeFollow();
            if (isMeFollow){
                ibFollow.setImageResource(R.drawable.mine_follow);
                ibFollow.setBackgroundResource(R.drawable.shape_gray_8);
            }else {
                ibFollow.setImageResource(R.drawable.mine_not_follow);
                ibFollow.setBackgroundResource(R.drawable.shape_cyan_8);
            }
        }

        //小动作
        if (photoUrl != null && photoUrl.endsWith("action")) {
            ibPhotoGesture.setVisibility(View.VISIBLE);
        } else {
            ibPhotoGesture.setVisibility(View.GONE);
        }

    }

    /**
     * Repeats the follow-button styling in updateView, so a change to one branch needs the same
     * change in the other.
     */
    private void updateFollowView() {
        if (isMeFollow){
            ibFollow.setImageResource(R.drawable.mine_follow);
            ibFollow.setBackgroundResource(R.drawable.shape_gray_8);
        }else {
            ibFollow.setImageResource(R.drawable.mine_not_follow);
            ibFollow.setBackgroundResource(R.drawable.shape_cyan_8);
        }
    }

    private void initLabels() {

        //继承TagAdapter适配器
        TagAdapter<UserInfoBean.DataBean.LabelsBean> tagAdapter = new TagAdapter<UserInfoBean.DataBean.LabelsBean>(userLabels) {
            @Override
            public View getView(FlowLayout parent, int position, UserInfoBean.DataBean.LabelsBean label) {
                // Each label is inflated with the flow layout as parent but not attached, because
                // the flow layout adds the returned view itself.
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_user2,tflUserLabels,false);
                textView.setText(label.getLabel());
                return textView;
            }
        };
        tflUserLabels.setAdapter(tagAdapter);
    }

    /**
     * Rebuilds the labels from the plain strings returned by the label editor; each entry gets the
     * same fixed id because only the text is known here. An empty list hides the flow layout
     * rather than refreshing it.
     */
    private void updateUserLabel(ArrayList<String> userLabel) {
        userLabels.clear();
        for (int i = 0; i < userLabel.size(); i++) {
            UserInfoBean.DataBean.LabelsBean labelsBean = new UserInfoBean.DataBean.LabelsBean();
            labelsBean.setId(888);//占位id
            labelsBean.setLabel(userLabel.get(i));
            userLabels.add(labelsBean);
        }
        //更新列表
        if (userLabels.size() > 0) {
            tflUserLabels.setVisibility(View.VISIBLE);
            tflUserLabels.getAdapter().notifyDataChanged();
        } else {
            tflUserLabels.setVisibility(View.GONE);
        }
    }

    private void initOsvListener() {
        osvHomePage.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when scrollY equals the child's height minus the viewport height plus
                // 104dp. For example, a 3000px child in an 1800px viewport at 3x density (104dp =
                // 312px) gives 1512. The test is exact equality, so only a scroll event that lands
                // on that value triggers it.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() + ConvertUtils.dp2px(104))) {

                    int currentItem = viewPager.getCurrentItem();
                    // Page 0 is the square fragment and page 1 the shengka fragment, matching the
                    // order they are added in initVP.
                    if (currentItem == 0) {
                        fragmentMineMySquare.loadData();
                    } else if (currentItem == 1) {
                        fragmentMineMyShengka.loadData();
                    }

                }
            }
        });
    }

    private void initRefresh() {
        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the profile and both pages, but the spinner stops when the
                // profile request ends, not when the pages finish.
                initData();
                fragmentMineMySquare.initData();
                fragmentMineMyShengka.initData();
            }
        });
    }

    private void initData() {
        getUserInfo();
    }

    @OnClick({R.id.ib_common_header_left,R.id.ib_common_header_right,R.id.btn_auh_add_label
            ,R.id.ll_auh_follow,R.id.ll_auh_fans,R.id.iv_auh_head_photo,R.id.tv_auh_head_nickname
            ,R.id.ll_auh_edit_personal,R.id.ib_auh_follow,R.id.ib_auh_chat,R.id.ll_auh_voice_bg
            ,R.id.iv_auh_head_photo_gesture})
    public void onViewClicked(View view) {
        // Most actions check isSelf, so they do nothing on another user's page, even where the
        // view is clickable there.
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                back();
                break;
            case R.id.ib_common_header_right:
                if (isSelf) {
                    //设置
                    ActivityUtils.startActivity(SettingActivity.class);
                }else {
                    //举报、拉黑
                    openMoreDialog();
                }
                break;
            case R.id.btn_auh_add_label:
                if (isSelf) {
                    //加标签
                    addUserLabel();
                }
                break;
            case R.id.ll_auh_follow:
                //我的关注
                if (isSelf) {
                    RouteUtil.toAddressBook(this,AddressBookActivity.FOLLOW);
                }
                break;
            case R.id.ll_auh_fans:
                //我的粉丝
                if (isSelf) {
                    RouteUtil.toAddressBook(this,AddressBookActivity.FANS);
                }
                break;
            // There is no break here, so photo, nickname and edit entry all share the case below
            // and open the editor only for the user's own page.
            case R.id.iv_auh_head_photo:
                //修改资料
            case R.id.tv_auh_head_nickname:
            case R.id.ll_auh_edit_personal:
                if (isSelf) {
                    toEditAccount();
                }
                break;
            case R.id.ib_auh_follow:
                //关注、取关
                followOrNot();
                break;
            case R.id.ib_auh_chat:
                //聊天
                RouteUtil.toChat(this, Conversation.ConversationType.PRIVATE,""+targetUserId);
                break;
            case R.id.ll_auh_voice_bg:
                //声音
                MediaPlayerManager.getInstance().playVoice(voiceUrl);
                break;
            case R.id.iv_auh_head_photo_gesture:
                GlideUtil.playGifTwice(this,photoUrl,ivHeadPhoto,ibPhotoGesture);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a one-shot signal: it is reset right after the reload, so later resumes do
        // not fetch again until something sets it once more.
        if (SPHelper.getBoolean(SPConstant.NEED_RELOAD_USER_HOME,false)) {
            //刷新
            getUserInfo();
            SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME,false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it goes through back() and the follow result can be attached
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets a result only if follow state was toggled at least once. Following and then unfollowing
     * still sends a result, with the extra set to false. With no toggle, no result is set before
     * finish.
     */
    private void back() {
        if (isMeFollowChange) {
            Intent intent = new Intent();
            intent.putExtra(PARAM_KEY_IS_FOLLOW,isMeFollow);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    private void getUserInfo() {
        // Both callbacks stop the refresh spinner; a response with no bean or no data leaves the
        // header unchanged.
        UserHelper.getUserInfo(this, targetUserId, new UserHelper.OnGetInfoListener() {
            @Override
            public void success(UserInfoBean bean) {
                srlMain.finishRefresh();
                if (bean != null
                        && bean.getData() != null) {
                    //更新UI
                    updateView(bean);
                    //保存自己的信息
                    if (isSelf) {
                        UserHelper.saveUserInfo(bean);
                    }
                }
            }
            @Override
            public void fail(UserInfoBean bean) {
                srlMain.finishRefresh();
            }
        });
    }

    private void addUserLabel() {

        // Hands the editor only the label texts; ids are dropped, which is why updateUserLabel has
        // to rebuild the beans.
        ArrayList<String> list = new ArrayList<>();
        for (UserInfoBean.DataBean.LabelsBean bean : userLabels) {
            list.add(bean.getLabel());
        }
        RouteUtil.toChangeLabel(this,list,REQUEST_SHENGKA_LABEL);
    }

    private void toEditAccount(){
        ActivityUtils.startActivity(EditPersonalActivity.class);
    }

    private void openMoreDialog() {
        UserDetailMoreDialog userDetailMoreDialog = new UserDetailMoreDialog(this);
        userDetailMoreDialog.setOnClickListener(new UserDetailMoreDialog.OnClickListener() {
            @Override
            public void report() {
                openReportDialog();
            }

            @Override
            public void block() {
                openBlockDialog();
            }
        });
        // The menu is anchored to the header's right button, the same button that opens settings
        // on the user's own page.
        userDetailMoreDialog.showPopupWindow(ibHeadRight);
    }

    private void openReportDialog() {
        ReportDialog dialog = new ReportDialog(this,1,targetUserId);
        dialog.showPopupWindow();
    }

    private void openBlockDialog() {
        // Blocking needs confirmation: only the right button calls block(), and the left one does
        // nothing.
        OneTitleTwoButtonDialog oneTitleTwoButtonDialog = new OneTitleTwoButtonDialog(this,getString(R.string.block_dialog_title));
        oneTitleTwoButtonDialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void right() {
                block();
            }

            @Override
            public void left() {
            }
        });
        oneTitleTwoButtonDialog.showPopupWindow();
    }

    private void block() {
        AuthHelper.block(this, targetUserId, "", new AuthHelper.OnStateListener() {
            @Override
            public void success() {
                // Only success is handled, with a toast; the page stays open and the follow state
                // is untouched.
                ToastUtils.showShort(R.string.block_success);
            }
        });
    }

    private void followOrNot() {
        if (isMeFollow) {
            openUnFollowHintDialog();
        } else {
            follow();
        }
    }

    /**
     * The local flag and button change right after the helper call rather than in a callback, and
     * isMeFollowChange marks the state for back() to report.
     */
    private void follow() {
        AddressBookHelper.follow(this,targetUserId);
        isMeFollow = true;
        isMeFollowChange = true;
        updateFollowView();
    }

    private void openUnFollowHintDialog() {
        String title = getString(R.string.address_book_cancel_follow_hint);
        String content = getString(R.string.address_book_not_followed);
        OneTitleTwoButtonDialog oneTitleTwoButtonDialog = new OneTitleTwoButtonDialog(this,title,content);
        oneTitleTwoButtonDialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void right() {
                unFollow();
            }

            @Override
            public void left() {
            }
        });
        oneTitleTwoButtonDialog.showPopupWindow();
    }

    /**
     * Mirrors follow(): the flag flips to false at once, and the change is recorded for the result
     * returned by back().
     */
    private void unFollow() {
        AddressBookHelper.unFollow(this,targetUserId);
        isMeFollow = false;
        isMeFollowChange = true;
        updateFollowView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the label request is handled; the returned list goes straight to
        // updateUserLabel, which iterates it.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SHENGKA_LABEL) {
                //修改了标签
                ArrayList<String> labels = data.getStringArrayListExtra(ChangeLabelActivity.PARAM_KEY_LABLES);
                updateUserLabel(labels);
            }
        }
    }
}
