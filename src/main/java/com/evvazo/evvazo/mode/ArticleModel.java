/*
 * Holds one post to publish: author id, text, media links, visibility and time-range flags,
 * download and forward switches, an origin flag and labels. Each getter returns its field as
 * stored, so an unset field reads back as null. Each numeric setter takes a primitive int that is
 * boxed on assignment, so once set, a field can be changed to another number but cannot be put
 * back to null through the setters.
 */
package com.evvazo.evvazo.mode;

import java.util.List;

/**
 * article/publish 的请求体
 * 字段用包装类型，未设置的为 null，不会出现在 JSON 里（服务端只改出现的字段）
 */
public class ArticleModel {

    /**
     * Boxed so it stays null until setUserId is called.
     */
    private Integer userId;
    private String content;
    /** 图片 url 以 ; 连接 */
    private String imageUrls;
    private String videoUrl;
    private String voiceUrl;
    /** 可见范围，三选一置 1 */
    private Integer visibleAll;
    /**
     * Together with visibleAll and visibleOwn, only one of the three is meant to be 1. The setters
     * don't check this, so keeping exactly one set is the caller's job.
     */
    private Integer visibleFans;
    private Integer visibleOwn;
    /** 可见时间，三选一置 1 */
    private Integer timeAll;
    /**
     * Same one-of-three rule as the visibility flags, shared with timeAll and timeThreeDays and
     * not checked here.
     */
    private Integer timeOneMonth;
    private Integer timeThreeDays;
    /**
     * No range is checked; whatever int is passed is stored.
     */
    private Integer forbidDownload;
    private Integer forbidForward;
    /** 0 为搬运，未设置为原创 */
    private Integer isOrigin;
    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this model.
     */
    private List<String> labels;

    public Integer getUserId() {
        return userId;
    }

    /**
     * The int is boxed on assignment. Once set, userId can't be reset to null through this setter.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getVisibleAll() {
        return visibleAll;
    }

    public void setVisibleAll(int visibleAll) {
        this.visibleAll = visibleAll;
    }

    public Integer getVisibleFans() {
        return visibleFans;
    }

    public void setVisibleFans(int visibleFans) {
        this.visibleFans = visibleFans;
    }

    public Integer getVisibleOwn() {
        return visibleOwn;
    }

    public void setVisibleOwn(int visibleOwn) {
        this.visibleOwn = visibleOwn;
    }

    public Integer getTimeAll() {
        return timeAll;
    }

    public void setTimeAll(int timeAll) {
        this.timeAll = timeAll;
    }

    public Integer getTimeOneMonth() {
        return timeOneMonth;
    }

    public void setTimeOneMonth(int timeOneMonth) {
        this.timeOneMonth = timeOneMonth;
    }

    public Integer getTimeThreeDays() {
        return timeThreeDays;
    }

    public void setTimeThreeDays(int timeThreeDays) {
        this.timeThreeDays = timeThreeDays;
    }

    public Integer getForbidDownload() {
        return forbidDownload;
    }

    public void setForbidDownload(int forbidDownload) {
        this.forbidDownload = forbidDownload;
    }

    public Integer getForbidForward() {
        return forbidForward;
    }

    public void setForbidForward(int forbidForward) {
        this.forbidForward = forbidForward;
    }

    public Integer getIsOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(int isOrigin) {
        this.isOrigin = isOrigin;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Keeps the caller's list instance. Passing null leaves the field unset again.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
