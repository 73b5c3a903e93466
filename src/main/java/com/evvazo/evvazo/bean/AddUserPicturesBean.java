/*
 * Carries the pictures that UserService.addUserPicture reports as stored, each pairing its new id
 * with its url; data is null until set, so check it before iterating.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * user/addUserPicture 的返回：新存的照片
 */
public class AddUserPicturesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The id to pass as pictureId to deleteUserPicture.
         */
        private int id;
        private String url;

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
    }
}
