package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * 声卡列表（fastjson 缓存在 SharedPreferences）
 */
public class ShengKaListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A card in a list: the same fields as a single card (ShengKaBean.DataBean). */
    public static class DataBean extends ShengKaBean.DataBean {
    }
}
