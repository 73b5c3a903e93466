/*
 * Plays an animated GIF version of a PNG image twice inside an ImageView. It then puts the still
 * image back and shows a companion view that stays hidden during playback.
 */
package com.evvazo.evvazo.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zl.frame.loader.LoaderManager;

public class GlideUtil {

    public static void playGifTwice(Activity activity, String url, ImageView ivPhoto, ImageView ivHide) {
        try {
            ivHide.setVisibility(View.GONE);
            // The GIF address is the text before the first ".png" plus ".gif", so "pic/a.png"
            // becomes "pic/a.gif".
            String gifUrl = url.split("\\.png")[0] + ".gif";
            // The current drawable serves as the placeholder, so the still image stays visible
            // while the GIF loads.
            Glide.with(activity).asGif().load(gifUrl).placeholder(ivPhoto.getDrawable())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, final Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.setLoopCount(2);//设置播放2次
                            // When both loops finish, the original URL is loaded back through
                            // LoaderManager and ivHide reappears.
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    LoaderManager.getLoader().loadNet(ivPhoto, url, null);
                                    ivHide.setVisibility(View.VISIBLE);
                                }
                            });

                            // Returning false in both callbacks lets Glide itself put the result
                            // or the error into ivPhoto.
                            return false;
                        }
                    }).into(ivPhoto);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
