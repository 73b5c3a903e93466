/*
 * Lists the emoji a user can post on a voice card; the chosen entry's id goes to
 * CommentService.commentShengka as bqId, and url is the image to show.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * basic/getCommentBq 的返回：声卡评论表情（fastjson 缓存在 SharedPreferences）
 */
public class CommentBqListBean extends BaseBean {

    /**
     * Null until set; check it before caching or iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
