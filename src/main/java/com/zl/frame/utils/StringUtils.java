/*
 * Null-tolerant emptiness checks for any CharSequence; whitespace counts as content.
 */
package com.zl.frame.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
