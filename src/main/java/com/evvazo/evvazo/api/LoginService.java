// Path scheme: login/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录
 */
public interface LoginService {

    /** 发送短信验证码 */
    @GET("login/getSmsCode")
    Observable<BaseBean> getSmsCode(@Query("phone") String phone, @Query("type") int type);

    /** 手机号 + 验证码登录 */
    @FormUrlEncoded
    @POST("login/phoneLogin")
    Observable<UserSimpleInfoBean> phoneLogin(@Field("phone") String phone, @Field("verCode") String verCode);

    /** 一键登录 */
    @FormUrlEncoded
    @POST("login/fastLogin")
    Observable<UserSimpleInfoBean> fastLogin(@Field("token") String token);
}
