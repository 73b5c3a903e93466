// Path scheme: comment/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.CommentListBean;
import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 评论
 */
public interface CommentService {

    /** 评论动态 toUserId: 0 为直接评论，否则为被回复的人 */
    @FormUrlEncoded
    @POST("comment/commentPublish")
    Observable<BaseBean> commentPublish(@Field("contentId") int contentId, @Field("userId") int userId, @Field("toUserId") int toUserId, @Field("content") String content);

    /** 动态的评论列表 */
    @GET("comment/getCommentList")
    Observable<CommentListBean> getCommentList(@Query("userId") int userId, @Query("contentId") int contentId, @Query("page") int page);

    /** 评论点赞 operateType: 1 点赞, 0 取消 */
    @FormUrlEncoded
    @POST("comment/commentPraise")
    Observable<BaseBean> commentPraise(@Field("userId") int userId, @Field("commentId") int commentId, @Field("operateType") int operateType);

    /** 声卡表情评论 */
    @FormUrlEncoded
    @POST("comment/commentShengka")
    Observable<BaseBean> commentShengka(@Field("shengkaId") int shengkaId, @Field("userId") int userId, @Field("toUserId") int toUserId, @Field("bqId") int bqId);
}
