/*
 * A GSY video player that shows a cover image, which Glide decodes from the frame one second into
 * the video. loadCoverImage creates the cover ImageView once, hands it to the player as its
 * thumbnail, and reloads the frame on each call.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的视频播放器：封面取视频第 1 秒的画面（Glide 解码），放在播放器的封面区域。
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /** 取封面帧的时间点（微秒） */
    private static final long COVER_FRAME_MICROS = 1000000L;

    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载封面
     *
     * @param url 视频地址（网络地址或本地 uri）
     * @param res 加载中和加载失败时显示的图片
     */
    public void loadCoverImage(String url, int res) {
        // Created on the first call and reused after that, so later calls only replace the image.
        if (mCoverImage == null) {
            mCoverImage = new ImageView(getContext());
            mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(mCoverImage);
        }
        // Loads through the application context; the same drawable serves as both placeholder and
        // error image.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(COVER_FRAME_MICROS)
                        .centerCrop()
                        .error(res)
                        .placeholder(res))
                .load(url)
                .into(mCoverImage);
    }
}
