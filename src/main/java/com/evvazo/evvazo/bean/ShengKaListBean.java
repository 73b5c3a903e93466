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

    public static class DataBean {

        private int id;
        /** 作者 */
        private int userId;
        /** 作者头像 */
        private String photoUrl;
        /** 背景图 */
        private String imageUrl;
        /** 以下三项相对于请求的 userId：1 是, 0 否 */
        private int selfPublish;
        private int meFollow;
        private int selfPraise;
        private int praiseNum;
        private List<LabelsBean> labels;
        private List<CommentsBean> comments;
        private List<SentencesBean> sentences;
        /** 每句结束的秒数以 ; 连接，最后一项为总时长 */
        private String times;
        private String voiceUrl;
        private String musicUrl;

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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public int getSelfPraise() {
            return selfPraise;
        }

        public void setSelfPraise(int selfPraise) {
            this.selfPraise = selfPraise;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public void setSentences(List<SentencesBean> sentences) {
            this.sentences = sentences;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public static class LabelsBean {

            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * 表情评论汇总：id 为表情 id (bqId)，count 为次数，url 为表情图片
         */
        public static class CommentsBean {

            private int id;
            private int count;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class SentencesBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
