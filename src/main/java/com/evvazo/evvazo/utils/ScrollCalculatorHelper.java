package com.evvazo.evvazo.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 描述：列表中视频的自动播放
 * <p>
 * When the list stops scrolling, the first video player (the view with id playId in a visible
 * row, a SampleCoverVideo) whose vertical centre on screen lies between rangeTop and rangeBottom
 * starts playing. The one that was playing is released when another one starts, when it leaves
 * that band, or when its row scrolls out of the visible range.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;

    private int firstVisible = RecyclerView.NO_POSITION;
    private int lastVisible = RecyclerView.NO_POSITION;

    /**
     * The player this helper started, and the adapter position of its row.
     */
    private StandardGSYVideoPlayer playingPlayer;
    private int playingPosition = RecyclerView.NO_POSITION;

    /**
     * @param playId      id of the player view inside a row
     * @param rangeTop    top of the play band, in screen pixels
     * @param rangeBottom bottom of the play band, in screen pixels
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    /**
     * Keeps the visible range; releases the started player once its row is out of it.
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        if (playingPlayer != null
                && (playingPosition < firstVisibleItem || playingPosition > lastVisibleItem)) {
            release();
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null || firstVisible == RecyclerView.NO_POSITION) {
            return;
        }
        for (int position = firstVisible; position <= lastVisible; position++) {
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView == null) {
                continue;
            }
            View child = itemView.findViewById(playId);
            if (!(child instanceof StandardGSYVideoPlayer) || !isInPlayRange(child)) {
                continue;
            }
            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) child;
            if (player == playingPlayer && position == playingPosition
                    && GSYVideoManager.instance().getPlayPosition() == position) {
                // 已在播放
                return;
            }
            release();
            playingPlayer = player;
            playingPosition = position;
            player.startPlayLogic();
            return;
        }
        // 播放区内没有视频：停止之前的
        release();
    }

    /**
     * True when the view is shown and the centre of its on-screen rect is inside the band.
     */
    private boolean isInPlayRange(View player) {
        Rect rect = new Rect();
        if (!player.isShown() || !player.getGlobalVisibleRect(rect)) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int centre = location[1] + player.getHeight() / 2;
        return centre >= rangeTop && centre <= rangeBottom;
    }

    private void release() {
        if (playingPlayer != null) {
            playingPlayer = null;
            playingPosition = RecyclerView.NO_POSITION;
            GSYVideoManager.releaseAllVideos();
        }
    }
}
