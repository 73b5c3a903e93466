package com.evvazo.evvazo.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.loader.ILoader;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.TimeUtil;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    /**
     * User info cached by conversation target id. Entries are added only after a lookup returns
     * non-null data, so a failed lookup is retried on the next bind.
     */
    private HashMap<String, UserSimpleInfoBean> users = new HashMap<>();

    public ChatListAdapter(List<Conversation> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Conversation item) {
        // Both branches set a colour, so a recycled row never keeps the pinned background.
        if (item.isTop()) {
            helper.setBackgroundColor(R.id.rl_icl_main, ContextCompat.getColor(mContext, R.color.bg_3));
        } else {
            helper.setBackgroundColor(R.id.rl_icl_main, ContextCompat.getColor(mContext, R.color.bg_1));
        }
        final String targetId = item.getTargetId();
        Conversation.ConversationType conversationType = item.getConversationType();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (users.containsKey(targetId)) {
                UserSimpleInfoBean simpleInfoBean = users.get(targetId);
                if (simpleInfoBean != null && simpleInfoBean.getData() != null) {
                    LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_icl_photo),
                            simpleInfoBean.getData().getPhotoUrl(), new ILoader.Options(R.drawable.sex_boy2, R.drawable.sex_boy2));
                    helper.setText(R.id.tv_icl_nickname, simpleInfoBean.getData().getNickName());
                }
            } else {
                // Private target ids must parse as an int; a non-numeric id throws
                // NumberFormatException here.
                UserHelper.getUserSimpleInfo(mContext, Integer.parseInt(targetId), new UserHelper.OnGetSimpleInfoListener() {
                    @Override
                    public void success(UserSimpleInfoBean bean) {
                        if (bean != null && bean.getData() != null) {
                            users.put(targetId, bean);
                            helper.setText(R.id.tv_icl_nickname, bean.getData().getNickName());
                            LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_icl_photo),
                                    bean.getData().getPhotoUrl(), new ILoader.Options(R.drawable.sex_boy2, R.drawable.sex_boy2));
                        }

                    }
                });
            }
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            // Group rows use a fixed title and icon, and no lookup is made.
            helper.setText(R.id.tv_icl_nickname, "群组");
            CircleImageView iv = helper.getView(R.id.iv_icl_photo);
            iv.setImageResource(R.drawable.icon_group);
        }

        // Cleared first, so message types not handled below show an empty preview.
        helper.setText(R.id.tv_icl_content, "");

        MessageContent latestMessage = item.getLatestMessage();
        if (latestMessage instanceof TextMessage) {
            String extra = latestMessage.getExtra();
            String content = null;
            // Plain text shows its content, and the extra "first_impression" shows a fixed label.
            // Any other extra leaves the preview empty.
            if (StringUtils.isEmpty(extra)) {
                content = (((TextMessage) latestMessage).getContent());
                helper.setText(R.id.tv_icl_content, content);
            } else if (extra.equals("first_impression")) {
                helper.setText(R.id.tv_icl_content, "印象标签");
            }
        } else if (latestMessage instanceof ImageMessage) {
            String extra = latestMessage.getExtra();
            // The extra marks image messages that stand for video or audio. "video" is checked
            // first, so an extra containing both reads as video.
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                helper.setText(R.id.tv_icl_content, R.string.chat_list_video_hint);
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                helper.setText(R.id.tv_icl_content, R.string.chat_list_voice_hint);
            } else {
                helper.setText(R.id.tv_icl_content, R.string.chat_list_image_hint);
            }
        } else if (latestMessage instanceof CallSTerminateMessage) {
            helper.setText(R.id.tv_icl_content, R.string.chat_list_voice_call_hint);
        }

        int unreadMessageCount = item.getUnreadMessageCount();
        // Zero unread hides the badge; otherwise the badge shows the count.
        if (unreadMessageCount == 0) {
            helper.setGone(R.id.tv_icl_unread_num, false);
        } else {
            helper.setGone(R.id.tv_icl_unread_num, true);
            helper.setText(R.id.tv_icl_unread_num, unreadMessageCount + "");
        }

        long sentTime = item.getSentTime();
        // Relative time from the conversation's sent time to now.
        helper.setText(R.id.tv_icl_time, TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - sentTime) + mContext.getString(R.string.before));
    }
}
