/*
 * Builds one viewer page in code. onCreate reads back the values newInstance stored in the
 * arguments, and onCreateView wraps a DragDiootoView. onViewCreated then wires the drag and close
 * callbacks, adds an optional overlay view, starts the image load and shows the image full size.
 * Load progress is reported by page position to an IProgress taken from a static field of the
 * hosting activity, and load completion goes to an optional done listener. Once the view exists,
 * closing by drag or by backToMin runs the drag view's shrink animation, whose end callback
 * finishes the host. The enclosing NoScrollViewPager is locked first so a page swipe cannot
 * interrupt it.
 */
package com.evvazo.evvazo.view.diooto;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.ui.activity.article.ImageDetailActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatImageDetailActivity;
import com.evvazo.evvazo.view.diooto.config.ContentViewOriginModel;
import com.evvazo.evvazo.view.diooto.interfaces.IProgress;
import com.evvazo.evvazo.view.diooto.tools.NoScrollViewPager;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DownloadProgressListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/**
 * 大图浏览的一页（放在 {@link ImageDetailActivity} / {@link ChatImageDetailActivity} 的 ViewPager 里）：
 * 一个 {@link DragDiootoView}，用 Sketch 加载图片；被点击的那张从缩略图位置放大进入，
 * 关闭时缩回，拖动可关闭。
 */
public class ImageFragment extends Fragment {

    private static final String KEY_URL = "url";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ANIMATION = "shouldShowAnimation";
    private static final String KEY_ORIGIN = "contentViewOriginModel";

    private String mUrl;
    private int mPosition;
    private boolean mShouldShowAnimation;
    private ContentViewOriginModel mOriginModel;

    private DragDiootoView mDragDiootoView;
    private SketchImageView mSketchImageView;
    private OnSkDoneClickListener mDoneListener;
    private OnSkDragClickListener mDragListener;

    /**
     * @param url                 图片地址
     * @param position            第几张
     * @param type                {@link com.evvazo.evvazo.view.diooto.config.DiootoConfig#PHOTO}
     * @param shouldShowAnimation 是否从缩略图位置放大进入（被点击的那张）
     * @param originModel         缩略图的位置
     */
    public static ImageFragment newInstance(String url, int position, int type, boolean shouldShowAnimation,
                                            ContentViewOriginModel originModel) {
        // Values go into the arguments Bundle rather than fields so the framework can restore them
        // if it recreates the fragment; the origin model is stored as a Parcelable.
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_TYPE, type);
        args.putBoolean(KEY_ANIMATION, shouldShowAnimation);
        args.putParcelable(KEY_ORIGIN, originModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(KEY_URL);
            mPosition = args.getInt(KEY_POSITION);
            mShouldShowAnimation = args.getBoolean(KEY_ANIMATION);
            // Without arguments, every field keeps its default: null url, page 0, no animation, no
            // origin.
            mOriginModel = args.getParcelable(KEY_ORIGIN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDragDiootoView = new DragDiootoView(inflater.getContext());
        // The image view is taken from the wrapper, so the listeners and loads below target the
        // same view the drag logic transforms.
        mSketchImageView = mDragDiootoView.getSketchImageView();
        return mDragDiootoView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before showToMax below, which reads it to decide whether it can animate from
        // the thumbnail.
        mDragDiootoView.setOrigin(mOriginModel);
        mDragDiootoView.setOnDragChangeListener(new DragDiootoView.OnDragChangeListener() {
            @Override
            public void onDrag(DragDiootoView dragView, float offsetX, float offsetY) {
                if (mDragListener != null) {
                    mDragListener.onDrag(dragView, offsetX, offsetY);
                }
            }

            @Override
            public void onRelease(boolean toMax, boolean toMin) {
                if (toMin) {
                    // Paging is locked as soon as a drag commits to closing, so a swipe to another
                    // page cannot interrupt the shrink animation.
                    setPagerScrollable(false);
                }
                if (mDragListener != null) {
                    mDragListener.onRelease(toMax, toMin);
                }
            }
        });
        mDragDiootoView.setOnBackToMinListener(new DragDiootoView.OnBackToMinListener() {
            @Override
            public void onBackToMin(DragDiootoView dragView) {
                // Runs when the shrink or fade finishes, so the host is closed only after the
                // animation completes.
                finishHost();
            }
        });

        if (Diooto.onProvideViewListener != null) {
            View extra = Diooto.onProvideViewListener.provideView(mPosition);
            if (extra != null) {
                // Added after the image view, so the FrameLayout draws it on top of the image.
                mDragDiootoView.addView(extra);
            }
        }

        loadImage();

        // 被点击的那张只在第一次显示时做放大动画
        boolean animate = mShouldShowAnimation && hostNeedAnimation();
        // Both conditions are needed: this page must be the clicked one, and the host must still
        // want the entry animation. The host is told straight away, before the animation runs.
        if (animate) {
            hostRefreshNeedAnimation();
        }
        // Called for every page; pages without animation are placed full size at once, and the
        // show-to-max callback fires right away.
        mDragDiootoView.showToMax(animate, new Runnable() {
            @Override
            public void run() {
                if (Diooto.onShowToMaxFinishListener != null) {
                    Diooto.onShowToMaxFinishListener.onShowToMax(mDragDiootoView, mSketchImageView);
                }
            }
        });
    }

    private void loadImage() {
        // The progress reporter comes from a static field of the host class and is attached to
        // this page by position before any load begins.
        final IProgress progress = hostProgress();
        if (progress != null) {
            progress.attach(mPosition, mDragDiootoView);
        }
        mSketchImageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
                if (progress != null) {
                    progress.onStart(mPosition);
                }
            }

            @Override
            public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull ImageAttrs imageAttrs) {
                if (progress != null) {
                    progress.onFinish(mPosition);
                }
                if (mDoneListener != null) {
                    mDoneListener.done(mSketchImageView, mPosition);
                }
            }

