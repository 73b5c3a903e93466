/*
 * Carries the upload token from BasicService.getConfig; callers reach it as
 * getData().getQiNiuToken(), and data is null until set, so check it first.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * basic/getConfig 的返回：七牛上传 token
 */
public class ConfigBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String qiNiuToken;

        public String getQiNiuToken() {
            return qiNiuToken;
        }

        public void setQiNiuToken(String qiNiuToken) {
            this.qiNiuToken = qiNiuToken;
        }
    }
}
