// Path scheme: article/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, RequestBody = @POST+@Body, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.ArticleListBean;
import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 广场动态
 */
public interface ArticleService {

    /** 点赞 praise: 1 点赞, 0 取消 */
    @FormUrlEncoded
    @POST("article/articlePraise")
    Observable<BaseBean> articlePraise(@Field("userId") int userId, @Field("articleId") int articleId, @Field("praise") int praise);

    /** 删除动态 */
    @FormUrlEncoded
    @POST("article/articleDelete")
    Observable<BaseBean> articleDelete(@Field("articleId") int articleId);

    /** 某人的动态（userId 为查看者） */
    @GET("article/getArticleListByUserId")
    Observable<ArticleListBean> getArticleListByUserId(@Query("userId") int userId, @Query("targetUserId") int targetUserId, @Query("page") int page);

    /** 我的动态 */
    @GET("article/getMyArticleList")
    Observable<ArticleListBean> getMyArticleList(@Query("userId") int userId, @Query("page") int page);

    /** 广场全部动态 */
    @GET("article/getArticleList")
    Observable<ArticleListBean> getArticleList(@Query("userId") int userId, @Query("page") int page);

    /** 我关注的人的动态 */
    @GET("article/getFollowArticleList")
    Observable<ArticleListBean> getFollowArticleList(@Query("userId") int userId, @Query("page") int page);

    /** 发布动态，body 为 ArticleModel 的 JSON */
    @POST("article/publish")
    Observable<BaseBean> publish(@Body RequestBody body);
}
