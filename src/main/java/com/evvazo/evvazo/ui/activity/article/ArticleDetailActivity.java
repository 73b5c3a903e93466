/*
 * Shows one article passed in through the intent: author, relative time, image banner, voice clip,
 * text, labels, counters and a paged comment list. Clicks go to helper classes for praise, follow,
 * comment, report and delete, and the screen updates its views and the shared articleBean in step.
 * Comments load page by page: getComments asks for commentPage, and updateRV fills the adapter and
 * advances the page. A reply stores its target in targetUserId and targetUserName before
 * XCommentDialog opens, and a successful publish clears them. isChange records user edits so
 * back() returns the changed bean to the caller.
 */
package com.evvazo.evvazo.ui.activity.article;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.CommentListBean;
import com.evvazo.evvazo.bean.MainRVItemBannerBean;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.ArticleHelper;
import com.evvazo.evvazo.helper.CommentHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.adapter.ArticleCommentAdapter;
import com.evvazo.evvazo.ui.adapter.MainArticleItemBannerAdapter;
import com.evvazo.evvazo.ui.dialog.CommentReportDialog;
import com.evvazo.evvazo.ui.dialog.CommonShareDialog;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.ui.dialog.ReportDialog;
import com.evvazo.evvazo.ui.dialog.ShengKaDetailMoreDialog;
import com.evvazo.evvazo.ui.dialog.xpop.XCommentDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.NumIndicator;
import com.evvazo.evvazo.view.ObservableScrollView;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.evvazo.evvazo.view.SoftKeyBoardListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.ScreenUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.use.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  @description Description  文章详情页面
 * </pre>
 */

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.ib_common_header_right)
    ImageButton ibHeadRight;
    @BindView(R.id.iv_aad_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_aad_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_aad_time)
    TextView tvTime;
    @BindView(R.id.ib_aad_follow)
    ImageButton ibFollow;
    @BindView(R.id.banner_aad_pic)
    Banner banner;
    @BindView(R.id.rl_aad_audio)
    RelativeLayout rlVioce;
    @BindView(R.id.tv_aad_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.tv_aad_content)
    TextView tvContent;
    @BindView(R.id.tfl_aad_label)
    TagFlowLayout tflLabels;
    @BindView(R.id.tv_aad_zan_num)
    TextView tvZanNum;
    @BindView(R.id.iv_aad_zan)
    ImageView ivZan;
    @BindView(R.id.tv_aad_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_aad_share_num)
    TextView tvShareNum;
    @BindView(R.id.btn_dc2_send)
    Button btnSend;
    @BindView(R.id.et_dc2_comment)
    EditText etContent;
    @BindView(R.id.tv_aad_comment_num2)
    TextView tvCommentNum2;
    @BindView(R.id.rv_aad_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_aad_comment_empty)
    LinearLayout llCommentEmpty;
    @BindView(R.id.ll_aad_comment_content)
    LinearLayout llCommentContent;
    @BindView(R.id.osv_aad)
    ObservableScrollView oscMain;
    /**
     * Article being shown; its follow flag and comment count are changed in place and it is
     * returned on back when isChange is set.
     */
    private ArticleListBean.DataBean articleBean;
    private XCommentDialog commentDialog;
    /**
     * Next comment page to request, starting at 1; updateRV moves it on after each list it
     * receives, and a successful publish sets it back to 1 so the list reloads from the start.
     */
    private int commentPage = 1;
    /**
     * Id of the commenter being replied to; 0 means a top-level comment on the article. Set by
     * preShowCommentDialog and cleared after a publish succeeds.
     */
    private int targetUserId = 0;
    private String targetUserName;
    private ArticleCommentAdapter articleCommentAdapter;
    private List<CommentListBean.DataBean> commentListBeans;
    /**
     * Intent extra keys used both to read the input article and to build the result intent for the
     * caller.
     */
    public static String PARAM_KEY_ARTICLE = "articleBean";
    public static String PARAM_KEY_IS_CHANGE = "param_key_is_change";
    public static String PARAM_KEY_IS_DELETE = "param_key_is_delete";
    public static String PARAM_KEY_NEWSHOWCD = "newShowCommentDialog";
    /**
     * Set only by user actions (praise, follow, comment count change); back() sets a result only
     * when it is true.
     */
    private boolean isChange = false;
    private boolean isMeFollow = false;
    /**
     * Adapter position of the comment last tapped for a reply, -1 until one is tapped;
     * smoothScrollToPositionTop scrolls only when it is not -1.
     */
    private int clickItemPosition = -1;
    private MainArticleItemBannerAdapter bannerAdapter;
    /**
     * When true, the comment dialog opens by itself shortly after the view is built.
     */
    private boolean newShowCommentDialog = false;

    @Override
    public void initParams(Bundle bundle) {
        // If the extra is missing this is null, and initView then leaves every bound view as the
        // layout set it.
        articleBean = (ArticleListBean.DataBean) getIntent().getSerializableExtra(PARAM_KEY_ARTICLE);
        newShowCommentDialog = getIntent().getBooleanExtra(PARAM_KEY_NEWSHOWCD, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initAllMembersView(Bundle bundle) {
        // initView must run before initData, because the first comment page goes into the adapter
        // that initRv creates inside initView.
        setStateBarColorWhite();
        initView();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        // Listeners are attached to articleCommentAdapter, which exists only after initRv has run
        // in initView.
        initRvListener();
        initKeyBoardListener();
    }

    private void initView() {
        if (articleBean != null) {
            //头像
            UserHelper.setPhoto(ivPhoto, articleBean.getPhotoUrl(), articleBean.getSex());
            //昵称
            tvNickName.setText(articleBean.getNickName());
            //时间
            String time = articleBean.getCreateTime();
            // Parses the create time with the year-to-seconds pattern into milliseconds, then the
            // next line turns the elapsed time since then into a friendly offset followed by "前"
            // ("ago").
            long t = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, time);
            time = TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - t) + "前";
            tvTime.setText(time);
            //关注
            if (articleBean.getSelfPublish() == 1) {
                ibFollow.setVisibility(View.GONE);
            } else {
                ibFollow.setVisibility(View.VISIBLE);
                isMeFollow = (articleBean.getMeFollow() == 1);
                // Passes false so showing the stored follow state does not count as a user change.
                updateFollowBtn(false);
            }
            //图片
            String imageUrls = articleBean.getImageUrls();
            // imageUrls holds all picture URLs joined by ';'; the banner is shown only when it is
            // non-empty.
            if (StringUtils.isNotEmpty(imageUrls)) {
                banner.setVisibility(View.VISIBLE);
                initBanner(imageUrls);
            } else {
                banner.setVisibility(View.GONE);
            }
            //声音
            String videoUrl = articleBean.getVoiceUrl();
            // The voice row and its duration label appear only when the article has a voice URL.
            if (StringUtils.isNotEmpty(videoUrl)) {
                rlVioce.setVisibility(View.VISIBLE);
                setAudioDuration(videoUrl);
            } else {
                rlVioce.setVisibility(View.GONE);
            }
            //内容
            String content = articleBean.getContent();
            if (StringUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }
            //标签
            List<ArticleListBean.DataBean.LabelsBean> labelsBeans = articleBean.getLabels();
            if (labelsBeans != null && labelsBeans.size() > 0) {
                tflLabels.setVisibility(View.VISIBLE);
                initLabels(labelsBeans);
            } else {
                tflLabels.setVisibility(View.GONE);
            }
            //赞
            int prive = articleBean.getPraiseNum();
            // A zero count shows the action label instead of "0"; any other count shows the
            // number.
            if (prive == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(prive + "");
            }
            int comment = articleBean.getCommentNum();
            if (comment == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(comment + "");
                // The second comment counter is written only when there is at least one comment.
                tvCommentNum2.setText(getString(R.string.image_detail_comment_num, comment));
            }
            int share = articleBean.getRepostNum();
            if (share == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(share + "");
            }
            int selfPrive = articleBean.getSelfPraise();
            if (selfPrive == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            } else {
                ivZan.setImageResource(R.drawable.main_item_article_not_zan);
            }

            // The comment list is set up only when there is an article to show.
            initRv();
            if (newShowCommentDialog) {
                // Waits one second so the layout is in place before the comment dialog opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCommentDialog();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Refreshes only the counters and the praise icon from articleBean. Used after a praise
     * toggle, so it shows whatever praise state the bean holds at that point.
     */
    private void updateView() {
        if (articleBean != null) {
            //赞
            int prive = articleBean.getPraiseNum();
            if (prive == 0) {
                tvZanNum.setText(R.string.praise);
            } else {
                tvZanNum.setText(prive + "");
            }
            int comment = articleBean.getCommentNum();
            if (comment == 0) {
                tvCommentNum.setText(R.string.comment);
            } else {
                tvCommentNum.setText(comment + "");
            }
            int share = articleBean.getRepostNum();
            if (share == 0) {
                tvShareNum.setText(R.string.share);
            } else {
                tvShareNum.setText(share + "");
            }
            int selfPrive = articleBean.getSelfPraise();
            if (selfPrive == 1) {
                ivZan.setImageResource(R.drawable.main_item_zan);
            } else {
                ivZan.setImageResource(R.drawable.main_item_article_not_zan);
            }
        }
    }

    //**********************************************************************关注
    private void updateFollowBtn(boolean isUser) {
        // Keeps the icon and the bean's meFollow field in step with isMeFollow. isUser is true
        // only for taps by the user, so only those mark the article as changed.
        if (isMeFollow) {
            ibFollow.setImageResource(R.drawable.address_book_item_followed);
            articleBean.setMeFollow(1);
        } else {
            ibFollow.setImageResource(R.drawable.address_book_item_unfollow);
            articleBean.setMeFollow(0);
        }
        if (isUser) {
            isChange=true;
        }
    }

    private void initBanner(String imageUrls) {
        // No auto-scrolling; a page-number indicator shows the position.
        banner.isAutoLoop(false);
        banner.setIndicator(new NumIndicator(this));
        banner.setPageTransformer(new ScaleInTransformer());
        List<MainRVItemBannerBean> urlList = new ArrayList<>();
        // For example, "a.jpg;b.jpg" gives two banner pages. Java's split drops trailing empty
        // strings, so "a.jpg;b.jpg;" also gives two.
        String[] images = imageUrls.split(";");
        for (int i = 0; i < images.length; i++) {
            urlList.add(new MainRVItemBannerBean(images[i]));
        }
        bannerAdapter = new MainArticleItemBannerAdapter(urlList, banner);
        // The banner observes this activity's lifecycle, so it follows its start and stop.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // After a 50 ms delay, reads the height the adapter has stored for the newly
                // selected page and resizes the banner to it. Pages with no stored height keep the
                // current size.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Integer height = bannerAdapter.getHeights().get(position);
                        if (height != null) {
                            bannerAdapter.updateHeight(height);
                        }
                    }
                }, 50);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //**********************************************************************评论列表
    private void initRv() {
        commentListBeans = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the outer ObservableScrollView instead
        // of on its own.
        rvComment.setNestedScrollingEnabled(false);
        // Divider between comments, 20 dp in the bg_2 color.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ConvertUtils.dp2px(20), ContextCompat.getColor(ZApplication.getInstance(), R.color.bg_2));
        rvComment.addItemDecoration(recycleViewDivider);
        articleCommentAdapter = new ArticleCommentAdapter(commentListBeans);
        rvComment.setAdapter(articleCommentAdapter);

        articleCommentAdapter.bindToRecyclerView(rvComment);
        // When the user reaches the end of the list, the adapter asks for more, and getComments
        // fetches page commentPage.
        articleCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComments();
            }
        }, rvComment);
    }

    //**********************************************************************标签
    private void initLabels(List<ArticleListBean.DataBean.LabelsBean> labelsBeans) {
        tflLabels.setAdapter(new TagAdapter<ArticleListBean.DataBean.LabelsBean>(labelsBeans) {
            @Override
            public View getView(FlowLayout parent, int position, ArticleListBean.DataBean.LabelsBean bean) {
                // Each label is inflated from its own layout without attaching it to the parent,
                // and the flow layout then adds it. The label text is prefixed with "#".
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article2, tflLabels, false);
                String content = "#" + bean.getLabel();
                tv.setText(content);
                return tv;
            }
        });
    }

    //****************************************************************************更新控件
    //**********************************************************************更新RV
    private void updateRV(CommentListBean commentListBean) {
        // Clears the adapter's loading-more state first, whatever the response holds.
        articleCommentAdapter.loadMoreComplete();
        if (commentListBean != null) {
            List<CommentListBean.DataBean> list = commentListBean.getData();
            if (list != null) {
                // Page 1 replaces the list, for example after a fresh publish; later pages are
                // appended to it.
                if (commentPage == 1) {
                    commentListBeans.clear();
                    commentListBeans.addAll(list);
                } else {
                    commentListBeans.addAll(list);
                }
                // Pages hold 20 comments. A full page of 20 leaves load-more on, while a page of 7
                // or 0 marks the end so the next page is never requested.
                if (list.size() == 0 || (list.size() < 20)) {
                    articleCommentAdapter.loadMoreEnd();//设置加载结束，不再加载
                }
                // Goes up after every non-null list, including a short last page.
                commentPage++;
                articleCommentAdapter.notifyDataSetChanged();
            } else {
                articleCommentAdapter.loadMoreEnd();//设置加载结束，不再加载
            }
        } else {
            articleCommentAdapter.loadMoreEnd();//设置加载结束，不再加载
        }
        // Shows the empty placeholder or the comment panel based on how many comments the adapter
        // now holds.
        if (articleCommentAdapter.getData().size() <= 0) {
            llCommentEmpty.setVisibility(View.VISIBLE);
            llCommentContent.setVisibility(View.GONE);
        } else {
            llCommentEmpty.setVisibility(View.GONE);
            llCommentContent.setVisibility(View.VISIBLE);
        }
    }

    //****************************************************************************初始化数据
    private void initData() {
        getComments();
    }


    //****************************************************************************事件
    //**********************************************************************RV响应事件
    private void initRvListener() {

        //rv条目点击
        articleCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter. Taps on rows with no bean are ignored.
                CommentListBean.DataBean bean = (CommentListBean.DataBean) adapter.getItem(position);
                if (bean != null) {
                    preShowCommentDialog(bean, position);
                }
            }
        });
        //rv 子条目响应
        articleCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListBean.DataBean bean = (CommentListBean.DataBean) adapter.getItem(position);
                if (bean != null) {
                    int id = view.getId();
                    if (id == R.id.ll_iac_zan) {
                        // Toggles the viewer's praise on this comment, then redraws only that row.
                        CommentHelper.commentPraiseOrNo(ArticleDetailActivity.this, bean);
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_iac_photo) {
                        RouteUtil.toUserHomePage(ArticleDetailActivity.this, bean.getUserId());
                    }
                }
            }
        });
        articleCommentAdapter.setOnItemContentClickListener(new ArticleCommentAdapter.OnItemContentClickListener() {
            @Override
            public void click(boolean isClickUserName, CommentListBean.DataBean bean, int position) {
                if (isClickUserName) {
                    RouteUtil.toUserHomePage(ArticleDetailActivity.this, bean.getTargetUserId());
                } else {
                    preShowCommentDialog(bean, position);
                }
            }
        });
        articleCommentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListBean.DataBean bean = (CommentListBean.DataBean) adapter.getItem(position);
                if (bean != null) {
                    int userId = SPHelper.getUserId();
                    // Long-pressing someone else's comment offers a report; long-pressing one's
                    // own does nothing.
                    if (userId != bean.getUserId()) {
                        openCommentReportDialog(bean.getId());
                    }
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    //**********************************************************************键盘监听
    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // height is the keyboard height, used to place the tapped comment just above it.
                smoothScrollToPositionTop(height);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("zzzz", "keyCode=" + keyCode);
        // Back presses go through back(), so the caller gets the changed article before the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //**********************************************************************点击事件
    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.ll_aad_zan, R.id.ll_aad_comment, R.id.ll_aad_share, R.id.et_dc2_comment, R.id.btn_dc2_send, R.id.rl_aad_audio, R.id.ib_aad_follow})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ib_common_header_left) {
            back();
        } else if (i == R.id.ib_common_header_right) {//更多
            openMoreDialog();
        } else if (i == R.id.ll_aad_zan) {//点赞
            // Toggles praise on the article, then updateView redraws the counters and icon from
            // the bean. The press always counts as a change.
            ArticleHelper.articlePraiseOrNo(ArticleDetailActivity.this, articleBean);
            updateView();
            isChange = true;
        } else if (i == R.id.ll_aad_comment) {//评论-弹出
            showCommentDialog();
        } else if (i == R.id.ll_aad_share) {//分享
            ToastUtils.showShort("分享-开发中...");
        } else if (i == R.id.et_dc2_comment) {//评论-弹出
            showCommentDialog();
        } else if (i == R.id.btn_dc2_send) {//评论-发布
            // The send button publishes the text typed in the inline field; empty text shows a
            // hint toast instead.
            String content = WidgetUtils.getETString(etContent);
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.comment_hint_1);
            } else {
                commentPublish(content);
            }
        } else if (i == R.id.rl_aad_audio) {//播放语音
            toAudioPlay();
        } else if (i == R.id.ib_aad_follow) {//关注
            followOrNot();
        }
    }

    private void back() {
        // With no change no result is set, so the caller gets Android's default RESULT_CANCELED.
        if(isChange){
            Intent data = new Intent();
            data.putExtra(PARAM_KEY_IS_CHANGE, true);
            data.putExtra(PARAM_KEY_ARTICLE, articleBean);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    //**********************************************************************显示评论弹窗
    private void showCommentDialog() {
        // A new dialog is built each time, filled with the current draft from the inline field and
        // the reply target's name, if any.
        commentDialog = new XCommentDialog(this, targetUserName, WidgetUtils.getETString(etContent));
        commentDialog.setOnClickListener(new XCommentDialog.OnClickListener() {
            @Override
            public void send(String content) {
                commentPublish(content);
            }

            @Override
            public void cancel(String content) {
                // When the dialog is cancelled its draft is copied back into the inline field.
                // When a reply target is set, the hint becomes the reply prompt followed by the
                // name.
                etContent.setText(content);
                if (StringUtils.isNotEmpty(targetUserName)) {
                    etContent.setHint(getString(R.string.comment_back_1) + targetUserName);
                }
            }
        });
        // Sets XPopup's shadow color before this popup is shown.
        XPopup.setShadowBgColor(ContextCompat.getColor(this, R.color.trans_80_00));
        new XPopup.Builder(this)
                .asCustom(commentDialog)
                .show();
    }

    //**********************************************************************网络请求
    //获取评论列表
    private void getComments() {
        // Asks for page commentPage of this article's comments. A null response is dropped without
        // touching the list.
        CommentHelper.getCommentList(this, articleBean.getId(), commentPage, new CommentHelper.OnGetListListener() {
            @Override
            public void success(CommentListBean commentListBean) {
                if (commentListBean != null) {
                    updateRV(commentListBean);
                }
            }
        });
    }

    //发布评论
    private void commentPublish(String content) {
        // targetUserId 0 posts a top-level comment; any other value posts a reply to that user.
        CommentHelper.commentPublish(this, articleBean.getId(), targetUserId, content, new CommentHelper.OnPublishListener() {
            @Override
            public void done() {
                // After a successful publish, closes the dialog if it is open, clears the reply
                // target, and resets the inline field and its hint. It then reloads comments from
                // page 1 and adds one to the count.
                if (commentDialog != null) commentDialog.smartDismiss();
                targetUserId = 0;
                targetUserName = "";
                etContent.setText("");
                etContent.setHint(R.string.article_detail_comment_hint2);
                commentPage = 1;
                getComments();
                updateCommentNum(1);
            }
        });
    }

    //**********************************************************************其他
    private void updateCommentNum(int type) {
        // type 0 takes one off but never goes below 0, type 1 adds one, and any other value keeps
        // the count. For example, 3 with type 1 shows "4". The new count is stored back into the
        // bean.
        int commentNum = articleBean.getCommentNum();
        if (type == 0) {
            if (commentNum > 0) {
                commentNum--;
            }
        } else if (type == 1) {
            commentNum++;
        }
        if (commentNum == 0) {
            tvCommentNum.setText(R.string.comment);
        } else {
            tvCommentNum.setText(commentNum + "");
            tvCommentNum2.setText(getString(R.string.image_detail_comment_num, commentNum));
        }
        articleBean.setCommentNum(commentNum);
        isChange = true;
        // 1.5 seconds later, scrolls the page back to the top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                oscMain.smoothScrollTo(0, 0);
            }
        }, 1500);
    }

    //弹评论窗
    private void preShowCommentDialog(CommentListBean.DataBean bean, int position) {
        // Tapping one's own comment does not open a reply.
        int userId = SPHelper.getUserId();
        if (bean.getUserId() != userId) {
            targetUserId = bean.getUserId();
            clickItemPosition = position;
            targetUserName = bean.getUserName();
            showCommentDialog();
        }
    }

    //键盘弹出 平滑到指定位置
    private void smoothScrollToPositionTop(int height) {
        try {
            if (clickItemPosition != -1) {
                // Target scroll offset: the comment panel's top plus fixed offsets of 52, 44 and
                // 44 dp. The loop then adds each row's height plus 12 dp for rows 0 through the
                // tapped one, and the view height left above the keyboard is taken off. For
                // example, top 800 px, offsets 280 px at 2x density and two 150 px rows (348 px
                // with spacing) give 1428. A 2000 px screen with an 800 px keyboard leaves 1200,
                // so y is 228.
                int y = llCommentContent.getTop() // RV头部布局-Comment布局
                        + ConvertUtils.dp2px(52)//评论1条 距评论布局的距离
                        + ConvertUtils.dp2px(44)//头像的高度
                        + ConvertUtils.dp2px(44);//辅助
                for (int i = 0; i <= clickItemPosition; i++) {//评论条目的高度
                    // If a row's view cannot be read here, the exception is caught below and no
                    // scroll happens.
                    View upItemView = articleCommentAdapter.getViewByPosition(i, R.id.item_af);
                    final int upItemViewH = upItemView.getHeight();
                    y += upItemViewH + ConvertUtils.dp2px(12);
                }
                int screenH = ScreenUtils.getScreenHeight();
                y -= (screenH - height);
                //从上 滚动到y
                ObjectAnimator.ofInt(oscMain, "scrollY", y).setDuration(500).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //**********************************************************************更多
    private void openMoreDialog() {
        int myUserId = SPHelper.getUserId();
        int articleUserId = articleBean.getUserId();
        // Whether the viewer wrote the article is passed to the more dialog to decide which
        // options it offers.
        boolean isSelf = myUserId == articleUserId;
        ShengKaDetailMoreDialog shengKaDetailMoreDialog = new ShengKaDetailMoreDialog(this, isSelf);
        shengKaDetailMoreDialog.setOnClickListener(new ShengKaDetailMoreDialog.OnClickListener() {
            @Override
            public void share() {
                openShareDialog();
            }

            @Override
            public void report() {
                // Reports the article with type code 2, while comments are reported with code 11.
                openReportDialog(2, articleBean.getId());
            }

            @Override
            public void delete() {
                deleteArticle();
            }
        });
        shengKaDetailMoreDialog.showPopupWindow(ibHeadRight);
    }

    private void openShareDialog() {
        CommonShareDialog commonShareDialog = new CommonShareDialog(this);
        commonShareDialog.showPopupWindow();
    }

    private void deleteArticle() {
        // Sends the delete request, then closes at once with the delete flag set, without waiting
        // for the request to finish.
        ArticleHelper.articleDelete(this, articleBean.getId());
        Intent data = new Intent();
        data.putExtra(PARAM_KEY_IS_DELETE, true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void openReportDialog(int type, int messageId) {
        ReportDialog reportDialog = new ReportDialog(this, type, messageId);
        reportDialog.showPopupWindow();
    }

    //**********************************************************************语音
    public void setAudioDuration(String url) {
        // The duration arrives through a callback and is written into the audio label when it
        // comes.
        MediaPlayerManager.getInstance().getDuration(this, url, new MediaPlayerManager.OnDurationListener() {
            @Override
            public void duration(String s) {
                tvAudioTime.setText(s);
            }
        });
    }

    private void toAudioPlay() {
        // Plays the voice clip through the shared MediaPlayerManager instance.
        MediaPlayerManager.getInstance().playVoice(articleBean.getVoiceUrl());
    }

    //**********************************************************************点击关注
    private void followOrNot() {
        // Unfollowing asks for confirmation first; following happens right away.
        if (isMeFollow) {
            openUnFollowHintDialog();
        } else {
            follow();
        }
    }

    private void openUnFollowHintDialog() {
        String message = getString(R.string.address_book_cancel_follow_hint);
        String rightContent = getString(R.string.address_book_not_followed);
        OneTitleTwoButtonDialog oneTitleTwoButtonDialog = new OneTitleTwoButtonDialog(this, message, rightContent);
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

    private void follow() {
        // The local follow state flips right after the request is sent, without waiting for a
        // reply, and the change marks the article as changed.
        AddressBookHelper.follow(this, articleBean.getUserId());
        isMeFollow = true;
        updateFollowBtn(true);
    }

    private void unFollow() {
        // Same as follow(), in reverse: sends the unfollow request and clears the local state at
        // once.
        AddressBookHelper.unFollow(this, articleBean.getUserId());
        isMeFollow = false;
        updateFollowBtn(true);
    }

    //**********************************************************************评论 Report
    private void openCommentReportDialog(int messageId) {
        CommentReportDialog commentReportDialog = new CommentReportDialog(this);
        commentReportDialog.setOnClickListener(new CommentReportDialog.OnClickListener() {
            @Override
            public void report() {
                // Confirming in the comment report dialog opens the shared report dialog with code
                // 11 and the comment id.
                openReportDialog(11, messageId);
            }
        });
        commentReportDialog.showPopupWindow();
    }
}
