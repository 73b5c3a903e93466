// Path scheme: chat/<method> relative to AppConfig.HTTP_SERVER_URL (get* = @GET+@Query, RequestBody = @POST+@Body).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.ChatInfoBean;
import com.evvazo.evvazo.bean.RongTokenBean;
import com.zl.frame.http.api.sub.BaseBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 聊天：IM token、关系信息、聊天记录上报
 */
public interface ChatService {

    /** IM token */
    @GET("chat/getToken")
    Observable<RongTokenBean> getToken(@Query("userId") int userId);

    /** 与 targetUserId 的关系信息 */
    @GET("chat/getChatInfo")
    Observable<ChatInfoBean> getChatInfo(@Query("userId") int userId, @Query("targetUserId") int targetUserId);

    /** 单聊消息记录，body 为 ChatModel 的 JSON */
    @POST("chat/addChat")
    Observable<BaseBean> addChat(@Body RequestBody body);

    /** 群聊消息记录，body 为 GroupChatModel 的 JSON */
    @POST("chat/addToGroup")
    Observable<BaseBean> addToGroup(@Body RequestBody body);
}
