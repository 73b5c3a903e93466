/*
 * Holds the short user record from sign-in, registration or a lookup: id, nickname, photo URL,
 * token, sex code and phone. Unlike UserInfoBean.DataBean, it has a setter for phone and no follow
 * or count fields. Every accessor is a plain read or write.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * 登录/注册/user/getUserSimpleById 的返回
 */
public class UserSimpleInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The id reads 0 if it is never set.
         */
        private int id;
        private String nickName;
        private String photoUrl;
        /**
         * The token is kept exactly as set; no expiry or format is checked here.
         */
        private String token;
        private int sex;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
