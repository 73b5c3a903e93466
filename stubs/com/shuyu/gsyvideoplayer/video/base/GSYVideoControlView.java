/*
 * Stand-in for GSYVideoPlayer's video.base.GSYVideoControlView (com.shuyu.gsyvideoplayer).
 * GSYVideoPlayer is not served by any registry here. The control layer of the stand-in player: a
 * cover (thumb) area, a start button, a loading view, a top bar (back, title) and a bottom bar
 * (fullscreen). A subclass may return a layout from getLayoutId(); its views are then taken by the
 * conventional id names (thumb, start, loading, layout_top, back, title, layout_bottom,
 * fullscreen) and whatever it lacks is built in code. With no layout everything is built in code.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public abstract class GSYVideoControlView extends GSYVideoView {

    // Set in init(), which runs inside the super constructor: these fields must have no initializer.
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    /** Delay before the controls hide while playing, in ms. */
    protected int mDismissControlTime = 2500;

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setControlsVisible(false);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout of the player's own views; 0 builds them in code.
     */
    public int getLayoutId() {
        // Returns 0, so unless a subclass overrides it, every control is built in code. In
        // GSYVideoPlayer this method is abstract and StandardGSYVideoPlayer returns its own
        // layout.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflate(context, layoutId, this);
        }
        View thumb = findByName("thumb");
        if (thumb instanceof RelativeLayout) {
            mThumbImageViewLayout = (RelativeLayout) thumb;
        } else {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        View top = findByName("layout_top");
        if (top instanceof ViewGroup) {
            mTopContainer = (ViewGroup) top;
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 48), Gravity.TOP));
            mTopContainer = bar;
        }
        View back = findByName("back");
        if (back instanceof ImageView) {
            mBackButton = (ImageView) back;
        } else {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mBackButton.setVisibility(GONE);
            int size = CommonUtil.dip2px(context, 48);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        }
        View title = findByName("title");
        if (title instanceof TextView) {
            mTitleTextView = (TextView) title;
        } else {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            int pad = CommonUtil.dip2px(context, 12);
            mTitleTextView.setPadding(pad, 0, pad, 0);
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        View bottom = findByName("layout_bottom");
        if (bottom instanceof ViewGroup) {
            mBottomContainer = (ViewGroup) bottom;
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 40), Gravity.BOTTOM));
            mBottomContainer = bar;
        }
        View fullscreen = findByName("fullscreen");
        if (fullscreen instanceof ImageView) {
            mFullscreenButton = (ImageView) fullscreen;
        } else {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            int size = CommonUtil.dip2px(context, 40);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(size, size));
        }

        mStartButton = findByName("start");
        if (mStartButton == null) {
            mStartButton = new ENPlayView(context);
            int size = CommonUtil.dip2px(context, 56);
            addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
        }
        mLoadingProgressBar = findByName("loading");
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ENDownloadView(context);
            int size = CommonUtil.dip2px(context, 28);
            addView(mLoadingProgressBar, new LayoutParams(size, size, Gravity.CENTER));
        }

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        // A tap anywhere on the player only runs the UI toggle here. GSYVideoPlayer also reads
        // drag gestures on the video for seeking, volume and brightness, which this stub ignores.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
        updateControls();
    }

    private View findByName(String name) {
        // Views are found by id name in the app's package, not by the library's own ids. A
        // subclass layout must use these names, or the matching control is built in code instead.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /**
     * Start button: starts, pauses or resumes, depending on the state.
     */
    protected void clickStartIcon() {
        // There is no check for an empty source before starting, unlike GSYVideoPlayer, which logs
        // an error and returns.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            onVideoResume();
        }
    }

    /**
     * A tap on the video area shows the controls again (they hide after the dismiss time while
     * playing).
     */
    protected void onClickUiToggle() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
        }
        // Always shows the controls. In StandardGSYVideoPlayer a tap toggles them, so it hides
        // controls that are already showing.
        setControlsVisible(true);
        scheduleDismissControl();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, title);
        mTitleTextView.setText(mTitle);
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateControls();
    }

    private void updateControls() {
        if (mStartButton == null) {
            return;
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        int icon = playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(icon);
        } else {
            // An ENPlayView start button gets the platform play or pause drawable as its
            // background. StandardGSYVideoPlayer instead animates it with play() and pause().
            mStartButton.setBackgroundResource(icon);
        }
        // The loading view is only shown or hidden. StandardGSYVideoPlayer also calls start() on
        // an ENDownloadView so that it animates.
        mLoadingProgressBar.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? VISIBLE : GONE);
        setControlsVisible(true);
        if (playing) {
            scheduleDismissControl();
        } else {
            removeCallbacks(mDismissControlTask);
        }
    }

    private void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? INVISIBLE : visibility);
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    private void scheduleDismissControl() {
        removeCallbacks(mDismissControlTask);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, mDismissControlTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mDismissControlTask);
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    /**
     * Puts a view (usually an ImageView holding the cover) into the thumb area.
     */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
