/*
 * Shows one article's video full screen with its author, text, labels and praise, comment and
 * share counts, and hands the possibly edited article back to the caller. The article arrives
 * serialized in the intent under PARAM_KEY_ARTICLE, and the view setup, click handlers and helpers
 * all work on that articleBean. Follow, praise and comment actions change the bean and set
 * isChange. back() returns the bean as the result only when isChange is true. Comments are fetched
 * on each resume for the comment list dialog, and the video player is paused, resumed and released
 * along with the activity.
 */
package com.evvazo.evvazo.ui.activity.article;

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
import com.evvazo.evvazo.ui.fragment.main.square.FragmentSquareAll;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ExpandableTextView;
import com.evvazo.evvazo.view.SampleCoverVideo;
import com.evvazo.evvazo.view.SoftKeyBoardListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.TimeUtil;

import java.util.List;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class VideoDetailActivity extends BaseActivity {
    /**
     * The same key carries the article in the launch intent and in the result intent, so the
     * caller reads the edited bean back under it.
     */
    public static String PARAM_KEY_ARTICLE = "articleBean";

    @BindView(R.id.rl_aid_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_aid_foot)
    LinearLayout llFoot;

    @BindView(R.id.video_avd)
    SampleCoverVideo videoPlayer;
    @BindView(R.id.loading)
    ENDownloadView downloadView;
    @BindView(R.id.start)
    ENPlayView playView;

    @BindView(R.id.tv_aid_nav)
    TextView tvNav;
    @BindView(R.id.iv_aid_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_aid_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_aid_time)
    TextView tvTime;
    @BindView(R.id.ib_aid_follow)
    ImageButton ibFollow;
    @BindView(R.id.expand_text_view)
    ExpandableTextView etvText;
    @BindView(R.id.tfl_aid_label)
    TagFlowLayout tflLabels;

    @BindView(R.id.iv_aid_zan)
    ImageView ivZan;
    @BindView(R.id.tv_aid_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_aid_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_aid_share_num)
    TextView tvShareNum;

    /**
     * Set by follow changes, praise and comment count updates; back() puts the bean into the
     * result only when this is true.
     */
    private boolean isChange = false;
    private ArticleListBean.DataBean articleBean;
    private String videoUrl;
    /**
     * Mirrors the bean's meFollow value; updateFollowBtn writes it back as 1 or 0 so the returned
     * bean matches the button.
     */
    private boolean isMeFollow = false;
    /**
     * Latest list from getComments, null until a fetch succeeds; it reaches the comment list
     * dialog only when that dialog is first created.
     */
    private CommentListBean commentList;

    private XCommentDialog commentDialog;
    private CommentListDialog commentListDialog;
    private boolean isShowAll = true;

    //跳转到视频可以自动播放
    public static void startVideoActivity(Activity activity, Fragment fragment, ArticleListBean.DataBean bean) {
        // Started for a result with REQUEST_REFRESH_ITEM so the edited bean can come back. When a
        // fragment is given, the fragment receives that result instead of the activity.
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra(PARAM_KEY_ARTICLE, bean);
        if (fragment != null) {
            fragment.startActivityForResult(intent, FragmentSquareAll.REQUEST_REFRESH_ITEM);
        } else {
            activity.startActivityForResult(intent, FragmentSquareAll.REQUEST_REFRESH_ITEM);
        }
        // Fades the new screen in; 0 gives the outgoing screen no exit animation.
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void initParams(Bundle params) {
        // The extra must be present, since the next line calls a method on the bean without
        // checking for null.
        articleBean = (ArticleListBean.DataBean) getIntent().getSerializableExtra(PARAM_KEY_ARTICLE);
        videoUrl = articleBean.getVideoUrl();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();
        initVideoView();
        initView();
    }

    @Override
    protected void initAllMembersListener() {
        initVideoListener();
        initKeyBoardListener();
    }

    private void initVideoView() {
        // Prepares the URL with caching while playing and no cache path, headers or title. Looping
        // plus startPlayLogic starts the video at once and repeats it, and the controls hide 2000
        // ms after they show.
        videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        videoPlayer.setLooping(true);
        videoPlayer.setDismissControlTime(2000);
        videoPlayer.startPlayLogic();
    }

    private void initVideoListener() {
    }

    private void initView() {
        if (articleBean != null) {
            UserHelper.setPhoto(ivPhoto, articleBean.getPhotoUrl(), articleBean.getSex());
            tvNickName.setText(articleBean.getNickName());

            //时间
            String time = articleBean.getCreateTime();
            // Parses createTime with the year-to-second format into epoch milliseconds and takes
            // the gap to now. For example, a post made three hours ago gives 10,800,000 ms, which
            // getFriendTimeOffer formats before the suffix is appended.
            long longMills = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, time);
            long difference = System.currentTimeMillis() - longMills;
            String content = TimeUtil.getFriendTimeOffer(difference) + "前";
            tvTime.setText(content);

            //内容
            String text = articleBean.getContent();
            if (StringUtils.isEmpty(text)) {
                etvText.setVisibility(View.GONE);
            } else {
                etvText.setVisibility(View.VISIBLE);
                etvText.setText(text);
                etvText.setTextColor(ContextCompat.getColor(this, R.color.white));
            }

            //标签
            List<ArticleListBean.DataBean.LabelsBean> labelList = articleBean.getLabels();
            if (labelList != null && labelList.size() > 0) {
                tflLabels.setVisibility(View.VISIBLE);
                initLabels(labelList);
            } else {
                tflLabels.setVisibility(View.GONE);
            }

            //赞
            int zanNum = articleBean.getPraiseNum();
            // A zero count shows the label string instead of "0": 0 shows the praise text, 12
            // shows "12". The same rule holds in updateView and updateCommentNum.
            if (zanNum == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(zanNum + "");
            }
            //评论
            int commentNum = articleBean.getCommentNum();
            if (commentNum == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(commentNum + "");
            }
            //分享
            int shareNum = articleBean.getRepostNum();
            if (shareNum == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(shareNum + "");
            }
            //关注or取关
            if (articleBean.getSelfPublish() == 1) {
                ibFollow.setVisibility(View.GONE);
            } else {
                ibFollow.setVisibility(View.VISIBLE);
                isMeFollow = articleBean.getMeFollow() == 1;
                updateFollowBtn(false);
            }


            //是否点赞
            if (articleBean.getSelfPraise() == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            } else {
                ivZan.setImageResource(R.drawable.main_item_not_zan);
            }
        }
    }

    /**
     * Re-renders only the three counters and the praise icon from the bean; the follow button,
     * text and labels are left as they are.
     */
    private void updateView() {
        if (articleBean != null) {
            //赞
            int zanNum = articleBean.getPraiseNum();
            if (zanNum == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(zanNum + "");
            }
            //评论
            int commentNum = articleBean.getCommentNum();
            if (commentNum == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(commentNum + "");
            }
            //分享
            int shareNum = articleBean.getRepostNum();
            if (shareNum == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(shareNum + "");
            }
            //是否点赞
            if (articleBean.getSelfPraise() == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            } else {
                ivZan.setImageResource(R.drawable.main_item_not_zan);
            }
        }
    }

    /**
     * isClick separates a user action, which must be reported through isChange, from the initial
     * render.
     */
    private void updateFollowBtn(boolean isClick) {
        if (isMeFollow) {
            this.ibFollow.setImageResource(R.drawable.address_book_item_followed);
            articleBean.setMeFollow(1);
        } else {
            this.ibFollow.setImageResource(R.drawable.address_book_item_unfollow);
            articleBean.setMeFollow(0);
        }
        if (isClick) {
            isChange = true;
        }
    }

    private void initLabels(List<ArticleListBean.DataBean.LabelsBean> pics) {
        TagAdapter tagAdapter = new TagAdapter<ArticleListBean.DataBean.LabelsBean>(pics) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleListBean.DataBean.LabelsBean bean) {
                // Passing tflLabels with attach false gives the label the flow layout's layout
                // params, while TagFlowLayout adds the view itself. A label "travel" shows as
                // "#travel".
                TextView tvLabel = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article2,
                        tflLabels, false);
                tvLabel.setText("#" + bean.getLabel());
                return tvLabel;
            }
        };
        tflLabels.setAdapter(tagAdapter);
    }

    /**
     * i == 0 decrements without going below zero and i == 1 increments. Any other value keeps the
     * count but still rewrites the text and sets isChange. For example, count 1 with i == 0
     * becomes 0 and shows the comment label.
     */
    private void updateCommentNum(int i) {
        int commentNum = articleBean.getCommentNum();
        if (i == 0) {
            if (commentNum > 0) {
                commentNum--;
            }
        } else if (i == 1) {
            commentNum++;
        }

        if (commentNum == 0) {
            tvCommentNum.setText(R.string.comment);
        } else {
            tvCommentNum.setText(commentNum + "");
        }

        articleBean.setCommentNum(commentNum);
        isChange = true;
    }

    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            //键盘关闭了
            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    @OnClick({R.id.ib_aid_cancel, R.id.ib_aid_follow, R.id.ll_aid_zan, R.id.ll_aid_comment,
            R.id.tv_aid_comment, R.id.ll_aid_share})
    public void onViewClicked(View view) {
        // One handler serves every bound clickable view and dispatches on its ID.
        switch (view.getId()) {
            case R.id.ib_aid_cancel:
                back();
                break;
            case R.id.ib_aid_follow:
                followOrNot();
                break;
            case R.id.ll_aid_zan:
                // updateView runs right after the helper returns, so it shows whatever the bean
                // holds at that moment; isChange is set whatever the outcome.
                ArticleHelper.articlePraiseOrNo(this, articleBean);
                updateView();
                isChange = true;
                break;
            case R.id.ll_aid_comment:
                showCommentListDialog();
                break;
            case R.id.tv_aid_comment:
                showCommentDialog();
                break;
            case R.id.ll_aid_share:
                ToastUtils.showShort("分享，开发中...");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches comments on every resume, including the first, so the list given to a newly
        // created comment dialog is the latest fetched.
        if (articleBean != null) {
            getComments();
        }
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is a shared manager, so this releases every video it manages, not only
        // this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through back() so the result and fade-out animation apply; returning
        // true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Without a change no result is set, and the caller receives Android's default
        // RESULT_CANCELED.
        if (isChange) {
            Intent intent = new Intent();
            intent.putExtra(PARAM_KEY_ARTICLE, articleBean);
            setResult(RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void showCommentDialog() {
        // Created once and reused on later opens; send publishes the typed text as a comment.
        if (commentDialog == null) {
            commentDialog = new XCommentDialog(this, "");
            commentDialog.setOnClickListener(new XCommentDialog.OnClickListener() {
                @Override
                public void cancel(String mCurInfo) {
                }

                @Override
                public void send(String content) {
                    commentPublish(content);
                }
            });
        }

        // setShadowBgColor is static on XPopup, so the transparent shadow also applies to popups
        // shown later from anywhere.
        XPopup.setShadowBgColor(ContextCompat.getColor(this, R.color.full_transparent));
        new XPopup.Builder(this).asCustom(commentDialog).show();
    }

    private void showCommentListDialog() {
        // Built once with the comment list and count of its first opening; later fetches and count
        // changes are not passed to this instance. Its success callback adds one to the count
        // shown here.
        if (commentListDialog == null) {
            commentListDialog = new CommentListDialog(this, articleBean.getId(),
                    articleBean.getCommentNum(), commentList);
            commentListDialog.setOnBackListener(new CommentListDialog.OnBackListener() {
                @Override
                public void success() {
                    updateCommentNum(1);
                }
            });
        }
        commentListDialog.showPopupWindow();
    }

    private void commentPublish(String content) {
        // Only reached from the comment dialog's send, so commentDialog is set when done runs;
        // done closes it and adds one to the count.
        CommentHelper.commentPublish(this, articleBean.getId(), 0, content, new CommentHelper.OnPublishListener() {
            @Override
            public void done() {
                commentDialog.smartDismiss();
                updateCommentNum(1);
            }
        });
    }

    private void getComments() {
        // Only stores the result; nothing on screen changes until the comment list dialog is
        // opened.
        CommentHelper.getCommentList(this, articleBean.getId(), 1, new CommentHelper.OnGetListListener() {
            @Override
            public void success(CommentListBean commentList) {
                VideoDetailActivity.this.commentList = commentList;
            }
        });
    }

    private void followOrNot() {
        // Following happens at once, but unfollowing first asks for confirmation. Only the right
        // button calls unFollow; the left one does nothing.
        if (isMeFollow) {
            openUnFollowHintDialog();
        } else {
            follow();
        }
    }

    private void follow() {
        // The local state and button flip right after the helper call, since no result from it is
        // read here.
        AddressBookHelper.follow(this, articleBean.getUserId());
        isMeFollow = true;
        updateFollowBtn(true);
    }

    private void openUnFollowHintDialog() {
        String title = getString(R.string.address_book_cancel_follow_hint);
        String left = getString(R.string.address_book_not_followed);
        OneTitleTwoButtonDialog dialog = new OneTitleTwoButtonDialog(this, title, left);
        dialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void left() {
            }

            @Override
            public void right() {
                unFollow();
            }
        });
        dialog.showPopupWindow();
    }


    private void unFollow() {
        // Mirrors follow(): the state and button switch to unfollowed right after the call, and
        // isChange is set so the caller gets the updated bean.
        AddressBookHelper.unFollow(this, articleBean.getUserId());
        isMeFollow = false;
        updateFollowBtn(true);
    }

    private void showOrHidePlayBtn() {
    }
}
