// Path scheme: yuan/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, others = form @POST).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.VoiceMatchBean;
import com.evvazo.evvazo.bean.VoiceMatchTimesBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 缘分：语音匹配
 */
public interface YuanService {

    /** 剩余匹配次数 */
    @GET("yuan/getVoiceMatchTimes")
    Observable<VoiceMatchTimesBean> getVoiceMatchTimes(@Query("userId") int userId);

    /** 语音匹配 */
    @FormUrlEncoded
    @POST("yuan/voiceMatch")
    Observable<VoiceMatchBean> voiceMatch(@Field("userId") int userId);
}
