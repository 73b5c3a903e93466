/*
 * Returns the id of the matched user in data.toUserId. That int reads 0 when unset, so here an id
 * of 0 cannot be told apart from a missing match.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * yuan/voiceMatch 的返回：匹配到的用户
 */
public class VoiceMatchBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int toUserId;

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }
    }
}
