package com.evvazo.evvazo.utils;

import java.util.List;

/**
 * 描述：List 工具类
 */
public class ListUtil {

    /**
     * True for null or an empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * Joins the items with the separator, with none at the end: [1, 3] and ";" give "1;3". A null
     * or empty list gives "".
     */
    public static String listToString(List<Integer> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
