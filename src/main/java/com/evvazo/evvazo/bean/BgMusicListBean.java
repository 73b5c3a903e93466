/*
 * Holds one page of background music from BasicService.getBgMusics(page); each entry has a
 * playable url, a display name, a duration string and a local selection flag.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * basic/getBgMusics 的返回：背景音乐（分页）
 */
public class BgMusicListBean extends BaseBean {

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
        private String name;
        /** 时长，原样显示 */
        private String time;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as the stored string with no parsing, so sorting or adding durations needs the
         * caller to parse it first.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Selection is per object, not exclusive; entries from a later page are new objects and
         * start unselected.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
