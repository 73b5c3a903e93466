// Path scheme: auth/<method> relative to AppConfig.HTTP_SERVER_URL (all form @POST).
package com.evvazo.evvazo.api;

import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 举报、拉黑、注销
 */
public interface AuthService {

    /** 举报 type: 1 用户, 2 动态, 3 声卡, 11 动态评论; reason: 原因编号以 ; 连接 */
    @FormUrlEncoded
    @POST("auth/report")
    Observable<BaseBean> report(@Field("type") int type, @Field("userId") int userId, @Field("contentId") int contentId, @Field("reason") String reason);

    /** 拉黑 */
    @FormUrlEncoded
    @POST("auth/block")
    Observable<BaseBean> block(@Field("userId") int userId, @Field("targetUserId") int targetUserId, @Field("reason") String reason);

    /** 注销账号 */
    @FormUrlEncoded
    @POST("auth/cancel")
    Observable<BaseBean> cancel(@Field("userId") int userId, @Field("reason") String reason);
}
