package com.zl.frame.utils;

/**
 * 手机号工具
 */
public class PhoneUtils {

    /**
     * Groups an 11-digit number as "138 1234 5678" for display; other values are returned as
     * given ("" for null).
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
