/*
 * Holds one direct message between two user ids: its kind, its text and its media link. The value
 * of type decides which of content and mediaUrl is meant to be filled. The setters don't check
 * this, and the int setters box their argument, so a set id can't be cleared back to null.
 */
package com.evvazo.evvazo.mode;

/**
 * chat/addChat 的请求体：单聊消息记录
 * 字段用包装类型，未设置的为 null，不会出现在 JSON 里（服务端只改出现的字段）
 */
public class ChatModel {

    private Integer fromUserId;
    private Integer toUserId;
    /** 1 文字, 2 图片, 3 视频, 4 语音 */
    private Integer type;
    /** 文字内容 */
    private String content;
    /** 图片/视频/语音的 url */
    private String mediaUrl;

    public Integer getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Any int is accepted; values outside 1 to 4 are stored unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
