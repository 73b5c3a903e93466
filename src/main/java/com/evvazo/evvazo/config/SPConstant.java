/*
 * Key names for SharedPreferences entries: login state, user profile fields, reload flags, dialog
 * hints, mode switches and cached home page content. Every key here is a non-final static field,
 * so any code can reassign it at runtime, and the stored entry then moves with it.
 */
package com.evvazo.evvazo.config;

/**
 * 各种Sharepreference 的key常量
 */
public class SPConstant {


    /**
     * Values are key names only; the types and meanings of the stored values are set by the code
     * that reads and writes them, so one key must keep one value type.
     */
    public static String IS_LOGIN = "is_login";
    public static String USER_ID = "user_id";
    public static String TOKEN = "token";
    public static String PHONE = "phone";
    public static String USER_NICK_NAME = "nick_name";
    public static String PHOTO_URL = "photo_url";
    public static String SEX = "sex";
    public static String NEED_RELOAD_MAIN = "need_reload_main";
    public static String NEED_RELOAD_USER_HOME = "need_reload_user_home";
    public static String IS_YOUNG_MODE = "is_young_mode";
    public static String NEED_SHOW_SHARE = "need_show_share";
    public static String NEED_SPLASH_AGREE_YS_DIALOG_HINT="need_splash_agree_ys_dialog_hint";
    public static String RECORD_MODE="record_mode";//视频录制模式
    public static String NEED_CHOOSE_RECORD_MODE_DIALOG_HINT = "need_choose_record_mode_dialog_hint";
    public static String IS_OPEN_GXHGGTJ="is_open_gxhggtj";
    public static String IS_OPEN_GXHNRTJ="is_open_gxhnrtj";

    //由两个id拼接的缓存key格式
    public static String TEMP_WITH = "temp_for_%d_and_%d";

    public static String ARTICLE_LABEL_HISTORY = "article_label_history22";

    /**
     * These two keys name stored copies of home page content, kept apart from the plain flags
     * above.
     */
    public static String CACHE_FOR_HOMEPAGE_ARTICLE="cache_for_homepage_article";
    public static String CACHE_FOR_HOMEPAGE_SHENGKA="cache_for_homepage_shengka";

    public static String CACHE_FOR_SHENGKA_COMMENT_BQ ="cache_for_shengka_comment_bq";

}
