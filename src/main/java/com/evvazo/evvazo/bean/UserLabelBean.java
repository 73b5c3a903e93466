/*
 * Wraps a list of label-only entries shared by two label lists. Each DataBean carries just the
 * text, and the list stays null until setData runs.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * basic/getUserLabels、basic/getImpressionLabels 的返回：标签文字
 */
public class UserLabelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
