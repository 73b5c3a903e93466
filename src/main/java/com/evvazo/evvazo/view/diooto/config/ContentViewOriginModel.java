/*
 * Records the on-screen rectangle of a view in pixels and carries it across an Intent as a
 * Parcelable. from takes left and top from getLocationOnScreen and the size from
 * getWidth/getHeight. The Parcel constructor reads the four ints in the same order writeToParcel
 * writes them: left, top, width, height. hasOrigin requires both sizes to be positive.
 */
package com.evvazo.evvazo.view.diooto.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 被点击的缩略图在屏幕上的位置和大小（px），大图从这里放大、关闭时缩回这里。
 * 宽或高为 0 表示没有原位置，大图直接淡入淡出。
 */
public class ContentViewOriginModel implements Parcelable {

    private int left;
    private int top;
    private int width;
    private int height;

    public ContentViewOriginModel() {
    }

    /**
     * 取 view 当前在屏幕上的位置；view 为 null 时没有原位置
     */
    public static ContentViewOriginModel from(View view) {
        // A null view leaves all four fields at 0, so hasOrigin reports no origin.
        ContentViewOriginModel model = new ContentViewOriginModel();
        if (view != null) {
            int[] location = new int[2];
            // Fills location[0] with x and location[1] with y, measured from the screen rather
            // than the parent; a view that has not been laid out yet reports width and height 0.
            view.getLocationOnScreen(location);
            model.left = location[0];
            model.top = location[1];
            model.width = view.getWidth();
            model.height = view.getHeight();
        }
        return model;
    }

    protected ContentViewOriginModel(Parcel in) {
        // Parcel values are positional, so this read order must mirror writeToParcel exactly or
        // every field shifts.
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** 是否有原位置 */
    public boolean hasOrigin() {
        // Example: a 120x0 view gives false, so a zero in either dimension means no origin.
        return width > 0 && height > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentViewOriginModel> CREATOR = new Creator<ContentViewOriginModel>() {
        @Override
        public ContentViewOriginModel createFromParcel(Parcel in) {
            return new ContentViewOriginModel(in);
        }

        @Override
        public ContentViewOriginModel[] newArray(int size) {
            return new ContentViewOriginModel[size];
        }
    };
}
