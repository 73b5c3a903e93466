/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer). GSYVideoPlayer is not
 * served by any registry here, and a video player is a renderer/device: this keeps the one global
 * "current player" the way the real manager does (one video plays at a time), but nothing is
 * decoded.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    /** The player that is playing (or paused) now, or null. */
    private GSYVideoView mListener;

    private String mPlayTag = "";

    private int mPlayPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Stops whatever plays and forgets its tag and list position.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView current = manager.mListener;
        manager.mListener = null;
        manager.mPlayTag = "";
        manager.mPlayPosition = -22;
        if (current != null) {
            current.onCompletion();
        }
    }

    /**
     * Pauses the current player.
     */
    public static void onPause() {
        GSYVideoView current = instance().mListener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /**
     * Resumes the current player.
     */
    public static void onResume() {
        GSYVideoView current = instance().mListener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }
}
