/*
 * Response model for a chat partnership: a BaseBean wrapper holding one DataBean with counters,
 * two time strings, a progress record of seven steps and four lists of impression labels. Every
 * class is a plain holder with a getter and setter per field and no logic, checks or copying. The
 * getters return the stored reference itself, so a list taken from getSecondToMe and changed by a
 * caller changes the bean. Fields that are never set keep Java defaults: 0 for ints and null for
 * strings, lists and nested beans.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

public class ChatInfoBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built and filled on its own without an enclosing ChatInfoBean
     * instance.
     */
    public static class DataBean {

        /**
         * relationship, chatCount and knowDays are ints with no range checks. An unset value reads
         * as 0, the same as a real zero.
         */
        private int relationship;
        private int chatCount;
        private int knowDays;
        /**
         * Null unless set; every step value and time inside it must be read through this reference
         * after a null check.
         */
        private LogRelationshipProgressBean logRelationshipProgress;
        /**
         * Both times are kept as raw strings and are never parsed here, so any day or duration
         * arithmetic must parse them first.
         */
        private String firstSendTime;
        private String nowTime;
        /**
         * Four parallel lists of ImpressLabelBean, split by first or second round and by ToMe or
         * ToTa. Each may be null or empty and is stored exactly as given, duplicates included.
         */
        private List<ImpressLabelBean> secondToTa;
        private List<ImpressLabelBean> secondToMe;
        private List<ImpressLabelBean> firstToTa;
        private List<ImpressLabelBean> firstToMe;

        public int getRelationship() {
            return relationship;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public int getChatCount() {
            return chatCount;
        }

        public void setChatCount(int chatCount) {
            this.chatCount = chatCount;
        }

        public int getKnowDays() {
            return knowDays;
        }

        public void setKnowDays(int knowDays) {
            this.knowDays = knowDays;
        }

        public LogRelationshipProgressBean getLogRelationshipProgress() {
            return logRelationshipProgress;
        }

        public void setLogRelationshipProgress(LogRelationshipProgressBean logRelationshipProgress) {
            this.logRelationshipProgress = logRelationshipProgress;
        }

        public List<ImpressLabelBean> getSecondToTa() {
            return secondToTa;
        }

        public void setSecondToTa(List<ImpressLabelBean> secondToTa) {
            this.secondToTa = secondToTa;
        }

        public List<ImpressLabelBean> getSecondToMe() {
            return secondToMe;
        }

        public void setSecondToMe(List<ImpressLabelBean> secondToMe) {
            this.secondToMe = secondToMe;
        }

        public String getFirstSendTime() {
            return firstSendTime;
        }

        public void setFirstSendTime(String firstSendTime) {
            this.firstSendTime = firstSendTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public List<ImpressLabelBean> getFirstToTa() {
            return firstToTa;
        }

        public void setFirstToTa(List<ImpressLabelBean> firstToTa) {
            this.firstToTa = firstToTa;
        }

        public List<ImpressLabelBean> getFirstToMe() {
            return firstToMe;
        }

        public void setFirstToMe(List<ImpressLabelBean> firstToMe) {
            this.firstToMe = firstToMe;
        }

        /**
         * One record for a pair of users, userIdOne and userIdTwo. Each of the seven steps has an
         * int field paired with a matching CreateTime string, for example firstImpression with
         * firstImpressionCreateTime. Adding a step therefore means adding both fields and all four
         * accessors.
         */
        public static class LogRelationshipProgressBean {

            /**
             * id and both user ids are plain ints, and nothing here orders userIdOne and
             * userIdTwo, so a lookup for a given user has to check both fields.
             */
            private int id;
            private int userIdOne;
            private int userIdTwo;
            /**
             * The step fields hold whatever int was set; this class gives no meaning to particular
             * values, and 0 also stands for a step that was never set.
             */
            private int firstImpression;
            private int exchangePhoto;
            private int secondImpression;
            private int canVoice;
            private int canVideo;
            private int doTest;
            private int confirmRelationship;
            /**
             * Each CreateTime string stays null for a step whose time was never set, independently
             * of its int step field.
             */
            private String firstImpressionCreateTime;
            private String exchangePhotoCreateTime;
            private String secondImpressionCreateTime;
            private String canVoiceCreateTime;
            private String canVideoCreateTime;
            private String doTestCreateTime;
            private String confirmRelationshipCreateTime;
            /**
             * createTime and updateTime describe the record as a whole, separate from the per-step
             * times above.
             */
            private String createTime;
            private String updateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserIdOne() {
                return userIdOne;
            }

            public void setUserIdOne(int userIdOne) {
                this.userIdOne = userIdOne;
            }

            public int getUserIdTwo() {
                return userIdTwo;
            }

            public void setUserIdTwo(int userIdTwo) {
                this.userIdTwo = userIdTwo;
            }

            public int getFirstImpression() {
                return firstImpression;
            }

            public void setFirstImpression(int firstImpression) {
                this.firstImpression = firstImpression;
            }

            public int getExchangePhoto() {
                return exchangePhoto;
            }

            public void setExchangePhoto(int exchangePhoto) {
                this.exchangePhoto = exchangePhoto;
            }

            public int getSecondImpression() {
                return secondImpression;
            }

            public void setSecondImpression(int secondImpression) {
                this.secondImpression = secondImpression;
            }

            public int getCanVoice() {
                return canVoice;
            }

            public void setCanVoice(int canVoice) {
                this.canVoice = canVoice;
            }

            public int getCanVideo() {
                return canVideo;
            }

            public void setCanVideo(int canVideo) {
                this.canVideo = canVideo;
            }

            public int getDoTest() {
                return doTest;
            }

            public void setDoTest(int doTest) {
                this.doTest = doTest;
            }

            public int getConfirmRelationship() {
                return confirmRelationship;
            }

            public void setConfirmRelationship(int confirmRelationship) {
                this.confirmRelationship = confirmRelationship;
            }

            public String getFirstImpressionCreateTime() {
                return firstImpressionCreateTime;
            }

            public void setFirstImpressionCreateTime(String firstImpressionCreateTime) {
                this.firstImpressionCreateTime = firstImpressionCreateTime;
            }

            public String getExchangePhotoCreateTime() {
                return exchangePhotoCreateTime;
            }

            public void setExchangePhotoCreateTime(String exchangePhotoCreateTime) {
                this.exchangePhotoCreateTime = exchangePhotoCreateTime;
            }

            public String getSecondImpressionCreateTime() {
                return secondImpressionCreateTime;
            }

            public void setSecondImpressionCreateTime(String secondImpressionCreateTime) {
                this.secondImpressionCreateTime = secondImpressionCreateTime;
            }

            public String getCanVoiceCreateTime() {
                return canVoiceCreateTime;
            }

            public void setCanVoiceCreateTime(String canVoiceCreateTime) {
                this.canVoiceCreateTime = canVoiceCreateTime;
            }

            public String getCanVideoCreateTime() {
                return canVideoCreateTime;
            }

            public void setCanVideoCreateTime(String canVideoCreateTime) {
                this.canVideoCreateTime = canVideoCreateTime;
            }

            public String getDoTestCreateTime() {
                return doTestCreateTime;
            }

            public void setDoTestCreateTime(String doTestCreateTime) {
                this.doTestCreateTime = doTestCreateTime;
            }

            public String getConfirmRelationshipCreateTime() {
                return confirmRelationshipCreateTime;
            }

            public void setConfirmRelationshipCreateTime(String confirmRelationshipCreateTime) {
                this.confirmRelationshipCreateTime = confirmRelationshipCreateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Label entry used by all four impression lists: an int id and the display text. equals is
         * not overridden, so two entries with the same id and label are still different objects
         * for list lookups such as contains or remove.
         */
        public static class ImpressLabelBean {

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
