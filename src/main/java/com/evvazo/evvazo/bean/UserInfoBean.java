/*
 * Holds a user's profile page: identity, token and phone, a sex code, the intro, follow and fan
 * counts, a voice URL, labels and a boolean meFollow. The accessors read and write fields
 * directly, with no derived values. The counts are not adjusted when meFollow changes, so a caller
 * that toggles following must update followCount or fansCount itself to keep them matching.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * user/getUserInfoByIds 的返回：主页信息，meFollow 表示查看者是否关注此人
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and the two counts are ints that read 0 when absent.
         */
        private int id;
        private String nickName;
        private String photoUrl;
        /**
         * The token is a plain String; no format is checked here.
         */
        private String token;
        private String phone;
        /**
         * A raw int code; this class does not map it to text.
         */
        private int sex;
        private String introduce;
        private int followCount;
        private int fansCount;
        private String voiceUrl;
        /**
         * Null until set, not an empty list.
         */
        private List<LabelsBean> labels;
        /**
         * A boolean here, while ShengKaBean.DataBean.meFollow uses int 1 or 0; it is false when
         * unset.
         */
        private boolean meFollow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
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

        public boolean isMeFollow() {
            return meFollow;
        }

        public void setMeFollow(boolean meFollow) {
            this.meFollow = meFollow;
        }

        /**
         * An id plus label text; a separate type from UserCardBean's LabelsBean, though the fields
         * match.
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
    }
}
