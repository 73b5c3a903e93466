/*
 * Wraps article requests to ArticleService: praising or unpraising, deleting, and fetching paged
 * article lists for a given user or for the current user. Each request is created from ZHttp's
 * Retrofit instance, composed with ApiTransformer.norTransformer and subscribed with an
 * Api2CallbackSubscriber bound to the passed activity. articlePraiseOrNo flips the praise state of
 * a list item in memory and then hands off to articlePraise. The list calls deliver their result
 * through OnGetArticleListByUserIdListener, and failures show the server message as a short toast.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;

import com.evvazo.evvazo.api.ArticleService;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

/**
 * 内容帮助类
 */
public class ArticleHelper {

    /**
     * 点赞或者取消赞
     * <p>
     * 这里直接修改了原有的数据，再调用接口
     */
    public static void articlePraiseOrNo(Activity activity, ArticleListBean.DataBean articleData) {
        // Only a selfPraise of exactly 1 counts as praised, and any other value takes the praise
        // branch. Example: praiseNum 5 with selfPraise 1 becomes 4 with 0, and praise 0 is sent.
        if (articleData.getSelfPraise() == 1) {
            // 取消点赞
            articleData.setPraiseNum(articleData.getPraiseNum() - 1);
            articleData.setSelfPraise(0);
            // The bean is changed before articlePraise runs, so the new count and flag stay in
            // place even if articlePraise returns early for a user id of 0.
            ArticleHelper.articlePraise(activity, articleData.getId(), 0);
        } else {
            // 点赞，修改数据并调用接口
            articleData.setPraiseNum(articleData.getPraiseNum() + 1);
            articleData.setSelfPraise(1);
            ArticleHelper.articlePraise(activity, articleData.getId(), 1);
        }
    }

    /**
     * 点赞/取赞
     *
     * @param praise    0取消赞，1点赞
     * @param articleId 文章id
     */
    public static void articlePraise(Activity activity, int articleId, int praise) {
        int userId = SPHelper.getUserId();
        // A stored user id of 0 ends the call here, with no request and no toast.
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT()
                .create(ArticleService.class)
                .articlePraise(userId, articleId, praise).compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    @Override
                    public void onFail(BaseBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * 删除文章
     */
    public static void articleDelete(Activity activity, int articleId) {
        // Sends only the article id. Unlike the other methods here, it reads no user id and has no
        // early return.
        ZHttp.RETROFIT().create(ArticleService.class)
                .articleDelete(articleId).compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    @Override
                    public void onFail(BaseBean bean) {

                    }
                }));
    }

    /**
     * 根据用户id获取文章列表
     *
     * @param targetUserId 目标用户id
     * @param page         页码
     */
    public static void getArticleListByUserId(Activity activity, int targetUserId, int page, OnGetArticleListByUserIdListener listener) {
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT()
                .create(ArticleService.class)
                .getArticleListByUserId(userId, targetUserId, page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        // The listener is optional; with null, the fetched page is dropped.
                        // Nothing is delivered to it on failure, only the toast below.
                        if (listener != null) {
                            listener.success(bean);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * Same flow as getArticleListByUserId, but asks getMyArticleList for the current user's own
     * articles, passing only the user id and page.
     */
    public static void getMyArticleList(Activity activity, int page, OnGetArticleListByUserIdListener listener) {
        int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT()
                .create(ArticleService.class)
                .getMyArticleList(userId, page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        if (listener != null) {
                            listener.success(bean);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * Receives one successfully fetched list page, and is used by both list methods.
     */
    public interface OnGetArticleListByUserIdListener {
        void success(ArticleListBean articleListBean);
    }


}
