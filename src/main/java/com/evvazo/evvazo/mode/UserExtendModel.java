/*
 * Holds the extra profile details sent for one user: height, weight, school, occupation, hometown,
 * location, purposes, chat switch and face score. Every field starts null. The int setters box
 * their argument, so a number once set can't be cleared back to null through them.
 */
package com.evvazo.evvazo.mode;

/**
 * user/improveUserInfo 的请求体
 * 字段用包装类型，未设置的为 null，不会出现在 JSON 里（服务端只改出现的字段）
 */
public class UserExtendModel {

    private Integer userId;
    /**
     * No unit or range is checked; the int is stored as passed.
     */
    private Integer height;
    private Integer weight;
    private String school;
    private String occupation;
    private String hometown;
    private String location;
    /** 以 ; 连接 */
    private String purpose;
    /** 1 开, 2 关 */
    private Integer chatState;
    /**
     * No range is checked here.
     */
    private Integer faceScore;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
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

    public String getPurpose() {
        return purpose;
    }

    /**
     * Takes the already joined string; for example, purposes a and b are passed as "a;b". Nothing
     * here splits or escapes it.
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public Integer getChatState() {
        return chatState;
    }

    /**
     * Only 1 and 2 have a meaning according to the field's note. Any other int is stored
     * unchanged.
     */
    public void setChatState(int chatState) {
        this.chatState = chatState;
    }

    public Integer getFaceScore() {
        return faceScore;
    }

    /**
     * Boxed on assignment, so faceScore stays null only while this is never called.
     */
    public void setFaceScore(int faceScore) {
        this.faceScore = faceScore;
    }
}
