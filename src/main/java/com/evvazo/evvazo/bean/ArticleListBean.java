/*
 * Models one page of feed items returned by each ArticleService list call (getArticleList,
 * getFollowArticleList, getMyArticleList, getArticleListByUserId). Each DataBean is both the data
 * and the list entry: getItemType hands back the raw type so the adapter picks a layout by it, and
 * Serializable lets a whole item travel between screens.
 */
package com.evvazo.evvazo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zl.frame.http.api.sub.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 广场动态列表（fastjson 缓存在 SharedPreferences）。
 * DataBean 经 Intent 传递，所以可序列化；它也是多类型列表的条目，类型见 ArticleTypeConstant
 */
public class ArticleListBean extends BaseBean {

    /**
     * Null until set; check it before iterating or caching.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, MultiItemEntity {

        /**
         * A fixed value, so serialized items stay readable across builds as long as field changes
         * stay compatible under Java serialization rules.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The article id, sent as articleId to articlePraise and articleDelete and as contentId to
         * getCommentList and commentPublish.
         */
        private int id;
        /** 作者 */
        private int userId;
        private String nickName;
        private String photoUrl;
        /** 1 女, 2 男 */
        private int sex;
        /** yyyy-MM-dd HH:mm:ss */
        private String createTime;
        private String content;
        private List<LabelsBean> labels;
        /**
         * Counters are plain ints with no bounds checks. selfPraise below uses the same 1/0
         * encoding as articlePraise's praise field, so an item showing selfPraise 1 is undone by
         * sending praise 0.
         */
        private int praiseNum;
        private int commentNum;
        private int repostNum;
        /** 以下三项相对于请求的 userId：1 是, 0 否 */
        private int selfPraise;
        private int selfPublish;
        /**
         * An int here, while AddressBookListBean uses a boolean for the same idea, so code moving
         * a value between the two must convert it.
         */
        private int meFollow;
        /** 图片 url 以 ; 连接 */
        private String imageUrls;
        private String voiceUrl;
        private String videoUrl;
        /** 条目类型：-1 纯文字, 1..4 图片数, 11 视频, 21 音频 */
        private int type;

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getRepostNum() {
            return repostNum;
        }

        public void setRepostNum(int repostNum) {
            this.repostNum = repostNum;
        }

        public int getSelfPraise() {
            return selfPraise;
        }

        public void setSelfPraise(int selfPraise) {
            this.selfPraise = selfPraise;
        }

        public int getSelfPublish() {
            return selfPublish;
        }

        public void setSelfPublish(int selfPublish) {
            this.selfPublish = selfPublish;
        }

        public int getMeFollow() {
            return meFollow;
        }

        public void setMeFollow(int meFollow) {
            this.meFollow = meFollow;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String imageUrls) {
            this.imageUrls = imageUrls;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            // Returns type unchanged, so the layout choice follows the server value directly; for
            // an item with two images and type 2, the adapter uses the layout registered for key
            // 2.
            return type;
        }

        /**
         * Must be Serializable because DataBean holds a List of labels; serializing an item walks
         * into each label, and a non-serializable element would throw NotSerializableException.
         */
        public static class LabelsBean implements Serializable {

            /**
             * Fixed for the same reason as the outer item's serialVersionUID.
             */
            private static final long serialVersionUID = 1L;

            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
