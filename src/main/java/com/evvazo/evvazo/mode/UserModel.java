/*
 * Holds a user's main profile: id, sex, photo id, birth time, nickname, introduction, phone
 * number, labels and loved label ids. Every field starts null. The int and long setters box their
 * argument, so a value once set can't be cleared to null through them. The list setters keep the
 * caller's list instance.
 */
package com.evvazo.evvazo.mode;

import java.util.List;

/**
 * user/register、user/updateUserInfo 的请求体
 * 字段用包装类型，未设置的为 null，不会出现在 JSON 里（服务端只改出现的字段）
 */
public class UserModel {

    private Integer id;
    /** 1 女, 2 男 */
    private Integer sex;
    private Integer photoId;
    /** 生日当天 0 点的毫秒数 */
    private Long birth;
    private String nickName;
    private String introduce;
    private String phone;
    /**
     * Label texts, while lovedLabelIds carries numeric ids; the two lists are independent.
     */
    private List<String> labels;
    private List<Integer> lovedLabelIds;

    public Integer getId() {
        return id;
    }

    /**
     * Boxed on assignment; with no call, id stays null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Only 1 and 2 have a meaning according to the field's note; other values are stored
     * unchanged.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public Long getBirth() {
        return birth;
    }

    /**
     * Expects epoch milliseconds at midnight on the birthday. No rounding to midnight happens
     * here, so the caller must zero the time of day first.
     */
    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<Integer> getLovedLabelIds() {
        return lovedLabelIds;
    }

    public void setLovedLabelIds(List<Integer> lovedLabelIds) {
        this.lovedLabelIds = lovedLabelIds;
    }
}
