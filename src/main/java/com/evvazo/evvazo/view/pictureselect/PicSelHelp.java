/*
 * Wraps PictureSelector so callers open the gallery or a preview with one call. Both open
 * overloads build a PictureSelectionModel that differs in MIME filter and limits, then hand it to
 * forResult. forResult seeds any earlier selection and forwards the result to OnDoneListener,
 * ignoring cancel. A single shared GlideEngine loads images for these screens, checking the
 * Context with ActivityCompatHelper before each Glide call.
 */
package com.evvazo.evvazo.view.pictureselect;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择（PictureSelector）：打开相册选图片/视频，选完把结果交给 {@link OnDoneListener}；
 * 也可以预览已选的图片/视频。
 */
public class PicSelHelp {

    /** 不指定数量时最多选几个（发布动态、聊天） */
    public static final int DEFAULT_MAX_SELECT = 4;

    private PicSelHelp() {
    }

    /**
     * 选图片或视频（视频最多 1 个，不能和图片同时选），最多 {@link #DEFAULT_MAX_SELECT} 个
     *
     * @param selected 已选的，打开时保持选中；结果是完整的新选择
     */
    public static void open(Activity activity, List<LocalMedia> selected, OnDoneListener listener) {
        // The cast picks the Context overload of PictureSelector.create.
        PictureSelectionModel model = PictureSelector.create((Context) activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(DEFAULT_MAX_SELECT)
                .setMaxVideoSelectNum(1);
        forResult(model, selected, listener);
    }

    /**
     * 只选图片，最多 maxSelect 张
     *
     * @param selected 已选的，可为 null
     */
    public static void open(Activity activity, List<LocalMedia> selected, int maxSelect, OnDoneListener listener) {
        PictureSelectionModel model = PictureSelector.create((Context) activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(maxSelect);
        forResult(model, selected, listener);
    }

    private static void forResult(PictureSelectionModel model, List<LocalMedia> selected, final OnDoneListener listener) {
        // Null skips seeding, so the gallery opens with nothing pre-checked.
        if (selected != null) {
            model.setSelectedData(selected);
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The library's ArrayList is passed straight through; a null listener drops the
                // result.
                if (listener != null) {
                    listener.done(result);
                }
            }

            // Cancelling never calls the listener, so callers keep their previous selection.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 从第 position 个开始全屏预览网格里已选的图片/视频（删除用网格上的删除按钮）
     */
    public static void edit(Activity activity, GridImageAdapter adapter, int position) {
        // Previews a copy of the adapter's list, so adding or removing entries there does not
        // change the adapter; false is the library's display-delete flag.
        PictureSelector.create((Context) activity)
                .openPreview()
                .setImageEngine(GlideEngine.INSTANCE)
                .startActivityPreview(position, false, new ArrayList<>(adapter.getData()));
    }

    public interface OnDoneListener {
        void done(ArrayList<LocalMedia> result);
    }

    /**
     * 相册里加载图片用 Glide
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * Has no fields, so one shared instance serves every selector call.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Skips the load when the Context's Activity is no longer usable, since Glide.with
            // rejects a destroyed Activity.
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Album covers decode as a Bitmap at 180x180 px, center-cropped, with image_error as
            // placeholder; grid thumbnails below do the same at 200x200 px.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                    .placeholder(R.drawable.image_error).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).override(200, 200).centerCrop()
                    .placeholder(R.drawable.image_error).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
