/*
 * Binds chat messages from an IM conversation to row layouts. It picks between ordinary
 * send/receive rows and three special rows: a sensitive-words notice, a plain hint and a
 * first-impression card, chosen by looking at a text message's extra string. Ordinary rows run
 * setContent, setStatus and setOnClick in that order, which fill timestamp, avatar, bubble and
 * media, then show send status for the user's own messages, then expose child views to the host's
 * click listeners. The profile given to setTargetUser supplies nickname, sensitive words, avatar
 * and bubble colour in private chats, so it must be set before rows bind. Group chats fetch each
 * sender's profile and cache it in groupUsers instead. updateItemStatus lets the host refresh the
 * send status of a row already on screen without rebinding it.
 */
package com.evvazo.evvazo.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.bean.message.ChatMessage;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.SampleCoverVideo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.loader.ILoader;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.TimeUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChatMultiAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
    private Conversation.ConversationType conversationType;
    /**
     * Chat partner's profile for private chats and the source of the sensitive-word list; every
     * read of it dereferences it without a null check.
     */
    private UserSimpleExtendInfoBean targetUser;
    /**
     * Profile cache keyed by sender id, filled by the asynchronous lookups in setContent so later
     * binds of the same sender draw the avatar without fetching again.
     */
    private HashMap<String, UserSimpleInfoBean> groupUsers;

    public ChatMultiAdapter(List<ChatMessage> data, Conversation.ConversationType conversationType) {
        super(data);

        // The type each ChatMessage reports selects the layout inflated for its row: for 1 to 10,
        // odd numbers are send layouts and even numbers receive layouts, paired as text, image,
        // video, file and audio.
        addItemType(1, R.layout.item_chat_text_send);
        addItemType(2, R.layout.item_chat_text_receive);
        addItemType(3, R.layout.item_chat_image_send);
        addItemType(4, R.layout.item_chat_image_receive);
        addItemType(5, R.layout.item_chat_video_send);
        addItemType(6, R.layout.item_chat_video_receive);
        addItemType(7, R.layout.item_chat_file_send);
        addItemType(8, R.layout.item_chat_file_receive);
        addItemType(9, R.layout.item_chat_audio_send);
        addItemType(10, R.layout.item_chat_audio_receive);
        addItemType(100, R.layout.item_chat_sensitive_words);
        addItemType(101, R.layout.item_chat_text_hint);
        addItemType(1001, R.layout.layout_relationship_impression);

        // Type 0 falls back to the text-send layout.
        addItemType(0, R.layout.item_chat_text_send);

        this.conversationType = conversationType;
        // Only group conversations get the map, and only the group branch of setContent reads or
        // writes it.
        if (conversationType == Conversation.ConversationType.GROUP) {
            groupUsers = new HashMap<>();
        }
    }

    public UserSimpleExtendInfoBean getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(UserSimpleExtendInfoBean targetUser) {
        this.targetUser = targetUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // The row kind is derived here from the text message's extra marker, with 0 meaning an
        // ordinary row. Markers match by substring and are checked as sensitive_words, then
        // text_hint, then first_impression, so an extra holding several picks the first.
        int itemType = 0;
        MessageContent content = item.getMessage().getContent();
        if (content instanceof TextMessage) {
            String extra = content.getExtra();
            if (StringUtils.isNotEmpty(extra) && extra.contains("sensitive_words")) {
                itemType = 100;
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("text_hint")) {
                itemType = 101;
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("first_impression")) {
                itemType = 1001;
            }
        }

        if (itemType == 100) {
            initSensitiveWords(helper);
        } else if (itemType == 101) {
            initTextHint(helper, item);
        } else if (itemType == 1001) {
            initFirstImpression(helper, item);
        } else {
            setContent(helper, item);
            setStatus(helper, item);
            setOnClick(helper, item);
        }
    }

    /**
     * Shows the target user's nickname and one tag per sensitive word. With a null or empty list
     * nothing is set, so the row keeps what its layout or previous binding left.
     */
    private void initSensitiveWords(BaseViewHolder helper) {
        List<UserSimpleExtendInfoBean.DataBean.WordsBean> wordList = targetUser.getData().getWords();
        if (wordList != null && wordList.size() > 0) {
            helper.setText(R.id.tv_icsw_nickname, targetUser.getData().getNickName());
            final TagFlowLayout tflLabel = helper.getView(R.id.tfl_icsw_word);
            tflLabel.setAdapter(new TagAdapter<UserSimpleExtendInfoBean.DataBean.WordsBean>(wordList) {
                @Override
                public View getView(FlowLayout parent, int position, UserSimpleExtendInfoBean.DataBean.WordsBean wordBean) {
                    // Inflating with attachToRoot false returns the label itself, which the tag
                    // adapter hands back to the flow layout.
                    TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_user2, tflLabel, false);
                    textView.setText(wordBean.getWord());
                    return textView;
                }
            });
        }
    }

    private void initTextHint(BaseViewHolder helper, ChatMessage item) {
        helper.setText(R.id.tv_icth_hint, ((TextMessage) item.getMessage().getContent()).getContent());
    }

    /**
     * Reads the text body as up to two semicolon-separated parts, each a comma-separated list: the
     * first feeds the to_me labels, the second the to_ta labels.
     */
    private void initFirstImpression(BaseViewHolder helper, ChatMessage item) {
        helper.setGone(R.id.tv_record_impression_time, false);
        String content = ((TextMessage) item.getMessage().getContent()).getContent();
        // All four sections are hidden first so a recycled row shows only the one chosen below.
        helper.setGone(R.id.ll_lri_none, false).setGone(R.id.ll_lri_to_me, false)
                .setGone(R.id.ll_lri_to_ta, false).setGone(R.id.ll_lri_to_all, false);
        if (StringUtils.isEmpty(content)) {
            helper.setGone(R.id.ll_lri_none, true);
        } else {
            // split drops trailing empty strings, so "kind,calm" and "kind,calm;" both give one
            // part and show to_me. ";shy" gives ["", "shy"] and shows to_ta, and "kind;shy" fills
            // both lists of the to_all section. A lone ";" gives zero parts, and three or more
            // parts also leave every section hidden.
            String[] array = content.split(";");
            if (array.length == 1) {
                helper.setGone(R.id.ll_lri_to_me, true);
                initImpressionLabels(helper.getView(R.id.tfl_lri_to_me), array[0]);
            } else if (array.length == 2) {
                if (StringUtils.isEmpty(array[0])) {
                    helper.setGone(R.id.ll_lri_to_ta, true);
                    initImpressionLabels(helper.getView(R.id.tfl_lri_to_ta), array[1]);
                } else {
                    helper.setGone(R.id.ll_lri_to_all, true);
                    initImpressionLabels(helper.getView(R.id.tfl_lri_all_to_me), array[0]);
                    initImpressionLabels(helper.getView(R.id.tfl_lri_all_to_ta), array[1]);
                }
            }
        }

        // The three buttons reach the host through the adapter's child-click listener.
        helper.addOnClickListener(R.id.btn_lri_tell_ta, R.id.btn_lri_tell_ta2, R.id.btn_lri_invite_ta);
    }

    /**
     * 设置基本内容
     */
    private void setContent(BaseViewHolder helper, ChatMessage item) {
        // Whether a timestamp header shows is left to TimeUtil comparing this message's send time
        // with the previous row's. The first row has no predecessor, so it compares the current
        // clock with its own send time instead.
        boolean isShowTime = false;
        long currentMsgTime = item.getMessage().getSentTime();
        long lastMsgTime = System.currentTimeMillis();
        int position = helper.getLayoutPosition();
        if (position > 0) {
            ChatMessage lastChatMsg = getData().get(position - 1);
            // A null neighbour leaves lastMsgTime at the current clock.
            if (lastChatMsg != null) {
                lastMsgTime = lastChatMsg.getMessage().getSentTime();
            }
        } else {
            currentMsgTime = System.currentTimeMillis();
            lastMsgTime = item.getMessage().getSentTime();
        }

        isShowTime = TimeUtil.isShowChatTime(currentMsgTime, lastMsgTime);
        if (isShowTime) {
            // Whichever pair was compared, the header always shows this message's own send time.
            String showChatTime = TimeUtil.getChatTimeForShow(item.getMessage().getSentTime());
            helper.setText(R.id.item_tv_time, showChatTime);
            helper.setGone(R.id.item_tv_time, true);
        } else {
            helper.setGone(R.id.item_tv_time, false);
        }

        CircleImageView view = helper.getView(R.id.chat_item_header);
        // Tagging the avatar with its item lets the asynchronous group lookup below notice that
        // the view was rebound to another message before the reply arrived.
        view.setTag(R.id.chat_item_header, item);
        boolean isSend = item.isSelf();
        if (isSend) {
            // Own messages take avatar and sex from stored preferences, not from any profile bean.
            int sex = SPHelper.getSex();
            UserHelper.setPhoto(view, SPHelper.getPhotoUrl(), sex);
        } else {
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                // Requires setTargetUser to have been called, since targetUser is dereferenced
                // directly.
                int sex = targetUser.getData().getSex();
                UserHelper.setPhoto(view, targetUser.getData().getPhotoUrl(), sex);
            } else if (conversationType == Conversation.ConversationType.GROUP) {
                String senderId = item.getSenderId();
                if (groupUsers.containsKey(senderId)) {
                    UserSimpleInfoBean groupUser = groupUsers.get(senderId);
                    if (groupUser != null && groupUser.getData() != null) {
                        int sex = groupUser.getData().getSex();
                        UserHelper.setPhoto(view, groupUser.getData().getPhotoUrl(), sex);
                    }
                } else {
                    // senderId must parse as an int or parseInt throws NumberFormatException
                    // during binding. Until the reply arrives the avatar keeps what the recycled
                    // view showed, and each bind of a still-uncached sender starts its own fetch.
                    UserHelper.getUserSimpleInfo(mContext, Integer.parseInt(senderId), new UserHelper.OnGetSimpleInfoListener() {
                        @Override
                        public void success(UserSimpleInfoBean bean) {
                            if (bean != null && bean.getData() != null) {
                                groupUsers.put(senderId, bean);
                                int sex = bean.getData().getSex();
                                String photoUrl = bean.getData().getPhotoUrl();
                                // The identity check skips drawing when the view now belongs to
                                // another message; the profile is cached either way for the next
                                // bind.
                                if (view.getTag(R.id.chat_item_header) == item) {
                                    UserHelper.setPhoto(view, photoUrl, sex);
                                }
                            }
                        }
                    });
                }
            }
        }

        // Text and audio rows get a sex-coloured bubble; video and plain image rows keep their
        // layout background.
        MessageContent messageContent = item.getMessage().getContent();
        if (messageContent instanceof TextMessage) {
            helper.setText(R.id.chat_item_content_text, ((TextMessage) messageContent).getContent());
            updateItemBg(isSend, helper.getView(R.id.chat_item_layout_content));
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;

            String extra = imageMessage.getExtra();
            // Video and audio messages travel as ImageMessage, told apart by the extra, and
            // "video" is tested first. The cover prefers the local file over the remote URL, and
            // with neither no cover is loaded.
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                SampleCoverVideo video = helper.getView(R.id.video_icvs);

                String imagePath = "";
                if (imageMessage.getLocalUri() != null) {
                    imagePath = imageMessage.getLocalUri().toString();
                } else if (imageMessage.getMediaUrl() != null) {
                    imagePath = imageMessage.getMediaUrl().toString();
                }

                if (StringUtils.isNotEmpty(imagePath)) {
                    video.loadCoverImage(imagePath, R.drawable.image_error);
                }
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                // The duration is the text after the last '|', so an extra of "audio|12" shows
                // "12s". index > 0 skips both a missing '|' (-1) and one at the very start.
                int index = extra.lastIndexOf("|");
                if (index > 0) {
                    String duration = extra.substring(index + 1);
                    helper.setText(R.id.tvDuration, duration + "s");
                }
                updateItemBg(isSend, helper.getView(R.id.chat_item_layout_content));
            } else {
                // Local file first, then the remote media URL, then the thumbnail URI as the last
                // resort.
                if (imageMessage.getLocalUri() != null) {
                    LoaderManager.getLoader().loadUri(
                            (ImageView) helper.getView(R.id.bivPic),
                            imageMessage.getLocalUri(),
                            new ILoader.Options(R.drawable.image_error, R.drawable.image_error));
                } else if (imageMessage.getMediaUrl() != null) {
                    LoaderManager.getLoader().loadUri(
                            (ImageView) helper.getView(R.id.bivPic),
                            imageMessage.getMediaUrl(),
                            new ILoader.Options(R.drawable.image_error, R.drawable.image_error));
                } else {
                    LoaderManager.getLoader().loadUri(
                            (ImageView) helper.getView(R.id.bivPic),
                            imageMessage.getThumUri(),
                            new ILoader.Options(R.drawable.image_error, R.drawable.image_error));
                }
            }
        }
    }

    /**
     * 设置状态数据
     */
    private void setStatus(BaseViewHolder helper, ChatMessage item) {
        // Only the user's own messages show status. setVisible toggles between VISIBLE and
        // INVISIBLE, matching updateItemStatus, and any status other than these three leaves both
        // views as the recycled row had them.
        Message.SentStatus sentStatus = item.getMessage().getSentStatus();
        boolean isSend = item.isSelf();
        if (isSend) {
            if (sentStatus == Message.SentStatus.SENDING) {
                helper.setVisible(R.id.chat_item_progress, true)
                        .setVisible(R.id.chat_item_fail, false);
            } else if (sentStatus == Message.SentStatus.FAILED) {
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, true);
            } else if (sentStatus == Message.SentStatus.SENT) {
                helper.setVisible(R.id.chat_item_progress, false)
                        .setVisible(R.id.chat_item_fail, false);
            }
        }
    }

    /**
     * 设置监听事件
     */
    private void setOnClick(BaseViewHolder helper, ChatMessage item) {
        // The media view registered depends on the same extra markers setContent uses: the video
        // overlay, the audio box or the picture.
        MessageContent messageContent = item.getMessage().getContent();
        if (messageContent instanceof ImageMessage) {
            String extra = messageContent.getExtra();
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                helper.addOnClickListener(R.id.iv_icv_zhezhao);
                helper.addOnLongClickListener(R.id.iv_icv_zhezhao);
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                helper.addOnClickListener(R.id.rl_ica_audio);
                helper.addOnLongClickListener(R.id.rl_ica_audio);
            } else {
                helper.addOnClickListener(R.id.bivPic);
                helper.addOnLongClickListener(R.id.bivPic);
            }
        }

        // Avatar and failure icon are clickable and the bubble long-pressable on every ordinary
        // row.
        helper.addOnClickListener(R.id.chat_item_header);
        helper.addOnClickListener(R.id.chat_item_fail);
        helper.addOnLongClickListener(R.id.chat_item_layout_content);
    }

    /**
     * position is the row's layout position. When either view can't be found, for example because
     * the row is not on screen, the method returns without changing anything.
     */
    public void updateItemStatus(Message message, int position){
        Message.SentStatus sentStatus = message.getSentStatus();
        ProgressBar viewByPosition = (ProgressBar) getViewByPosition(position, R.id.chat_item_progress);
        ImageView imageView = (ImageView) getViewByPosition(position, R.id.chat_item_fail);
        if (viewByPosition == null || imageView == null) {
            return;
        }
        if (sentStatus == Message.SentStatus.SENDING) {
            viewByPosition.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        } else if (sentStatus == Message.SentStatus.FAILED) {
            viewByPosition.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
        } else if (sentStatus == Message.SentStatus.SENT) {
            viewByPosition.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sex 1 picks the girl bubble and 2 the boy bubble, with the sender's sex from preferences and
     * the receiver's from targetUser in private chats. Other sex values and all received group
     * messages keep the background the layout or recycled view already had.
     */
    private void updateItemBg(boolean isSend, View view) {
        if (isSend) {
            int sex = SPHelper.getSex();
            if (sex == 1) {
                view.setBackgroundResource(R.drawable.shape_chat_send_girl);
            } else if (sex == 2) {
                view.setBackgroundResource(R.drawable.shape_chat_send_boy);
            }
        } else {
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                int sex = targetUser.getData().getSex();
                if (sex == 1) {
                    view.setBackgroundResource(R.drawable.shape_chat_receive_girl);
                } else if (sex == 2) {
                    view.setBackgroundResource(R.drawable.shape_chat_receive_boy);
                }
            }
        }
    }

    /**
     * 初始化第一印象
     */
    private void initImpressionLabels(final TagFlowLayout tagFlowLayout, String impressions) {
        // An empty string adds no labels and leaves the flow layout's previous adapter in place.
        // Otherwise each comma-separated entry becomes one label, so "kind,calm" gives two, while
        // "," splits into zero parts and adds nothing.
        if (StringUtils.isNotEmpty(impressions)) {
            String[] array = impressions.split(",");
            if (array.length > 0) {
                List<String> impressionList = Arrays.asList(array);
                tagFlowLayout.setAdapter(new TagAdapter<String>(impressionList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String impression) {
                        TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.label_impression2, tagFlowLayout, false);
                        textView.setText(impression);
                        return textView;
                    }
                });
            }
        }
    }

}
