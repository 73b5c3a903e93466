// Path scheme: shengka/<method> relative to AppConfig.HTTP_SERVER_URL (get*/search* = @GET+@Query, RequestBody = @POST+@Body, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.ShengKaBean;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.bean.ShengkaLabelSearchBean;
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
 * 声卡
 */
public interface ShengKaService {

    /** 点赞 operate: 1 点赞, 0 取消 */
    @FormUrlEncoded
    @POST("shengka/shengkaPraise")
    Observable<BaseBean> shengkaPraise(@Field("userId") int userId, @Field("shengkaId") int shengkaId, @Field("operate") int operate);

    /** 某人的声卡（userId 为查看者） */
    @GET("shengka/getShengkaListByUserId")
    Observable<ShengKaListBean> getShengkaListByUserId(@Query("userId") int userId, @Query("page") int page, @Query("shengkaUserId") int shengkaUserId);

    /** 我的声卡 */
    @GET("shengka/getMyShengkaList")
    Observable<ShengKaListBean> getMyShengkaList(@Query("userId") int userId, @Query("page") int page);

    /** 我赞过的声卡 */
    @GET("shengka/getMyLovedShengkaList")
    Observable<ShengKaListBean> getMyLovedShengkaList(@Query("userId") int userId, @Query("page") int page);

    /** 声卡详情 */
    @GET("shengka/getShengkaDetail")
    Observable<ShengKaBean> getShengkaDetail(@Query("userId") int userId, @Query("shengkaId") int shengkaId);

    /** 删除声卡 */
    @FormUrlEncoded
    @POST("shengka/deleteShengka")
    Observable<BaseBean> deleteShengka(@Field("shengkaId") int shengkaId);

    /** 声卡列表 */
    @GET("shengka/getShengKaList")
    Observable<ShengKaListBean> getShengKaList(@Query("userId") int userId, @Query("page") int page);

    /** 发布声卡，body 为 ShengKaModel 的 JSON */
    @POST("shengka/publish")
    Observable<BaseBean> publish(@Body RequestBody body);

    /** 标签搜索 */
    @GET("shengka/searchLabels")
    Observable<ShengkaLabelSearchBean> searchLabels(@Query("keyword") String keyword);
}
