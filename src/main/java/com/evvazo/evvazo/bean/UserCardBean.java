/*
 * Models a user's profile card: identity and body details as display strings, a ';'-joined purpose
 * text, a chat on/off code, a face score, an intro and a voice URL, plus four lists for labels,
 * loved labels, desires and pictures. Nothing is parsed or converted here, so any splitting of
 * purpose or reading of chatState happens in the caller. Each nested list type is a small separate
 * holder with an id and one text or URL field.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * user/getUserCard 的返回：资料卡
 */
public class UserCardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The identity strings stay null when absent.
         */
        private String nickName;
        private String photoUrl;
        /**
         * A raw int code; this class does no mapping to text.
         */
        private int sex;
        /** 已格式化的日期，原样显示 */
        private String birth;
        /**
         * Height and weight are strings, so their units and formatting come with the value exactly
         * as set.
         */
        private String height;
        private String weight;
        private String hometown;
        private String location;
        private String school;
        private String occupation;
        /** 以 ; 连接 */
        private String purpose;
        /** 1 开, 2 关 */
        private int chatState;
        /**
         * An int score; no range is checked here.
         */
        private int faceScore;
        /**
         * introduce and voiceUrl are free text and a URL, and both are null when absent.
         */
        private String introduce;
        private String voiceUrl;
        /**
         * All four lists are null until set, not empty, so iterate over them only after a null
         * check.
         */
        private List<LabelsBean> labels;
        private List<LovedLabelsBean> lovedLabels;
        private List<DesiresBean> desires;
        private List<PicturesBean> pictures;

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

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public int getChatState() {
            return chatState;
        }

        public void setChatState(int chatState) {
            this.chatState = chatState;
        }

        public int getFaceScore() {
            return faceScore;
        }

        public void setFaceScore(int faceScore) {
            this.faceScore = faceScore;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public List<LovedLabelsBean> getLovedLabels() {
            return lovedLabels;
        }

        public void setLovedLabels(List<LovedLabelsBean> lovedLabels) {
            this.lovedLabels = lovedLabels;
        }

        public List<DesiresBean> getDesires() {
            return desires;
        }

        public void setDesires(List<DesiresBean> desires) {
            this.desires = desires;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * A label with its id; it matches UserInfoBean.DataBean.LabelsBean in shape but is a
         * separate type.
         */
        public static class LabelsBean {

            private int id;
            private String label;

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
        }

        /**
         * A loved label carries one background URL, whereas UserLovedLabelBean.DataBean has
         * separate normal and selected backgrounds.
         */
        public static class LovedLabelsBean {

            private int id;
            private String label;
            private String bgUrl;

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

            public String getBgUrl() {
                return bgUrl;
            }

            public void setBgUrl(String bgUrl) {
                this.bgUrl = bgUrl;
            }
        }

        /**
         * One desire entry: an id and its text.
         */
        public static class DesiresBean {

            private int id;
            private String desire;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDesire() {
                return desire;
            }

            public void setDesire(String desire) {
                this.desire = desire;
            }
        }

        /**
         * One profile picture: an id and its URL, kept in pictures in the order they were set.
         */
        public static class PicturesBean {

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
}
