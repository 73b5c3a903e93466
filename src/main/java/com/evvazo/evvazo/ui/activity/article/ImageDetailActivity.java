/*
 * Shows an article's images in a full-screen pager, with an overlay for the author, text, labels,
 * counters and a follow button. startImageActivity passes a DiootoConfig and the article bean, and
 * initVP builds one ImageFragment per origin model. Tapping a loaded image slides the header and
 * footer in or out, and a drag hides them until release. Follow, praise and comment actions write
 * into the article bean and set isChange, which finishView turns into a RESULT_OK carrying the
 * bean. The back key and the cancel button ask the current fragment to shrink back; they do not
 * finish the activity themselves.
 */
package com.evvazo.evvazo.ui.activity.article;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.CommentListBean;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.ArticleHelper;
import com.evvazo.evvazo.helper.CommentHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.dialog.CommentListDialog;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.ui.dialog.xpop.XCommentDialog;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMineMySquare;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ExpandableTextView;
import com.evvazo.evvazo.view.SoftKeyBoardListener;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.DragDiootoView;
import com.evvazo.evvazo.view.diooto.ImageFragment;
import com.evvazo.evvazo.view.diooto.config.ContentViewOriginModel;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.evvazo.evvazo.view.diooto.interfaces.IIndicator;
import com.evvazo.evvazo.view.diooto.interfaces.IProgress;
import com.evvazo.evvazo.view.diooto.tools.NoScrollViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseActivity {
    @BindView(R.id.vp_aid)
    NoScrollViewPager vpImageDetail;
    @BindView(R.id.rl_aid_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_aid_nav)
    TextView tvNav;
    @BindView(R.id.iv_aid_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_aid_time)
    TextView tvTime;
    @BindView(R.id.tv_aid_nickname)
    TextView tvNickName;
    @BindView(R.id.ib_aid_follow)
    ImageButton ibFollow;
    @BindView(R.id.expand_text_view)
    ExpandableTextView etvText;
    @BindView(R.id.tfl_aid_label)
    TagFlowLayout tflLabels;
    @BindView(R.id.ll_aid_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_aid_zan_num)
    TextView tvZanNum;
    @BindView(R.id.iv_aid_zan)
    ImageView ivZan;
    @BindView(R.id.tv_aid_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_aid_share_num)
    TextView tvShareNum;

    /** {@link DiootoConfig} key **/
    public static String PARAM_KEY_CONFIG = "config";
    /**
     * Read from the intent in initParams; it supplies the start position, image URLs, origin
     * models and type that initVP and initView depend on, so it must be present.
     */
    private DiootoConfig diootoConfig;
    private List<ContentViewOriginModel> contentViewOriginModels;

    /**
     * Only the initially clicked page may play the entry animation, and only until
     * refreshNeedAnimationForClickPosition clears this flag.
     */
    boolean isNeedAnimationForClickPosition = true;
    /**
     * Static hooks shared with the diooto views; finishView nulls both so they do not outlive this
     * screen.
     */
    public static IIndicator iIndicator;
    public static IProgress iProgress;

    public static String PARAM_KEY_ARTICLE = "articleBean";
    private ArticleListBean.DataBean articleBean;
    private XCommentDialog commentDialog;
    private CommentListDialog commentListDialog;
    private CommentListBean commentList;
    private boolean isMeFollow = false;

    /**
     * Extra key in the result intent; finishView sets it to true only when isChange is set.
     */
    public static String PARAM_KEY_IS_CHANGE = "param_key_is_change";

    /**
     * Set by follow changes, praise taps and comment count changes; decides whether finishView
     * sets a result at all.
     */
    private boolean isChange = false;


    /**
     * When fragment is non-null it starts the activity, so the result goes to that fragment;
     * otherwise it goes to the activity. Both use FragmentMineMySquare.REQUEST_REFRESH_ITEM. The
     * zero transition turns off the default window animation.
     */
    public static void startImageActivity(Activity activity, Fragment fragment, DiootoConfig config,ArticleListBean.DataBean articleBean) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra(PARAM_KEY_CONFIG, config);
        intent.putExtra(PARAM_KEY_ARTICLE, articleBean);
        if (fragment != null) fragment.startActivityForResult(intent, FragmentMineMySquare.REQUEST_REFRESH_ITEM);
        else activity.startActivityForResult(intent, FragmentMineMySquare.REQUEST_REFRESH_ITEM);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initParams(Bundle bundle) {
        // Both extras come from startImageActivity; the config is Parcelable and the article is
        // Serializable.
        diootoConfig = getIntent().getParcelableExtra(PARAM_KEY_CONFIG);
        articleBean = (ArticleListBean.DataBean) getIntent().getSerializableExtra(PARAM_KEY_ARTICLE);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack();
        initVP();
        initView();
    }

    @Override
    protected void initAllMembersListener() {
        initViewPagerListener();
        initKeyBoardListener();
    }

    private List<ImageFragment> fragmentList;

    /**
     * VP
     */
    private void initVP() {
        final int position = diootoConfig.getPosition();
        final String[] imageUrls = diootoConfig.getImageUrls();
        contentViewOriginModels = diootoConfig.getContentViewOriginModels();
        //init
        fragmentList = new ArrayList<>();
        // The loop runs over the origin models, so imageUrls must have at least as many entries as
        // there are models.
        for (int i = 0; i < contentViewOriginModels.size(); i++) {
            String imageUrl = imageUrls[i];
            // The fourth argument is true only for the clicked page or a lone image; for example,
            // with position 2 among 5 images only fragment 2 gets true.
            ImageFragment fragment = ImageFragment.newInstance(imageUrl, i, diootoConfig.getType(),
                    contentViewOriginModels.size() == 1 || diootoConfig.getPosition() == i,
                    contentViewOriginModels.get(i));
            // Once a fragment reports its image view, a tap toggles the overlay; isShowAll flips
            // after the animation starts, so it records the new state.
            fragment.setOnSkDoneClickListener((skImageView, position1) -> {
                skImageView.setOnClickListener(view -> {
                    if(isShowAll) {
                        transHeadAndFoot(false);
                    }else {
                        transHeadAndFoot(true);
                    }
                    isShowAll = !isShowAll;
                });
            });
            fragment.setOnSkDragClickListener(new ImageFragment.OnSkDragClickListener() {
                @Override
                public void onDrag(DragDiootoView dragView, float xOffsetPercent, float yOffsetPercent) {
                    // isDraging makes the hide animation run once at the start of a drag rather
                    // than on every onDrag callback.
                    if(isShowAll && !isDraging) {
                        transHeadAndFoot(false);
                    }
                    isDraging = true;
                }
                @Override
                public void onRelease(boolean release, boolean isKeep) {
                    isDraging = false;
                    // Shows the overlay again only if it was visible before the drag and the
                    // release flag is true; otherwise it stays hidden.
                    if(isShowAll && release) {
                        transHeadAndFoot(true);
                    }
                }
            });
            fragmentList.add(fragment);
        }
        //adapter
        vpImageDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // Set after the adapter exists, so the pager opens on the clicked image.
        vpImageDetail.setCurrentItem(position);
    }

    private void initView() {
        // Counter text is one-based over the URL count; position 0 with 3 URLs gives "1/3".
        String navStr = (diootoConfig.getPosition() +1) + "/" + (diootoConfig.getImageUrls().length);
        tvNav.setText(navStr);
        if(articleBean != null) {
            //文章用户头像
            UserHelper.setPhoto(ivPhoto,articleBean.getPhotoUrl(),articleBean.getSex());
            //文章用户昵称
            tvNickName.setText(articleBean.getNickName());
            //文章发布时间
            String timeStr = articleBean.getCreateTime();
            // createTime is parsed with the year-to-second format; the elapsed milliseconds go to
            // getFriendTimeOffer and the "前" suffix is appended.
            long time = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, timeStr);
            String agoTimeStr = TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - time);
            agoTimeStr = agoTimeStr + "前";
            tvTime.setText(agoTimeStr);
            //文章文字内容
            String text = articleBean.getContent();
            if (StringUtils.isEmpty(text)) {
                etvText.setVisibility(View.GONE);
            } else {
                etvText.setVisibility(View.VISIBLE);
                etvText.setText(text);
                etvText.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
            //文章标签
            List<ArticleListBean.DataBean.LabelsBean> labels = articleBean.getLabels();
            if (labels != null && labels.size() > 0) {
                tflLabels.setVisibility(View.VISIBLE);
                initLabels(labels);
            } else {
                tflLabels.setVisibility(View.GONE);
            }
            //点赞
            int praiseNum = articleBean.getPraiseNum();
            // A zero count shows the label string instead of "0"; the comment and share counters
            // below follow the same rule.
            if (praiseNum == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(praiseNum + "");
            }
            //评论数
            int commentNum = articleBean.getCommentNum();
            if (commentNum == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(commentNum + "");
            }
            //分享数
            int shareNum = articleBean.getRepostNum();
            if (shareNum == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(shareNum + "");
            }
            //关注情况
            if (articleBean.getSelfPublish() == 1) {
                ibFollow.setVisibility(View.GONE);
            } else {
                ibFollow.setVisibility(View.VISIBLE);
                isMeFollow = articleBean.getMeFollow() == 1;
                updateFollowBtn(false);
            }
            //点赞情况
            if(articleBean.getSelfPraise() == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            }else {
                ivZan.setImageResource(R.drawable.main_item_article_not_zan);
            }

        }
    }

    /**
     * Refreshes only the three counters and the praise icon; the author, text, labels and follow
     * button stay as initView set them.
     */
    private void updateView() {
        if (articleBean != null) {
            int praiseNum = articleBean.getPraiseNum();
            if (praiseNum == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(praiseNum + "");
            }
            //评论数
            int commentNum = articleBean.getCommentNum();
            if (commentNum == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(commentNum + "");
            }
            //分享数
            int shareNum = articleBean.getRepostNum();
            if (shareNum == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(shareNum + "");
            }
            //点赞情况
            if(articleBean.getSelfPraise() == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            }else {
                ivZan.setImageResource(R.drawable.main_item_article_not_zan);
            }
        }
    }

    /**
     * Writes meFollow back into the bean so the result intent carries it; the parameter shadows
     * the field, so the field is reached through ImageDetailActivity.this.
     */
    private void updateFollowBtn(boolean isChange) {
        if (isMeFollow) {
            ibFollow.setImageResource(R.drawable.address_book_item_followed);
            articleBean.setMeFollow(1);
        } else {
            ibFollow.setImageResource(R.drawable.address_book_item_unfollow);
            articleBean.setMeFollow(0);
        }
        if(isChange) ImageDetailActivity.this.isChange = true;
    }

    private void initLabels(List<ArticleListBean.DataBean.LabelsBean> labels) {
        tflLabels.setAdapter(new TagAdapter<ArticleListBean.DataBean.LabelsBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleListBean.DataBean.LabelsBean s) {
                // Inflated with attachToRoot false because TagFlowLayout adds the returned view
                // itself; each label is shown with a leading "#".
                TextView tx = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article2, tflLabels, false);
                tx.setText("#" + s.getLabel());
                return tx;
            }
        });
    }

    /**
     * Type 0 decrements without going below zero and type 1 increments; any other type keeps the
     * number. In every case the text is rewritten and isChange is set. For example, a count of 1
     * with type 0 becomes 0 and shows the comment label.
     */
    private void updateCommentNum(int type) {
        int num = articleBean.getCommentNum();
        if (type == 0) {
            if (num > 0) num--;
        } else if (type == 1) {
            num++;
        }
        if (num == 0) {
            tvCommentNum.setText(R.string.comment);
        } else {
            tvCommentNum.setText(num + "");
        }
        articleBean.setCommentNum(num);
        isChange = true;
    }

    /**
     *监听
     */
    private void initViewPagerListener() {
        vpImageDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based counter as initView, recomputed for each selected page.
                String navStr = (position +1) + "/" + (diootoConfig.getImageUrls().length);
                tvNav.setText(navStr);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * True only for the page that was clicked to open the viewer, and only while the flag is still
     * set.
     */
    public boolean isNeedAnimationForClickPosition(int position) {
        return isNeedAnimationForClickPosition && diootoConfig.getPosition() == position;
    }

    public void refreshNeedAnimationForClickPosition() {
        isNeedAnimationForClickPosition = false;
    }

    /**
     * 结束当前页面
     */
    public void finishView() {
        // The finish listener gets the current page's drag view; the static Diooto listeners are
        // cleared after it so they keep no reference to this screen.
        if (Diooto.onFinishListener != null) Diooto.onFinishListener.finish(fragmentList.get(vpImageDetail.getCurrentItem()).getDragDiootoView());
        Diooto.onLoadPhotoBeforeShowBigImageListener = null;
        Diooto.onShowToMaxFinishListener = null;
        Diooto.onProvideViewListener = null;
        Diooto.onFinishListener = null;
        iIndicator = null;
        iProgress = null;

        // Without a change no result is set, so the caller gets the default result and no bean.
        if(isChange) {
            Intent i = new Intent();
            i.putExtra(PARAM_KEY_IS_CHANGE,true);
            i.putExtra(PARAM_KEY_ARTICLE,articleBean);
            setResult(RESULT_OK, i);
        }

        finish();
        // Called after finish to cancel the closing window animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the current image can shrink back instead of the activity
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回到初始状态
     */
    private void back() {
        // The overlay is hidden before the shrink animation so it does not cover the image while
        // it returns.
        rlHead.setVisibility(View.GONE);
        llFoot.setVisibility(View.GONE);
        fragmentList.get(vpImageDetail.getCurrentItem()).backToMin();
    }



    @OnClick({R.id.ib_aid_cancel, R.id.ib_aid_follow, R.id.ll_aid_zan, R.id.ll_aid_comment, R.id.ll_aid_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_aid_cancel: //返回
                back();
                break;
            case R.id.ib_aid_follow:  //关注或取关
                followOrNot();
                break;
            case R.id.ll_aid_zan:  //点赞
                // updateView runs right after this call and re-reads the bean's praise count and
                // praise flag.
                ArticleHelper.articlePraiseOrNo(ImageDetailActivity.this,articleBean);
                updateView();
                isChange = true;
                break;
            case R.id.ll_aid_comment: //评论
                showCommentListDialog();
                break;
            case R.id.ll_aid_share:  //分享
                ToastUtils.showShort("分享，开发中...");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first comment page is fetched again on every resume and stored in commentList.
        if(articleBean != null) {
            getComments();
        }
    }

    /**
     * Starts true because initView shows the header and footer when the screen opens.
     */
    private boolean isShowAll = true;  //图片是否完全展示
    private boolean isDraging = false;  //图片是否正在被拖动

    private void transHeadAndFoot(boolean isShow) {
        transHeadView(isShow);
        transFootView(isShow);
    }

    /**
     * 上下活动
     */
    private void transHeadView(boolean isShow) {
        int start, end;
        if (isShow) {
            // The header moves by 44dp; showing slides it from 44dp above its place down to 0, and
            // hiding does the reverse.
            start = -ConvertUtils.dp2px(44.0f);
            end = 0;
        } else {
            end = -ConvertUtils.dp2px(44.0f);
            start = 0;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rlHead, "translationY", start, end);
        translationY.setDuration(200);
        translationY.start();
    }
    private void transFootView(boolean isShow) {
        // Height is read when the animation starts; if the footer has not been laid out yet it is
        // 0 and the footer does not move.
        int height = llFoot.getHeight();

        int start, end;
        if (isShow) {
            start = height;
            end = 0;
        } else {
            end = height;
            start = 0;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(llFoot, "translationY", start, end);
        translationY.setDuration(200);
        translationY.start();
    }

    /**
     * 展示评论界面
     */
    private void showCommentDialog() {
        // Created once and reused, so text and listener persist across openings.
        if (commentDialog == null) {
            commentDialog = new XCommentDialog(this, "");
            commentDialog.setOnClickListener(new XCommentDialog.OnClickListener() {
                @Override
                public void send(String text) {
                    commentPublish(text);
                }
                @Override
                public void cancel(String text) {

                }
            });
        }
        // Sets the XPopup shadow background to fully transparent before showing the popup.
        XPopup.setShadowBgColor(ContextCompat.getColor(this, R.color.full_transparent));
        new XPopup.Builder(this)
                .asCustom(commentDialog)
                .show();
    }

    private void showCommentListDialog() {
        if (commentListDialog == null) {
            // Built only on the first tap, so it receives commentNum and commentList as they are
            // at that moment; later fetches do not replace that list.
            commentListDialog = new CommentListDialog(this, articleBean.getId(),articleBean.getCommentNum(), commentList);
            commentListDialog.setOnBackListener(new CommentListDialog.OnBackListener() {
                @Override
                public void success() {
                    // A success reported by the list dialog is counted as one new comment.
                    updateCommentNum(1);
                }
            });
        }
        commentListDialog.showPopupWindow();
    }

    /**
     * 通过接口，将评论发布到服务器
     */
    private void commentPublish(String message) {
        // On done the input dialog is dismissed and the count goes up by one; nothing here handles
        // a failed publish.
        CommentHelper.commentPublish(this, articleBean.getId(), 0, message, new CommentHelper.OnPublishListener() {
            @Override
            public void done() {
                // 在这里进行对评论发布到服务器后的操作
                commentDialog.smartDismiss();
                updateCommentNum(1);
            }
        });
    }

    /**
     * 查询评论列表
     */
    private void getComments() {
        CommentHelper.getCommentList(this, articleBean.getId(), 1, new CommentHelper.OnGetListListener() {
            @Override
            public void success(CommentListBean listBean) {
                // Kept for showCommentListDialog; it stays null until the first response arrives.
                commentList = listBean;
            }
        });
    }

    /**
     * 关注或取关
     */
    private void followOrNot() {
        // Unfollowing asks for confirmation first, while following happens at once.
        if (isMeFollow) {
            openUnFollowHintDialog();
        } else {
            follow();
        }
    }

    /**
     * 关注
     */
    private void follow() {
        AddressBookHelper.follow(this, articleBean.getUserId());
        // Local state changes right after the request is issued, without waiting for a reply.
        isMeFollow = true;
        updateFollowBtn(true);
    }

    /**
     * 打开取关提示框
     */
    private void openUnFollowHintDialog() {
        String title = getString(R.string.address_book_cancel_follow_hint);
        String tip = getString(R.string.address_book_not_followed);
        OneTitleTwoButtonDialog mOneTitleTwoButtonDialog = new OneTitleTwoButtonDialog(this, title, tip);
        mOneTitleTwoButtonDialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void right() {
                // The right button confirms the unfollow; the left button does nothing.
                unFollow();
            }

            @Override
            public void left() {

            }
        });
        mOneTitleTwoButtonDialog.showPopupWindow();
    }

    /**
     * 取关
     */
    private void unFollow() {
        AddressBookHelper.unFollow(this, articleBean.getUserId());
        // Same pattern as follow: the button and bean update at once and isChange is set.
        isMeFollow = false;
        updateFollowBtn(true);
    }


}
