/*
 * Static helpers that send comment requests through a CommentService built from ZHttp's Retrofit
 * instance, each passed through ApiTransformer.norTransformer() and an Api2CallbackSubscriber tied
 * to the calling activity. Results reach callers through the two listener interfaces. Every
 * request except commentPraise shows the server message as a toast on failure. The user id is read
 * from SPHelper on every call, and both publish methods send nothing when it is 0.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.CommentService;
import com.evvazo.evvazo.bean.CommentListBean;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;

public class CommentHelper {

    /**
     * Called only after the server reports success; on failure the caller hears nothing and only a
     * toast appears.
     */
    public interface OnPublishListener {
        void done();
    }

    public interface OnGetListListener {
        void success(CommentListBean bean);
    }

    /**
     * 发布评论
     * @param contentId      内容id
     * @param toUserId       目标用户id
     * @param content        评论内容
     * @param onPublishListener
     */
    public static void commentPublish(Activity activity, int contentId, int toUserId, String content, OnPublishListener onPublishListener) {
        // Empty content shows a hint toast and sends no request.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.comment_hint_1);
            return;
        }
        final int userId = SPHelper.getUserId();
        // Returns silently with no toast when SPHelper has no user id.
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT().create(CommentService.class)
                .commentPublish(contentId, userId, toUserId, content)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (onPublishListener != null) {
                            onPublishListener.done();
                        }
                    }

                    @Override
                    public void onFail(BaseBean data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                }));

    }

    public static void getCommentList(Activity activity, int contentId, int page, OnGetListListener onGetListListener) {
        // Unlike the publish methods there is no user id check; whatever SPHelper returns, 0
        // included, is sent.
        ZHttp.RETROFIT().create(CommentService.class)
                .getCommentList(SPHelper.getUserId(), contentId, page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<CommentListBean>(activity, false, new A2Callback<CommentListBean>() {
                    @Override
                    public void onSuccess(CommentListBean data) {
                        if (onGetListListener != null) {
                            onGetListListener.success(data);
                        }
                    }

                    @Override
                    public void onFail(CommentListBean data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                }));
    }

    /**
     * 点赞或取消点赞，需要请求接口记录
     * @param dataBean 列表中的数据
     */
    public static void commentPraiseOrNo(Activity activity, CommentListBean.DataBean dataBean) {
        // The bean is updated before the request is sent. Example: praiseNum 5, selfPraise 1
        // becomes 4 and 0, then operateType 0 is sent; otherwise the count goes up by one,
        // selfPraise becomes 1 and 1 is sent. Refreshing the list view is left to the caller.
        if (dataBean.getSelfPraise() == 1) {//如果已经点赞,则取消点赞
            dataBean.setPraiseNum(dataBean.getPraiseNum() - 1);
            dataBean.setSelfPraise(0);
            CommentHelper.commentPraise(activity, dataBean.getId(), 0);
        }else {//需要点赞
            dataBean.setPraiseNum(dataBean.getPraiseNum() + 1);
            dataBean.setSelfPraise(1);
            CommentHelper.commentPraise(activity, dataBean.getId(), 1);
        }
    }

    /**
     * operateType is 1 to praise and 0 to cancel, as commentPraiseOrNo passes it. Both callbacks
     * are empty, so the result is not reported and the bean keeps whatever state it was given.
     */
    public static void commentPraise(Activity activity, int commentId, int operateType) {
        ZHttp.RETROFIT().create(CommentService.class)
                .commentPraise(SPHelper.getUserId(), commentId, operateType)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {

                    }

                    @Override
                    public void onFail(BaseBean data) {

                    }
                }));
    }


    /**
     * 给声咖增加评论
     */
    public static void commentShengka(Activity activity, int shengkaId, int toUserId, int bqId, OnPublishListener onPublishListener) {
        // Same user id guard as commentPublish, but there is no content check; bqId is passed
        // through unchanged.
        final int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT().create(CommentService.class)
                .commentShengka(shengkaId, userId, toUserId, bqId)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (onPublishListener != null) {
                            onPublishListener.done();
                        }
                    }

                    @Override
                    public void onFail(BaseBean data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                }));
    }
}
