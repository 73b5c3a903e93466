/*
 * Returns matching labels, each with the number of cards that use it. The list is null until
 * setData runs, and entries keep the order they were set in.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * shengka/searchLabels 的返回：标签及使用次数
 */
public class ShengkaLabelSearchBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String label;
        /**
         * An int usage count that reads 0 when it is never set.
         */
        private int shengkaCount;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getShengkaCount() {
            return shengkaCount;
        }

        public void setShengkaCount(int shengkaCount) {
            this.shengkaCount = shengkaCount;
        }
    }
}
