/*
 * Keeps one in-memory token string in a lazily created singleton; the value is null until set and
 * lasts only while the process runs.
 */
package com.evvazo.evvazo.config;

/**
 * 描述：内存缓存
 */

public class CachCenter {


    private static CachCenter cachCenter;

    private String qiNiuToken;


    private CachCenter() {

    }

    public static CachCenter getInstance() {
        if (null == cachCenter) {
            cachCenter = new CachCenter();
        }
        return cachCenter;
    }

    public String getQiNiuToken() {
        return qiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        this.qiNiuToken = qiNiuToken;
    }
}
