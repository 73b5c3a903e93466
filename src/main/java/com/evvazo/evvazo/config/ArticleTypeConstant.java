package com.evvazo.evvazo.config;

/**
 * 描述：动态类型常量
 */

public class ArticleTypeConstant {

    /**
     * Picture types equal the picture count (1 to 4); text uses -1, outside that range.
     */
    public static final int TEXT=-1;//文字
    public static final int PIC_ONE=1;//一张照片
    public static final int PIC_TWO=2;//两张照片
    public static final int PIC_THREE=3;//三张照片
    public static final int PIC_FOUR=4;//四张照片
    public static final int VIDEO=11;//视频
    public static final int AUDIO=21;//音频

}
