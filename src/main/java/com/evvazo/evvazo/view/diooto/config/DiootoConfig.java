/*
 * Bundles the full-screen image browser's arguments into one Parcelable: the URL array, the start
 * index, the type, the immersive flag and one origin rectangle per image. Callers fill it through
 * setters and put it in an Intent. The receiver rebuilds it through CREATOR, which calls the
 * Parcel constructor. That constructor must read in the exact order writeToParcel writes: string
 * array, position, type, an immersive byte, then the typed list.
 */
package com.evvazo.evvazo.view.diooto.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览的参数：图片地址、打开时显示第几张、类型、是否沉浸式，以及每张图的缩略图位置。
 * 经 Intent 传给浏览页面。
 */
public class DiootoConfig implements Parcelable {

    /** 类型：图片 */
    public static final int PHOTO = 1;

    /**
     * May stay null; writeStringArray and createStringArray carry a null array through as null.
     */
    private String[] imageUrls;
    private int position;
    /**
     * Defaults to PHOTO, the only type constant defined here.
     */
    private int type = PHOTO;
    private boolean immersive;
    /**
     * The setter and getter pass this list by reference, so the caller and the config share one
     * instance.
     */
    private List<ContentViewOriginModel> contentViewOriginModels = new ArrayList<>();

    public DiootoConfig() {
    }

    protected DiootoConfig(Parcel in) {
        imageUrls = in.createStringArray();
        position = in.readInt();
        type = in.readInt();
        // immersive travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        immersive = in.readByte() != 0;
        // Each element is rebuilt through ContentViewOriginModel.CREATOR.
        contentViewOriginModels = in.createTypedArrayList(ContentViewOriginModel.CREATOR);
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public List<ContentViewOriginModel> getContentViewOriginModels() {
        return contentViewOriginModels;
    }

    public void setContentViewOriginModels(List<ContentViewOriginModel> contentViewOriginModels) {
        this.contentViewOriginModels = contentViewOriginModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(imageUrls);
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeByte((byte) (immersive ? 1 : 0));
        dest.writeTypedList(contentViewOriginModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiootoConfig> CREATOR = new Creator<DiootoConfig>() {
        @Override
        public DiootoConfig createFromParcel(Parcel in) {
            return new DiootoConfig(in);
        }

        @Override
        public DiootoConfig[] newArray(int size) {
            return new DiootoConfig[size];
        }
    };
}
