/*
 * Wraps the id of a new desire from addUserDesire; that id is what updateUserDesire takes as id
 * and deleteUserDesire as desireId.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

/**
 * 新建记录后返回的 id（user/addUserDesire）
 */
public class CommenIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when never set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
