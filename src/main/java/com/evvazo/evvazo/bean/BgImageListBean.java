/*
 * Lists background images from BasicService.getBgImages, which takes no page parameter; each entry
 * pairs a full-size url with a thumb, plus a local selection flag.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * basic/getBgImages 的返回：声卡背景图
 */
public class BgImageListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String url;
        private String thumb;
        /** 本地选中状态 */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Does not clear other entries; keeping a single image selected is up to the caller, and a
         * fresh object starts unselected.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
