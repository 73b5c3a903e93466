package com.zl.frame.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * ILoader on Glide. Each load is tied to the view's context, so Glide drops it when that screen
 * goes away.
 */
public class GlideLoader implements ILoader {

    @Override
    public void init(Context context) {
        // Glide sets itself up on first use; creating it here moves that cost to app start.
        Glide.get(context);
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        apply(Glide.with(target.getContext()).load(url), options).into(target);
    }

    @Override
    public void loadUri(ImageView target, Uri uri, Options options) {
        apply(Glide.with(target.getContext()).load(uri), options).into(target);
    }

    private static RequestBuilder<Drawable> apply(RequestBuilder<Drawable> builder, Options options) {
        if (options == null) {
            return builder;
        }
        RequestOptions requestOptions = new RequestOptions();
        if (options.loadingResId != 0) {
            requestOptions = requestOptions.placeholder(options.loadingResId);
        }
        if (options.loadErrorResId != 0) {
            requestOptions = requestOptions.error(options.loadErrorResId);
        }
        return builder.apply(requestOptions);
    }
}
