/*
 * Counts how often s occurs in source, restarting each search one character after the last match,
 * so overlapping hits count: "aaa" with "aa" gives 2.
 */
package com.evvazo.evvazo.utils;

/**
 * 统计工具类
 */
public class StatisticsUtil {

    public static int getStringCountFormString(String source, String s) {
        int count = 0;
        int index = source.indexOf(s);
        while (index != -1) {
            count++;
            source = source.substring(index+1);
            index = source.indexOf(s);
        }
        return count;
    }
}
