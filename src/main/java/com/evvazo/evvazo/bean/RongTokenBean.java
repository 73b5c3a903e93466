/*
 * Wraps the IM token, which a caller reads through getData().getRongToken(); data stays null until
 * setData runs, so a caller must check it before reading the token.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * chat/getToken 的返回：IM token
 */
public class RongTokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String rongToken;

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }
    }
}
