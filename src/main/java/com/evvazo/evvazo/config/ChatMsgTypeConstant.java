/*
 * Integer codes for chat message types. Media kinds come in pairs with an odd code for sending and
 * an even code for receiving. Codes 100 and 101 mark hint lines, and codes 1001 to 1007 mark the
 * staged steps named below.
 */
package com.evvazo.evvazo.config;

/**
 * 描述：聊天消息类型
 */

public class ChatMsgTypeConstant {

    /**
     * Each send code is one less than its receive code, so send = receive - 1 holds for every pair
     * here, for example IMAGE_SEND 3 and IMAGE_RECEIVE 4.
     */
    public static final int TEXT_SEND = 1;//发送文字
    public static final int TEXT_RECEIVE = 2;//文字

    public static final int IMAGE_SEND = 3;//发送照片
    public static final int IMAGE_RECEIVE = 4;//照片

    public static final int VIDEO_SEND = 5;//发送视频
    public static final int VIDEO_RECEIVE = 6;//视频

    public static final int FILE_SEND = 7;//发送文件
    public static final int FILE_RECEIVE = 8;//文件

    public static final int AUDIO_SEND = 9;//发送语音
    public static final int AUDIO_RECEIVE = 10;//语音消息

    public static final int SENSITIVE_WORDS = 100;//提示语
    public static final int TEXT_HINT = 101;//文字提示语

    public static final int FIRST_IMPRESSION = 1001;//第一印象
    public static final int EXCHANGE_PHOTO = 1002;//交换照片
    public static final int SECOND_IMPRESSION = 1003;//第二印象
    public static final int UNLOCK_VOICE = 1004;//解锁语音
    public static final int UNLOCK_VIDEO = 1005;//解锁视频
    public static final int UNLOCK_TEST = 1006;//解锁问答
    public static final int CONFIRM_RELATIONSHIP = 1007;//确立关系

}
