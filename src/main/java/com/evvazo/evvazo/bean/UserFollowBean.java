/*
 * Lists users offered for following. Each DataBean pairs an id, photo and nickname with a local
 * check flag that a caller can flip.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * addressBook/getRecommendFollow 的返回：推荐关注的用户
 */
public class UserFollowBean extends BaseBean {

    /**
     * Null until setData runs; element order is kept as set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The user id reads 0 if it is never set.
         */
        private int id;
        private String photoUrl;
        private String nickName;
        /** 本地：是否已关注 */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
