/*
 * Full-screen activity that plays one video, whose URL arrives in the start bundle under
 * PARAM_KEY_VIDEO_URL. Once the views exist, the player is set up on that URL, set to loop and
 * started. Pause and resume callbacks pause and resume the player, and destroying the activity
 * releases every video held by GSYVideoManager. Both the cancel button and the back key leave
 * through back(), which finishes with a fade-out.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zl.frame.base.BaseActivity;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class ChatVideoDetailActivity extends BaseActivity {

    /**
     * Bundle key callers use to pass the video URL. If the key is absent, videoUrl is null.
     */
    public static String PARAM_KEY_VIDEO_URL = "videoUrl";

    @BindView(R.id.video_avd)
    SampleCoverVideo videoPlayer;
    @BindView(R.id.loading)
    ENDownloadView downloadView;
    @BindView(R.id.start)
    ENPlayView playView;

    private String videoUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_video_detail;
    }

    @Override
    public void initParams(Bundle params) {
        videoUrl = params.getString(PARAM_KEY_VIDEO_URL);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();

        initVideoView();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initView() {


    }

    private void initVideoView() {
        // Sets up the player on videoUrl. This has to happen before startPlayLogic, which plays
        // whatever was set up here.
        videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        videoPlayer.setLooping(true);
        // Hides the player controls 2000 ms after they are shown.
        videoPlayer.setDismissControlTime(2000);
        videoPlayer.startPlayLogic();
    }

    @OnClick({R.id.ib_aid_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_aid_cancel:
                back();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player that GSYVideoManager manages, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity leaves through back() and its fade-out, not the
        // default transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        finish();
        // 0 means no enter animation for the screen underneath, while the leaving screen fades
        // out.
        overridePendingTransition(0, R.anim.fade_out);
    }
}
