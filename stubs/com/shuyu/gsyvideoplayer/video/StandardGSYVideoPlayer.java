/*
 * Stand-in for GSYVideoPlayer's video.StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer).
 * GSYVideoPlayer is not served by any registry here, and a video player is a renderer/device: this
 * is a FrameLayout with a cover area and play controls built in code (or taken from a subclass
 * layout, see GSYVideoControlView); startPlayLogic moves it to "playing" and reports the
 * callbacks, but nothing is decoded.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
