// Path scheme: user/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, RequestBody = @POST+@Body, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.AddUserPicturesBean;
import com.evvazo.evvazo.bean.CommenIdBean;
import com.evvazo.evvazo.bean.UserCardBean;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.zl.frame.http.api.sub.BaseBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户资料
 */
public interface UserService {

    /** 用户主页信息（userId 为查看者） */
    @GET("user/getUserInfoByIds")
    Observable<UserInfoBean> getUserInfoByIds(@Query("userId") int userId, @Query("otherId") int otherId);

    /** 资料卡 */
    @GET("user/getUserCard")
    Observable<UserCardBean> getUserCard(@Query("userId") int userId, @Query("otherId") int otherId);

    /** 昵称、头像、性别 */
    @GET("user/getUserSimpleById")
    Observable<UserSimpleInfoBean> getUserSimpleById(@Query("otherId") int otherId);

    /** 昵称、头像、性别、敏感词 */
    @GET("user/getUserSimpleExtendById")
    Observable<UserSimpleExtendInfoBean> getUserSimpleExtendById(@Query("otherId") int otherId);

    /** 修改基本资料，body 为 UserModel 的 JSON */
    @POST("user/updateUserInfo")
    Observable<BaseBean> updateUserInfo(@Body RequestBody body);

    /** 完善扩展资料，body 为 UserExtendModel 的 JSON */
    @POST("user/improveUserInfo")
    Observable<BaseBean> improveUserInfo(@Body RequestBody body);

    /** 注册，body 为 UserModel 的 JSON */
    @POST("user/register")
    Observable<UserSimpleInfoBean> register(@Body RequestBody body);

    /** 修改喜欢的标签 */
    @FormUrlEncoded
    @POST("user/updateLovedLabels")
    Observable<BaseBean> updateLovedLabels(@Field("userId") int userId, @Field("lovedLabelIds") ArrayList<Integer> lovedLabelIds);

    /** 修改个人标签 */
    @FormUrlEncoded
    @POST("user/updateUserLabels")
    Observable<BaseBean> updateUserLabels(@Field("userId") int userId, @Field("labels") ArrayList<String> labels);

    /** 新增心愿，返回新心愿 id */
    @FormUrlEncoded
    @POST("user/addUserDesire")
    Observable<CommenIdBean> addUserDesire(@Field("userId") int userId, @Field("content") String content);

    /** 修改心愿 */
    @FormUrlEncoded
    @POST("user/updateUserDesire")
    Observable<BaseBean> updateUserDesire(@Field("id") int id, @Field("content") String content);

    /** 删除心愿 */
    @FormUrlEncoded
    @POST("user/deleteUserDesire")
    Observable<BaseBean> deleteUserDesire(@Field("desireId") int desireId);

    /** 新增照片 pictures: url 以 ; 连接 */
    @FormUrlEncoded
    @POST("user/addUserPicture")
    Observable<AddUserPicturesBean> addUserPicture(@Field("userId") int userId, @Field("pictures") String pictures);

    /** 删除照片 */
    @FormUrlEncoded
    @POST("user/deleteUserPicture")
    Observable<BaseBean> deleteUserPicture(@Field("pictureId") int pictureId);

    /** 语音介绍 */
    @FormUrlEncoded
    @POST("user/addVoice")
    Observable<BaseBean> addVoice(@Field("userId") int userId, @Field("voiceUrl") String voiceUrl);

    /** 第一印象标签 */
    @FormUrlEncoded
    @POST("user/updateImpressionLabels")
    Observable<BaseBean> updateImpressionLabels(@Field("userId") int userId, @Field("targetUserId") int targetUserId, @Field("labels") ArrayList<String> labels);

    /** 第二印象标签 */
    @FormUrlEncoded
    @POST("user/updateSecondImpressionLabels")
    Observable<BaseBean> updateSecondImpressionLabels(@Field("userId") int userId, @Field("targetUserId") int targetUserId, @Field("labels") ArrayList<String> labels);

    /** 敏感词 operate: 1 添加, 0 删除 */
    @FormUrlEncoded
    @POST("user/updateSensitiveWord")
    Observable<BaseBean> updateSensitiveWord(@Field("userId") int userId, @Field("word") String word, @Field("operate") int operate);
}
