/*
 * Holds one page of comments on an article from getCommentList(userId, contentId, page); each row
 * carries its author, an optional reply target and its like counters.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * comment/getCommentList 的返回：动态评论（selfPraise 相对于请求的 userId）
 */
public class CommentListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The comment id, the value commentPraise takes as commentId.
         */
        private int id;
        /**
         * userId, userName and userPhotoUrl all describe the comment's author.
         */
        private int userId;
        private String userName;
        private String userPhotoUrl;
        /** yyyy-MM-dd HH:mm:ss */
        private String createTime;
        private String content;
        /** 被回复的人，0 为直接评论 */
        private int targetUserId;
        /**
         * Paired with targetUserId, which follows the same rule as commentPublish's toUserId: 0
         * for a direct comment, otherwise the id of the user replied to.
         */
        private String targetUserName;
        /**
         * A plain counter with no bounds check; the setter stores whatever it is given.
         */
        private int praiseNum;
        /** 1 已赞, 0 未赞 */
        private int selfPraise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhotoUrl() {
            return userPhotoUrl;
        }

        public void setUserPhotoUrl(String userPhotoUrl) {
            this.userPhotoUrl = userPhotoUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTargetUserId() {
            return targetUserId;
        }

        public void setTargetUserId(int targetUserId) {
            this.targetUserId = targetUserId;
        }

        public String getTargetUserName() {
            return targetUserName;
        }

        public void setTargetUserName(String targetUserName) {
            this.targetUserName = targetUserName;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getSelfPraise() {
            return selfPraise;
        }

        /**
         * Uses commentPraise's operateType encoding, 1 liked and 0 not, so a row with selfPraise 1
         * is undone by sending operateType 0; flipping it locally leaves praiseNum unchanged
         * unless that is set too, e.g. 3 stays 3.
         */
        public void setSelfPraise(int selfPraise) {
            this.selfPraise = selfPraise;
        }
    }
}