            @Override
            public void onError(@NonNull ErrorCause cause) {
                if (progress != null) {
                    progress.onFailed(mPosition);
                }
            }

            @Override
            public void onCanceled(@NonNull CancelCause cause) {
            }
        });
        mSketchImageView.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, int completedLength) {
                if (progress != null && totalLength > 0) {
                    // The percentage uses long arithmetic because completed*100 overflows int
                    // above about 21 MB; 30,000,000 bytes times 100 is 3e9. Example: 512,000 of
                    // 2,048,000 bytes gives 25. A total of zero or less reports nothing, which
                    // also avoids division by zero.
                    progress.onProgress(mPosition, (int) (completedLength * 100L / totalLength));
                }
            }
        });
        // When a custom loader is registered, it replaces the default load of the page url; the
        // display and progress listeners are already set on the view either way.
        if (Diooto.onLoadPhotoBeforeShowBigImageListener != null) {
            Diooto.onLoadPhotoBeforeShowBigImageListener.loadView(mSketchImageView, mPosition);
        } else {
            mSketchImageView.displayImage(mUrl);
        }
    }

    /**
     * 缩回缩略图位置，结束后关闭浏览页面
     */
    public void backToMin() {
        if (mDragDiootoView == null) {
            // Before the view exists there is nothing to animate, so the host is closed directly.
            finishHost();
            return;
        }
        // Paging is locked first so the close animation plays on this page.
        setPagerScrollable(false);
        mDragDiootoView.backToMin();
    }

    public DragDiootoView getDragDiootoView() {
        return mDragDiootoView;
    }

    public void setOnSkDoneClickListener(OnSkDoneClickListener listener) {
        mDoneListener = listener;
    }

    public void setOnSkDragClickListener(OnSkDragClickListener listener) {
        mDragListener = listener;
    }

    private void setPagerScrollable(boolean scrollable) {
        ViewParent parent = mDragDiootoView == null ? null : mDragDiootoView.getParent();
        // Only a NoScrollViewPager parent is changed; any other parent, or no view yet, leaves
        // paging as it is.
        if (parent instanceof NoScrollViewPager) {
            ((NoScrollViewPager) parent).setScrollable(scrollable);
        }
    }

    // 浏览页面（两种）的方法 ---------------------------------------------------------------

    private boolean hostNeedAnimation() {
        Activity activity = getActivity();
        if (activity instanceof ImageDetailActivity) {
            return ((ImageDetailActivity) activity).isNeedAnimationForClickPosition(mPosition);
        } else if (activity instanceof ChatImageDetailActivity) {
            return ((ChatImageDetailActivity) activity).isNeedAnimationForClickPosition(mPosition);
        }
        // Any other host never gets the entry animation.
        return false;
    }

    private void hostRefreshNeedAnimation() {
        Activity activity = getActivity();
        if (activity instanceof ImageDetailActivity) {
            ((ImageDetailActivity) activity).refreshNeedAnimationForClickPosition();
        } else if (activity instanceof ChatImageDetailActivity) {
            ((ChatImageDetailActivity) activity).refreshNeedAnimationForClickPosition();
        }
    }

    private IProgress hostProgress() {
        Activity activity = getActivity();
        if (activity instanceof ImageDetailActivity) {
            return ImageDetailActivity.iProgress;
        } else if (activity instanceof ChatImageDetailActivity) {
            return ChatImageDetailActivity.iProgress;
        }
        // Any other host gets no progress reporting.
        return null;
    }

    private void finishHost() {
        Activity activity = getActivity();
        if (activity instanceof ImageDetailActivity) {
            ((ImageDetailActivity) activity).finishView();
        } else if (activity instanceof ChatImageDetailActivity) {
            ((ChatImageDetailActivity) activity).finishView();
        } else if (activity != null) {
            // Any other activity is simply finished; a detached fragment with no activity does
            // nothing.
            activity.finish();
        }
    }

    public interface OnSkDoneClickListener {
        /** 图片加载完成 */
        void done(SketchImageView skImage, int position);
    }

    public interface OnSkDragClickListener {
        void onDrag(DragDiootoView dragView, float offsetX, float offsetY);

        /**
         * 松手
         *
         * @param toMax 弹回全屏（页面继续显示）
         * @param toMin 缩回缩略图并关闭页面
         */
        void onRelease(boolean toMax, boolean toMin);
    }
}
