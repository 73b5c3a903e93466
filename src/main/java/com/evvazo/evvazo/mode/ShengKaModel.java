/*
 * Holds one ShengKa item to publish: the user, script, image and music ids, a voice link, labels,
 * optional custom sentences and their timing string. Each int setter boxes its argument, so a set
 * id can't return to null. The list setters keep the caller's list instance, not a copy.
 */
package com.evvazo.evvazo.mode;

import java.util.List;

/**
 * shengka/publish 的请求体
 * 字段用包装类型，未设置的为 null，不会出现在 JSON 里（服务端只改出现的字段）
 */
public class ShengKaModel {

    private Integer userId;
    /** 0 为自定义文字，此时带 sentences */
    private Integer scriptId;
    private Integer imageId;
    private Integer musicId;
    private String voiceUrl;
    private List<String> labels;
    /**
     * Only meant to carry text when scriptId is 0. The list is kept by reference.
     */
    private List<String> sentences;
    /** 每句结束的秒数以 ; 连接，最后一项为总时长 */
    private String times;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getScriptId() {
        return scriptId;
    }

    /**
     * Setting 0 selects custom text, which is the case where sentences and times should also be
     * set. No check ties these fields together.
     */
    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public Integer getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public void setSentences(List<String> sentences) {
        this.sentences = sentences;
    }

    public String getTimes() {
        return times;
    }

    /**
     * For n sentences the string holds n + 1 numbers. For example, sentences ending at 2, 5 and 9
     * seconds in a 10 second clip give "2;5;9;10". No parsing or validation happens here.
     */
    public void setTimes(String times) {
        this.times = times;
    }
}
