/*
 * List item for a chat screen that wraps a RongCloud Message with sender and target ids and UI
 * flags for edit mode, selection, playback and a group nickname. getItemType maps the message's
 * content class and the tags in its extra string to an int view type for a multi-type adapter. Odd
 * numbers mark messages the current user sent and even numbers mark received ones. isSelf compares
 * senderId with the id from SPHelper on every call.
 */
package com.evvazo.evvazo.bean.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evvazo.evvazo.helper.SPHelper;
import com.zl.frame.utils.StringUtils;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ChatMessage implements MultiItemEntity {

    private Message message;

    // senderId
    private String senderId;

    // targetId
    private String targetId;

    // 是否是编辑状态
    private boolean isEdit;

    // 是否选中
    private boolean isSelected;

    // 用于群组消息时 展示对应的用户昵称
    private String nickname;

    // 语音、视频是否播放中:
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private boolean isSelf;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public ChatMessage() {
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Compares senderId with the stored user id turned into a string, so user 42 matches senderId
     * "42". senderId must be set first, because a null senderId throws here.
     */
    public boolean isSelf() {

        int userId = SPHelper.getUserId();
        return senderId.equals(String.valueOf(userId));
    }

    /**
     * 是否是系统消息
     *
     * @return
     */
    public boolean isSystem() {
        // senderId "0" marks a system message; a null senderId throws here as well.
        return senderId.equals("0");
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public int getItemType() {
        // Stays 0 when message is null or when its content is none of the five handled classes.
        int type = 0;
        if (message != null) {
            if (message.getContent() instanceof TextMessage) {
                String extra = message.getContent().getExtra();
                // Tags are matched as substrings in this order and the first match wins, so an
                // extra containing both text_hint and first_impression gives 101. The tagged types
                // 100 to 1007 are the same for both sides and never call isSelf, so senderId may
                // be null for them.
                if (StringUtils.isNotEmpty(extra) && extra.contains("sensitive_words")) { // 敏感词
                    type = 100;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("text_hint")) { // 提示
                    type = 101;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("first_impression")) { // 第一印象
                    type = 1001;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("exchange_photo")) { // 交换照片
                    type = 1002;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("second_impression")) { // 第二印象
                    type = 1003;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("unlock_voice")) { // 解锁语音
                    type = 1004;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("unlock_video")) { // 解锁视频
                    type = 1005;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("unlock_test")) { // 回答问题
                    type = 1006;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("confirm_relationship")) { // 确认关系
                    type = 1007;
                } else {
                    // Untagged text gives 1 when the current user sent it and 2 otherwise.
                    type = isSelf() ? 1 : 2;
                }
            } else if (message.getContent() instanceof ImageMessage) {
                String extra = message.getContent().getExtra();
                // An image whose extra contains video reuses the SightMessage types 5 and 6, and
                // one containing audio reuses the VoiceMessage types 9 and 10. The video check
                // runs first, so an extra with both words gives 5 or 6.
                if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {  // 视频( 用图片表示视频)
                    type = isSelf() ? 5 : 6;
                } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) { // 声音( 用图片表示声音)
                    type = isSelf() ? 9 : 10;
                }else {
                    type = isSelf() ? 3 : 4;
                }
            } else if (message.getContent() instanceof SightMessage) {
                type = isSelf() ? 5 : 6;
            } else if (message.getContent() instanceof FileMessage) {
                type = isSelf() ? 7 : 8;
            } else if (message.getContent() instanceof VoiceMessage) {
                type = isSelf() ? 9 : 10;
            }
        }
        return type;
    }

}
