// Path scheme: basic/<method> relative to AppConfig.HTTP_SERVER_URL (all @GET, arguments as @Query).
package com.evvazo.evvazo.api;

import com.evvazo.evvazo.bean.BgImageListBean;
import com.evvazo.evvazo.bean.BgMusicListBean;
import com.evvazo.evvazo.bean.CommentBqListBean;
import com.evvazo.evvazo.bean.ConfigBean;
import com.evvazo.evvazo.bean.RandomScriptBean;
import com.evvazo.evvazo.bean.UserLabelBean;
import com.evvazo.evvazo.bean.UserLovedLabelBean;
import com.evvazo.evvazo.bean.UserPhotoBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 基础数据：配置、表情、标签、头像、剧本、背景音乐/图片
 */
public interface BasicService {

    /** 配置（七牛 token） */
    @GET("basic/getConfig")
    Observable<ConfigBean> getConfig();

    /** 声卡评论表情 */
    @GET("basic/getCommentBq")
    Observable<CommentBqListBean> getCommentBq();

    /** 用户标签 */
    @GET("basic/getUserLabels")
    Observable<UserLabelBean> getUserLabels();

    /** 喜欢的标签 */
    @GET("basic/getUserLovedLabels")
    Observable<UserLovedLabelBean> getUserLovedLabels();

    /** 头像列表 */
    @GET("basic/getUserPhotos")
    Observable<UserPhotoBean> getUserPhotos();

    /** 印象标签（随机一批） */
    @GET("basic/getImpressionLabels")
    Observable<UserLabelBean> getImpressionLabels();

    /** 随机剧本（不同于 scriptId） */
    @GET("basic/getRandomScript")
    Observable<RandomScriptBean> getRandomScript(@Query("scriptId") int scriptId);

    /** 背景音乐 */
    @GET("basic/getBgMusics")
    Observable<BgMusicListBean> getBgMusics(@Query("page") int page);

    /** 背景图片 */
    @GET("basic/getBgImages")
    Observable<BgImageListBean> getBgImages();
}
