/*
 * Collects viewer settings into one DiootoConfig through chained calls, then hands that config to
 * one of two viewer activities. Some calls read earlier settings, so call order matters. position
 * must come before views2, which uses the header count it sets. urls and position must both come
 * before views3, which sizes its list from the urls and marks the chosen index. The static
 * listeners are not part of the config: ImageFragment reads them directly for every page, so a
 * listener set here applies to whichever viewer opens next.
 */
package com.evvazo.evvazo.view.diooto;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.ui.activity.article.ImageDetailActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatImageDetailActivity;
import com.evvazo.evvazo.view.diooto.config.ContentViewOriginModel;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * 大图浏览的入口（链式设置后启动浏览页面）：
 * <pre>
 * new Diooto(activity).urls(urls).type(DiootoConfig.PHOTO).immersive(true).position(index, 0)
 *         .views2(views)  // 或 .views3(view)
 *         .loadPhotoBeforeShowBigImage(listener)
 *         .start(fragment, article);  // 或 .startToChatImgDetail(activity)
 * </pre>
 * 监听是静态的，浏览页面结束（finishView）时全部置空。
 */
public class Diooto {

    /** 浏览页面结束时回调当前页 */
    public static OnFinishListener onFinishListener;
    /** 每页由它把图片加载进 SketchImageView；为 null 时直接加载 urls 里对应的地址 */
    public static OnLoadPhotoBeforeShowBigImageListener onLoadPhotoBeforeShowBigImageListener;
    /** 某页放大到全屏后回调 */
    public static OnShowToMaxFinishListener onShowToMaxFinishListener;
    /** 每页可额外叠加一个 View（如说明文字） */
    public static OnProvideViewListener onProvideViewListener;

    private final Activity mActivity;
    /**
     * The single config filled by every chained call and passed to the start methods; calling a
     * start method twice passes the same object again.
     */
    private final DiootoConfig mConfig = new DiootoConfig();
    /**
     * Only views2 reads it, and it stays 0 unless position is called first.
     */
    private int mHeaderSize;

    public Diooto(Activity activity) {
        mActivity = activity;
    }

    public Diooto urls(String[] imageUrls) {
        mConfig.setImageUrls(imageUrls);
        return this;
    }

    /**
     * @param type {@link DiootoConfig#PHOTO}
     */
    public Diooto type(int type) {
        mConfig.setType(type);
        return this;
    }

    public Diooto immersive(boolean immersive) {
        mConfig.setImmersive(immersive);
        return this;
    }

    /**
     * @param position   打开时显示第几张
     * @param headerSize views2 传入的 View 里排在图片前面、不是图片的个数（跳过）
     */
    public Diooto position(int position, int headerSize) {
        mConfig.setPosition(position);
        mHeaderSize = headerSize;
        return this;
    }

    /**
     * 每张图对应的缩略图 View（按顺序），大图从各自的缩略图放大、缩回
     */
    public Diooto views2(View... views) {
        List<ContentViewOriginModel> models = new ArrayList<>();
        // Example: five views with headerSize 1 give four models, from views[1] to views[4]. Model
        // i matches image i only if the views after the headers line up with the urls.
        for (int i = mHeaderSize; i < views.length; i++) {
            models.add(ContentViewOriginModel.from(views[i]));
        }
        mConfig.setContentViewOriginModels(models);
        return this;
    }

    /**
     * 只有被点击的那张图有缩略图 View：它对应 position，其他图没有原位置（淡入淡出）
     */
    public Diooto views3(View view) {
        List<ContentViewOriginModel> models = new ArrayList<>();
        // If urls was not set, the list stays empty.
        int count = mConfig.getImageUrls() == null ? 0 : mConfig.getImageUrls().length;
        for (int i = 0; i < count; i++) {
            // Example: three urls and position 1 give from(null), from(view), from(null).
            models.add(ContentViewOriginModel.from(i == mConfig.getPosition() ? view : null));
        }
        mConfig.setContentViewOriginModels(models);
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        // Stored in the static field rather than the config, so it also affects any other viewer
        // opened before the field is cleared.
        onLoadPhotoBeforeShowBigImageListener = listener;
        return this;
    }

    /**
     * 打开文章图片浏览页（带文章信息和点赞/评论），结果回到 fragment（为 null 时回到 Activity）
     */
    public void start(Fragment fragment, ArticleListBean.DataBean articleBean) {
        // Nothing checks here whether urls or views were set; the config is passed as it stands.
        ImageDetailActivity.startImageActivity(mActivity, fragment, mConfig, articleBean);
    }

    /**
     * 打开只看图片的浏览页（聊天图片、个人照片）
     */
    public void startToChatImgDetail(Activity activity) {
        // Uses the activity passed here, not the one given to the constructor.
        ChatImageDetailActivity.startImageActivity(activity, mConfig);
    }

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView sketchImageView, int position);
    }

    public interface OnFinishListener {
        void finish(DragDiootoView dragDiootoView);
    }

    public interface OnShowToMaxFinishListener {
        void onShowToMax(DragDiootoView dragDiootoView, SketchImageView sketchImageView);
    }

    public interface OnProvideViewListener {
        /** 返回要叠加在第 position 页上的 View，null 表示不加 */
        View provideView(int position);
    }
}
