package com.evvazo.evvazo.utils;

import java.util.Locale;

/**
 * 描述：根据文件后缀（或 mime 类型）判断媒体类型：图片 / 视频 / 音频
 * <p>
 * Works on local paths and on URLs; a query or fragment after the name is ignored. A value such
 * as "image/jpeg" is read as a mime type.
 */
public class MediaTypeUtil {

    private static final String[] PIC = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};
    private static final String[] VIDEO = {"mp4", "3gp", "3gpp", "mov", "avi", "mkv", "webm", "flv", "wmv", "m4v", "ts", "mpg", "mpeg"};
    private static final String[] VOICE = {"mp3", "aac", "amr", "wav", "m4a", "ogg", "flac", "wma", "opus"};

    public static boolean isPic(String path) {
        return is(path, "image/", PIC);
    }

    public static boolean isVideo(String path) {
        return is(path, "video/", VIDEO);
    }

    public static boolean isVoice(String path) {
        return is(path, "audio/", VOICE);
    }

    private static boolean is(String path, String mimePrefix, String[] extensions) {
        if (path == null) {
            return false;
        }
        String value = path.trim().toLowerCase(Locale.US);
        if (value.startsWith(mimePrefix)) {
            return true;
        }
        String extension = getExtension(value);
        for (String e : extensions) {
            if (e.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text after the last '.' of the last path segment, without query or fragment; "" when
     * there is none.
     */
    private static String getExtension(String path) {
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String name = path.substring(0, end);
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1);
    }
}
