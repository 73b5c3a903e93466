/*
 * Lists labels a user can mark as loved. Each has an id, text, two background image URLs and a
 * local select flag.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * basic/getUserLovedLabels 的返回：喜欢的标签。DataBean 经 Intent 回传，所以可序列化
 */
public class UserLovedLabelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A fixed version id, so the serial form does not depend on the compiler-computed one.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The id reads 0 if it is never set.
         */
        private int id;
        private String label;
        private String bgNormal;
        private String bgSelected;
        /** 本地选中状态 */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getBgNormal() {
            return bgNormal;
        }

        public void setBgNormal(String bgNormal) {
            this.bgNormal = bgNormal;
        }

        public String getBgSelected() {
            return bgSelected;
        }

        public void setBgSelected(String bgSelected) {
            this.bgSelected = bgSelected;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
