/*
 * Shared constants: a base path, a page size kept as the text "20", two timing values, and a
 * loading message with its font size.
 */
package com.evvazo.evvazo.config;

/**
 * 各种全局常量
 */
public class AppConstant {

    public static String BASE_PATH = "Zccloud";

    public static final String PAGE_COUNT = "20";
    public static final int TIME_GET_VERCODE = 1000 * 60;
    public static final int TIME_GET_VERCODE_INTERVAL = 1000;
    public static final String LOADING_MESSAGE = "正在加载";
    public static final int LOADING_MESSAGE_FONT = 24;
}
