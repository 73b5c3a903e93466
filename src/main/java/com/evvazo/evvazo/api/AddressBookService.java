// Path scheme: addressBook/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.AddressBookListBean;
import com.evvazo.evvazo.bean.UserFollowBean;
import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 通讯录：关注、取消关注、关注/粉丝/好友列表、推荐关注
 */
public interface AddressBookService {

    /** 关注 */
    @FormUrlEncoded
    @POST("addressBook/follow")
    Observable<BaseBean> follow(@Field("userId") int userId, @Field("targetUserId") int targetUserId);

    /** 取消关注 */
    @FormUrlEncoded
    @POST("addressBook/unFollow")
    Observable<BaseBean> unFollow(@Field("userId") int userId, @Field("targetUserId") int targetUserId);

    /** 我关注的人 */
    @GET("addressBook/getMyFollowList")
    Observable<AddressBookListBean> getMyFollowList(@Query("userId") int userId, @Query("page") int page);

    /** 关注我的人 */
    @GET("addressBook/getFollowMeList")
    Observable<AddressBookListBean> getFollowMeList(@Query("userId") int userId, @Query("page") int page);

    /** 好友（互相关注） */
    @GET("addressBook/getMyFriendsList")
    Observable<AddressBookListBean> getMyFriendsList(@Query("userId") int userId, @Query("page") int page);

    /** 推荐关注 */
    @GET("addressBook/getRecommendFollow")
    Observable<UserFollowBean> getRecommendFollow(@Query("userId") int userId);
}
