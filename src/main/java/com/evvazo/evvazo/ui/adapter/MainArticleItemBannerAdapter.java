/*
 * Displays each banner item's image from its URL and resizes the banner to fit. onBindView starts
 * a Sketch load for each position, with image_error as both loading and error image. When a load
 * completes, the listener scales the image height to the screen width and records it in heights
 * under that position. The first completed load also posts a call to updateHeight, so the banner's
 * own height matches that image. getHeights hands the recorded values to other code, and the
 * banner given to the constructor must sit in a LinearLayout because updateHeight casts its layout
 * params.
 */
package com.evvazo.evvazo.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.MainRVItemBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.zl.frame.ZApplication;
import com.zl.frame.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public class MainArticleItemBannerAdapter extends BannerAdapter<MainRVItemBannerBean, MainArticleItemBannerAdapter.ImageTitleHolder> {

    /**
     * The banner view whose height is changed; it is held so the load callback can resize it.
     */
    private Banner banner;
    /**
     * Scaled image height for each adapter position, filled in as loads complete; a position whose
     * load has not finished has no entry.
     */
    private HashMap<Integer, Integer> heights;
    /**
     * Cleared only when the posted resize runs, so the banner takes the height of the first
     * completed image rather than of later ones.
     */
    private boolean isFirst = true;

    public MainArticleItemBannerAdapter(List<MainRVItemBannerBean> mDatas, Banner banner) {
        super(mDatas);
        this.banner = banner;
        heights = new HashMap<>();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viryewType) {
        ImageTitleHolder holder = new ImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_banner, parent, false));
        return holder;
    }

    @Override
    public void onBindView(ImageTitleHolder holder, MainRVItemBannerBean data, final int position, int size) {
        DisplayOptions options = new DisplayOptions();
        options.setLoadingImage(R.drawable.image_error);
        options.setErrorImage(R.drawable.image_error);
        holder.imageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs) {
                // Keeps the image's aspect ratio at full screen width, and multiplying before
                // dividing avoids truncating the ratio in integer math: a 1440×720 image on a
                // 1080-pixel-wide screen gives 720 × 1080 / 1440 = 540.
                int imgHeight = imageAttrs.getHeight() * ScreenUtils.getScreenWidth() / imageAttrs.getWidth();
                heights.put(position, imgHeight);
                if (isFirst) {
                    // Posting defers the layout change until after the current callback, running
                    // it from the view's message queue on the UI thread.
                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateHeight(imgHeight);
                            isFirst = false;
                        }
                    });
                }
            }

            @Override
            public void onError(ErrorCause errorCause) {

            }

            @Override
            public void onCanceled(CancelCause cause) {

            }
        });
        Sketch.with(ZApplication.getInstance())
                .display(data.getUrl(), holder.imageView)
                .options(options)
                .commit();
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public SketchImageView imageView;

        public ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_aimb_bg);
        }
    }

    public HashMap<Integer, Integer> getHeights() {
        return heights;
    }

    public void updateHeight(int height) {
        // Throws ClassCastException if the banner's parent does not supply LinearLayout params;
        // setting the params again makes the banner request a new layout with the new height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = height;
        banner.setLayoutParams(layoutParams);
    }
}
