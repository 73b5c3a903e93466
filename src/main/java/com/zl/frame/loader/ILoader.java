package com.zl.frame.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载接口. Options may be null: then no placeholder and no error image are set.
 */
public interface ILoader {

    void init(Context context);

    /**
     * Loads a network image (http url) into the view.
     */
    void loadNet(ImageView target, String url, Options options);

    /**
     * Loads a content/file/http Uri into the view.
     */
    void loadUri(ImageView target, Uri uri, Options options);

    class Options {
        /**
         * Drawable shown while loading, 0 for none.
         */
        public int loadingResId;
        /**
         * Drawable shown when loading fails, 0 for none.
         */
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
