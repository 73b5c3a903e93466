package com.zl.frame.utils;

import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtils {

    /**
     * Mainland mobile: 1 followed by 10 digits.
     */
    private static final Pattern MOBILE_CN = Pattern.compile("^1\\d{10}$");
    /**
     * Other countries: 5 to 15 digits.
     */
    private static final Pattern MOBILE_OTHER = Pattern.compile("^\\d{5,15}$");

    /**
     * Checks a number typed without its area code. The code may carry a "+"; "86" (or none)
     * means a mainland number.
     */
    public static boolean isMobileSimple(CharSequence phone, String areaCode) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        String code = areaCode == null ? "" : areaCode.replace("+", "").trim();
        if (code.isEmpty() || code.equals("86")) {
            return MOBILE_CN.matcher(phone).matches();
        }
        return MOBILE_OTHER.matcher(phone).matches();
    }
}
