/*
 * Stand-in for GSYVideoPlayer's video.base.GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer).
 * GSYVideoPlayer is not served by any registry here; a video player is a renderer/device, so the
 * stand-in never decodes. This level adds the lazy set-up the app uses and getCurrentPlayer().
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.GSYVideoPlayer;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the source for a later startPlayLogic (list rows set up many players, one plays).
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /**
     * The player that plays for this view (the real library may switch to a fullscreen copy;
     * the stand-in has no fullscreen, so it is always this one).
     */
    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) this;
    }
}
