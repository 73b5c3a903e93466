/*
 * Bottom popup that lists an article's comments with paged loading and lets the user comment on
 * the article or reply to another user. The constructor fills the first page from data the caller
 * already has. Further pages come from CommentHelper through the adapter's load-more hook and pass
 * through updateRV, which owns commentPage and the list the adapter displays. Tapping a comment
 * sets targetUserId and targetUserName and opens an XCommentDialog editor. Posting, from there or
 * from the send button, goes through commentPublish, which resets the reply target and reloads
 * from page 1.
 */
package com.evvazo.evvazo.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.CommentListBean;
import com.evvazo.evvazo.helper.CommentHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.adapter.ArticleCommentAdapter;
import com.evvazo.evvazo.ui.dialog.xpop.XCommentDialog;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.evvazo.evvazo.view.TopSmoothScroller;
import com.zl.frame.ZApplication;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CommentListDialog extends BasePopupWindow implements View.OnClickListener {

    private OnBackListener mListener;
    @BindView(R.id.iv_dcl_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_dcl_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_dcl_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_dcl_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.et_dc2_comment)
    EditText etContent;
    @BindView(R.id.btn_dc2_send)
    Button btnSend;
    /**
     * Shared with the adapter: updateRV edits this same list and then notifies the adapter, so the
     * list must not be replaced after initRv.
     */
    private List<CommentListBean.DataBean> commentListBeans;
    private ArticleCommentAdapter articleCommentAdapter;

    /**
     * Next page to request. It starts at 1, rises after each page with non-null data, and is set
     * back to 1 after a successful post.
     */
    private int commentPage = 1;
    /**
     * Held weakly so the popup does not keep the activity alive; every use goes through get().
     */
    private WeakReference<Activity> activity;
    private int articleId;//文章id
    /**
     * Latest editor popup; commentPublish dismisses it when a post succeeds.
     */
    private XCommentDialog commentDialog;
    private int targetUserId = 0;//被评论的用户id 数据记录用 如果为0则是评论文章
    /**
     * Shown as the reply prefix in the editor and in the input hint; set to empty after a post.
     */
    private String targetUserName;

    /**
     * a is the article id and commentNum the count shown in the header. When commentList holds at
     * least one comment it is shown as page 1, which advances commentPage to 2, so the first
     * load-more asks for page 2. Otherwise the empty text shows and commentPage stays 1.
     */
    public CommentListDialog(Activity context, int a, int commentNum, CommentListBean commentList) {
        super(context);
        activity = new WeakReference<>(context);
        articleId = a;
        tvCommentNum.setText(activity.get().getString(R.string.image_detail_comment_num, commentNum));
        initRv();
        if (commentList != null && commentList.getData() != null && commentList.getData().size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rvComment.setVisibility(View.VISIBLE);
            updateRV(commentList);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
        }
        // The input box takes clicks like the two buttons do: tapping it opens the editor popup.
        setViewClickListener(this, ivCancel, etContent, btnSend);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_comment_list);
    }

    /**
     * Sets up the list once. The load-more hook requests the page in commentPage, and updateRV
     * moves the page on when a result arrives.
     */
    private void initRv() {
        commentListBeans = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.addItemDecoration(new RecycleViewDivider(getContext(), 0,
                ConvertUtils.dp2px(12.0f), ContextCompat.getColor(ZApplication.getInstance(), R.color.gray_EFF5F8)));
        articleCommentAdapter = new ArticleCommentAdapter(commentListBeans);
        rvComment.setAdapter(articleCommentAdapter);
        articleCommentAdapter.bindToRecyclerView(rvComment);
        articleCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComments();
            }
        }, rvComment);

        // Tapping a comment row starts a reply to its author.
        articleCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListBean.DataBean item = (CommentListBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    preShowCommentDialog(item, position);
                }
            }
        });
        articleCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListBean.DataBean item = (CommentListBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.iv_iac_photo:
                            RouteUtil.toUserHomePage(getContext(), item.getUserId());
                            break;
                        // The like action goes through CommentHelper with the item, and the row is
                        // redrawn right after the call.
                        case R.id.ll_iac_zan:
                            CommentHelper.commentPraiseOrNo(getContext(), item);
                            adapter.notifyItemChanged(position);
                            break;
                    }
                }
            }
        });
        articleCommentAdapter.setOnItemContentClickListener(new ArticleCommentAdapter.OnItemContentClickListener() {
            @Override
            public void click(boolean back, CommentListBean.DataBean item, int position) {
                // back true opens the page of the item's target user; otherwise the tap starts a
                // reply, just as a row click does.
                if (back) {
                    RouteUtil.toUserHomePage(getContext(), item.getTargetUserId());
                } else {
                    preShowCommentDialog(item, position);
                }
            }
        });
    }

    /**
     * Page 1 replaces the list and scrolls to the top; later pages append. A page with fewer than
     * 20 items, e.g. 7, ends load-more, as does null data. The page counter advances only when
     * data is non-null, and the empty text shows only while the list is empty.
     */
    private void updateRV(CommentListBean list) {
        // Ends the loading state first, so that a short or null page can then mark the list as
        // finished.
        articleCommentAdapter.loadMoreComplete();
        List<CommentListBean.DataBean> data = list.getData();
        if (data != null) {
            if (commentPage == 1) {
                commentListBeans.clear();
                commentListBeans.addAll(data);
                rvComment.smoothScrollToPosition(0);
            } else {
                commentListBeans.addAll(data);
            }
            if (data.size() == 0 || data.size() < 20) {
                articleCommentAdapter.loadMoreEnd();
            }
            commentPage++;
            articleCommentAdapter.notifyDataSetChanged();
            tvEmpty.setVisibility(commentListBeans.isEmpty() ? View.VISIBLE : View.GONE);
            rvComment.setVisibility(commentListBeans.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            articleCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        // Send rejects empty input with a toast before any request is made; otherwise the text is
        // posted with the current reply target.
        switch (v.getId()) {
            case R.id.iv_dcl_cancel:
                dismiss();
                break;
            case R.id.et_dc2_comment:
                showCommentDialog();
                break;
            case R.id.btn_dc2_send:
                String etString = WidgetUtils.getETString(etContent);
                if (StringUtils.isEmpty(etString)) {
                    ToastUtils.showShort(R.string.comment_hint_1);
                } else {
                    commentPublish(etString);
                }
                break;

        }
    }

    //获取列表数据
    private void getComments() {
        // Requests the page in commentPage. A null result is ignored, and updateRV advances the
        // page only when the result has data.
        CommentHelper.getCommentList(activity.get(), articleId, commentPage, new CommentHelper.OnGetListListener() {
            @Override
            public void success(CommentListBean bean) {
                if (bean != null) {
                    updateRV(bean);
                }
            }
        });
    }

    //展示评论框
    private void showCommentDialog() {
        // A new editor is built on every open, prefilled with the reply name and the text typed so
        // far, and it replaces commentDialog.
        commentDialog = new XCommentDialog(activity.get(), targetUserName, WidgetUtils.getETString(etContent));
        commentDialog.setOnClickListener(new XCommentDialog.OnClickListener() {
            @Override
            public void send(String content) {
                commentPublish(content);
            }

            @Override
            public void cancel(String content) {
                // Cancel hands back the draft so it stays in the input box, and the hint names the
                // reply target when there is one.
                etContent.setText(content);
                if (StringUtils.isNotEmpty(targetUserName)) {
                    etContent.setHint(activity.get().getString(R.string.comment_back_1) + targetUserName);
                }
            }
        });
        // The shadow colour is set through a static XPopup call before each show rather than on
        // this builder.
        XPopup.setShadowBgColor(ContextCompat.getColor(activity.get(), R.color.trans_80_00));
        new XPopup.Builder(activity.get())
                .asCustom(commentDialog)
                .show();
    }

    //发布评论
    private void commentPublish(String content) {
        // On success the reply target goes back to the article (id 0, empty name), the input and
        // hint are reset, and the list reloads from page 1 so the new comment appears. The
        // listener is told last.
        CommentHelper.commentPublish(activity.get(), articleId, targetUserId, content, new CommentHelper.OnPublishListener() {
            @Override
            public void done() {
                commentDialog.smartDismiss();
                targetUserId = 0;
                targetUserName = "";
                etContent.setText("");
                etContent.setHint(R.string.article_detail_comment_hint2);
                commentPage = 1;
                getComments();
                if (mListener != null) {
                    mListener.success();
                }
            }
        });
    }

    /**
     * The comment author's id becomes the reply target. When it matches the logged-in user, for
     * example both are 42, nothing opens, so users cannot reply to their own comments. Otherwise
     * the tapped row scrolls to the top and the editor opens with the author's name.
     */
    private void preShowCommentDialog(CommentListBean.DataBean item, int position) {
        targetUserId = item.getUserId();
        int userId = SPHelper.getUserId();
        if (targetUserId != userId) {
            smoothScrollToPositionTop(position);
            targetUserName = item.getUserName();
            showCommentDialog();
        }
    }

    //置顶
    private void smoothScrollToPositionTop(int position) {
        // Any failure while scrolling, such as a missing layout manager, is only logged, so the
        // reply editor still opens afterwards.
        try {
            TopSmoothScroller scroller = new TopSmoothScroller(getContext());
            scroller.setTargetPosition(position);
            rvComment.getLayoutManager().startSmoothScroll(scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener's success runs after each successful post; null turns it off.
     */
    public void setOnBackListener(OnBackListener l) {
        mListener = l;
    }

    public interface OnBackListener {
        void success();
    }
}
