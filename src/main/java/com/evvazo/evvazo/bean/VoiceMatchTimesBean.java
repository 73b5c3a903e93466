/*
 * Reports a remaining match count and a separate canMatch flag. Neither is derived from the other
 * here, so times above 0 does not by itself set canMatch.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * yuan/getVoiceMatchTimes 的返回：剩余匹配次数
 */
public class VoiceMatchTimesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int times;
        /**
         * False by default when it is never set.
         */
        private boolean canMatch;

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public boolean isCanMatch() {
            return canMatch;
        }

        public void setCanMatch(boolean canMatch) {
            this.canMatch = canMatch;
        }
    }
}
