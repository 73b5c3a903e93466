/*
 * Carries a user's id, nickname, photo, sex code and a list of words, each word with its own id
 * and text. The outer bean, DataBean and WordsBean all implement Serializable so the object can be
 * written as a whole. Any field added to them must be serializable too, or writing the object
 * fails.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * user/getUserSimpleExtendById 的返回：简要信息加敏感词。整个 bean 经 Intent 传递，所以可序列化
 */
public class UserSimpleExtendInfoBean extends BaseBean implements Serializable {

    /**
     * Each of the three classes pins serialVersionUID to 1 rather than relying on the computed
     * default.
     */
    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The id reads 0 if it is absent.
         */
        private int id;
        private String nickName;
        private String photoUrl;
        /**
         * A raw int code that reads 0 when unset.
         */
        private int sex;
        /**
         * Null until set; each WordsBean pairs an id with one word.
         */
        private List<WordsBean> words;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        public static class WordsBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private int id;
            private String word;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
