/*
 * Carries one random script. getData gives a DataBean holding the script id, the music id, the
 * music URL and the ordered sentence list. Every accessor reads or writes its field directly, and
 * data stays null until setData is called.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * basic/getRandomScript 的返回：随机剧本及其默认背景音乐
 */
public class RandomScriptBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * scriptId and musicId are primitives, so an unset one reads as 0.
         */
        private int scriptId;
        private int musicId;
        private String musicUrl;
        /**
         * This list is null, not empty, until it is set; each element holds the text of one
         * sentence.
         */
        private List<SentencesBean> sentences;

        public int getScriptId() {
            return scriptId;
        }

        public void setScriptId(int scriptId) {
            this.scriptId = scriptId;
        }

        public int getMusicId() {
            return musicId;
        }

        public void setMusicId(int musicId) {
            this.musicId = musicId;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public void setSentences(List<SentencesBean> sentences) {
            this.sentences = sentences;
        }

        /**
         * It has the same shape as ShengKaBean.DataBean.SentencesBean, but it is a separate type
         * and is not Serializable.
         */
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
