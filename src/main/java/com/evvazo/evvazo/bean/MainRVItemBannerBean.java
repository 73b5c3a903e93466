/*
 * Holds a single image URL, set once by the constructor and replaceable later through setUrl.
 */
package com.evvazo.evvazo.bean;

/**
 * 动态详情轮播图的一项：图片 url
 */
public class MainRVItemBannerBean {

    private String url;

    public MainRVItemBannerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
