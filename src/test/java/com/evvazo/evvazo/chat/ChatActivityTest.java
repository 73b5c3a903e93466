/*
 * Runs one-to-one chat end to end. Peer accounts talk through the relay, the app is started from
 * Main, and the result is checked three ways: in the ChatMultiAdapter's data, in the relay's
 * history as each side sees it, and in the server's chat records. openChat needs the peer to have
 * sent at least one message so that a conversation row exists. pick stands in for the media picker
 * by calling the result listener it registered, so openAlbum must come first. The tests cover
 * paging, emoji, media and voice, deletion, full screen, the peer's sensitive words, the
 * reply-required limit, blacklist failures with resends, and the call button, which the
 * relationship value unlocks.
 */
package com.evvazo.evvazo.chat;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvazo.evvazo.EvvazoTestRunner;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.TestSupport;
import com.evvazo.evvazo.bean.message.ChatMessage;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatImageDetailActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatVideoDetailActivity;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.adapter.ChatMultiAdapter;
import com.evvazo.evvazo.utils.RouteUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** One-to-one chat (ChatActivity) and its media full screen (ChatImageDetailActivity, ChatVideoDetailActivity). */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {

    /** From the app's start: Main, the messages tab, the peer's row tapped. */
    static ChatActivity openChat(Peer peer) {
        // Granted before launch so that the album and the recorder open without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Peer.startApp();
        RecyclerView list = ChatListTest.openMessagesTab(main);
        // Waits for exactly one conversation row that is also bound to a view holder, since the
        // tap below needs its itemView.
        waitFor("the peer's row", () -> String.valueOf(list.getAdapter().getItemCount()).equals("1")
                && list.findViewHolderForAdapterPosition(0) != null);
        TestSupport.idle(1200);
        // Clears the recorded activity starts, so that next() below returns the chat the row tap
        // opens.
        Peer.resetStarts();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatActivity chat = TestSupport.next(ChatActivity.class);
        // The list becomes visible once the first page of history is shown.
        waitFor("the history", () -> chat.findViewById(R.id.rv_chat_list).getVisibility() == View.VISIBLE);
        return chat;
    }

    static List<ChatMessage> items(ChatActivity chat) {
        return ((ChatMultiAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter()).getData();
    }

    static String text(ChatMessage m) {
        // Gives null for any item whose content is not a TextMessage, such as images, video, voice
        // and cards.
        return m.getMessage().getContent() instanceof TextMessage ? ((TextMessage) m.getMessage().getContent()).getContent() : null;
    }

    static boolean lastSent(ChatActivity chat, int count) {
        List<ChatMessage> items = items(chat);
        // Needs the exact size as well as SENT on the last item, so a card appended after the send
        // makes it false. Calling lastSent(chat, 13) checks the 13th item.
        return items.size() == count && items.get(count - 1).getMessage().getSentStatus() == Message.SentStatus.SENT;
    }

    /** The item view of an adapter position, scrolled into view. */
    static View row(ChatActivity chat, int position) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        // Scrolling and idling lets the item get laid out; a position that was never bound would
        // give no view holder.
        rv.scrollToPosition(position);
        TestSupport.idle(200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The relay's history of a conversation as a user sees it, newest first. */
    static JsonArray history(String imToken, String targetId) throws Exception {
        // The IM token goes in the query and no bearer token is sent. At most 50 messages are
        // returned.
        return JsonParser.parseString(TestSupport.call("im/history?token=" + imToken + "&type=PRIVATE&targetId=" + targetId
                + "&count=50", null, null)).getAsJsonObject().getAsJsonArray("data");
    }

    /** Taps the album button; the picker's double-tap guard keeps a time from an earlier test's clock, so it is cleared. */
    static void openAlbum(android.app.Activity chat) throws Exception {
        TestSupport.clearPickerTapGuard();
        click(chat, R.id.ivPhoto);
    }

    static void pick(String path, String mime, long duration) {
        // Width and height of 4 match the 4x4 PNG written in the first test.
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        media.setPath(path);
        media.setMimeType(mime);
        media.setWidth(4);
        media.setHeight(4);
        // The duration is in milliseconds. The relay extras below show 4500 turning into "video|5"
        // and 2500 into "video|3".
        media.setDuration(duration);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Hands one item straight to the listener the picker registered for the open chat, as if
        // the user had chosen it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void sendsTextEmojiImageVideoAndVoiceThePeerGetsThemWithHistoryDeleteAndFullScreen() throws Exception {
        Peer peer = Peer.signUp("13619000011", "小红");
        Peer me = Peer.signUp("13619000012", "小明");
        // Twelve messages from the peer, so that the first page shows 10 and a refresh has 2 older
        // ones left to load.
        for (int i = 1; i <= 12; i++) {
            peer.say("PRIVATE", String.valueOf(me.id), "旧" + i);
        }
        ChatActivity chat = openChat(peer);
        List<ChatMessage> items = items(chat);
        assertEquals(10, items.size());
        // The first page holds the newest ten, so the oldest one shown is the third message.
        assertEquals("旧3", text(items.get(0)));
        assertEquals("旧12", text(items.get(9)));

        // pull to refresh: the page before the oldest shown
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swipe_chat);
        // The listener is read by reflection and onRefresh is called directly, which has the same
        // effect as a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("the older page", () -> items(chat).size() == 12);
        assertEquals("旧1", text(items(chat).get(0)));

        // text with an emoji from the emoji panel
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("你好");
        click(chat, R.id.ibEmo);
        TestSupport.idle(300);
        RecyclerView emojiPage = (RecyclerView) ((androidx.viewpager.widget.ViewPager) chat.findViewById(R.id.vp_emoji)).getChildAt(0);
        // The first emoji of the first panel page is appended after the typed text, so the field
        // ends up longer than 2 characters.
        emojiPage.findViewHolderForAdapterPosition(0).itemView.performClick();
        String typed = input.getText().toString();
        assertTrue(typed, typed.startsWith("你好") && typed.length() > 2);
        click(chat, R.id.ibSend);
        waitFor("the text sent", () -> lastSent(chat, 13));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());

        // an image and a video handed back by the picker, uploaded, then relayed
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File png = new File(dir, "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 4x4 PNG is written so that the bytes downloaded later can be compared with
            // it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openAlbum(chat);
        pick(png.getPath(), "image/png", 0);
        waitFor("the image sent", () -> lastSent(chat, 14));
        File mp4 = new File(dir, "pick.mp4");
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        openAlbum(chat);
        pick(mp4.getPath(), "video/mp4", 4500);
        // the third message logged reaches the first-impression step: its card follows the video
        waitFor("the video sent and the card", () -> items(chat).size() == 16 && itemType(chat, 15) == 1001
                && items(chat).get(14).getMessage().getSentStatus() == Message.SentStatus.SENT);

        // a voice message from the recorder
        click(chat, R.id.ibAudio);
        click(chat, R.id.iv_lcv_voice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // recorder time, not TestSupport.idle's racing clock
        click(chat, R.id.iv_lcv_voice);
        // The OK button shows only once the second tap has ended the recording.
        waitFor("the recording done", () -> chat.findViewById(R.id.iv_lcv_ok).getVisibility() == View.VISIBLE);
        TestSupport.idle(300);
        click(chat, R.id.iv_lcv_ok);
        waitFor("the voice sent", () -> lastSent(chat, 17));
        TestSupport.screenshot(chat, "chat-sent");

        // the peer has all four (and its own card), newest first; the files are served back
        JsonArray got = history(peer.imToken, String.valueOf(me.id));
        // The newest item comes first: voice, card, video, image, then text.
        JsonObject voice = got.get(0).getAsJsonObject();
        assertEquals("first_impression", got.get(1).getAsJsonObject().get("extra").getAsString());
        JsonObject video = got.get(2).getAsJsonObject();
        JsonObject image = got.get(3).getAsJsonObject();
        JsonObject text = got.get(4).getAsJsonObject();
        assertEquals("RECEIVE", text.get("direction").getAsString());
        // The content field is itself a JSON string, so it is parsed a second time to reach the
        // text.
        assertEquals(typed, JsonParser.parseString(text.get("content").getAsString()).getAsJsonObject().get("content").getAsString());
        assertEquals("audio|1", voice.get("extra").getAsString());
        assertEquals("video|5", video.get("extra").getAsString());
        String imageUrl = JsonParser.parseString(image.get("content").getAsString()).getAsJsonObject().get("imageUri").getAsString();
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(imageUrl).build()).execute();
        // The uploaded image is served back byte for byte the same as the picked file.
        assertArrayEquals(Files.readAllBytes(png.toPath()), file.body().bytes());
        // each one logged on the server too
        JsonObject info = Peer.data(TestSupport.call("chat/getChatInfo?userId=" + me.id + "&targetUserId=" + peer.id, null, me.token));
        // The server counts only the four messages sent here, not the twelve the peer sent through
        // the relay.
        assertEquals(4, info.get("chatCount").getAsInt());

        // full screen: the image, then the video
        Peer.resetStarts();
        // Position 13 is the image, because the twelve old messages and the text come before it.
        row(chat, 13).findViewById(R.id.bivPic).performClick();
        ChatImageDetailActivity pictures = TestSupport.next(ChatImageDetailActivity.class);
        TestSupport.idle(300);
        androidx.viewpager.widget.ViewPager pager = pictures.findViewById(R.id.vp_acid);
        assertEquals(1, pager.getAdapter().getCount());
        // The pager's single page gets the relay URL of the image, not the local file.
        assertEquals(imageUrl, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getArguments().getString("url"));
        TestSupport.screenshot(pictures, "chat-image-detail");
        click(pictures, R.id.ib_acid_cancel);
        row(chat, 14).findViewById(R.id.iv_icv_zhezhao).performClick();
        ChatVideoDetailActivity video2 = TestSupport.next(ChatVideoDetailActivity.class);
        // The video screen is handed the local file's path as a URI, not an uploaded URL.
        assertEquals(mp4.getPath(), android.net.Uri.parse(video2.getIntent().getStringExtra(ChatVideoDetailActivity.PARAM_KEY_VIDEO_URL)).getPath());
        waitFor("the video playing", () -> ((com.evvazo.evvazo.view.SampleCoverVideo) video2.findViewById(R.id.video_avd))
                .getCurrentState() == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING);
        click(video2, R.id.ib_aid_cancel);
        assertTrue(video2.isFinishing());

        // delete the text: long press, the dialog, delete; gone from my history, still the peer's
        row(chat, 12).findViewById(R.id.chat_item_layout_content).performLongClick();
        TestSupport.idle(200);
        click(chat, R.id.tv_dcio_delete);
        assertEquals(16, items(chat).size());
        // The history call throws checked exceptions, which the wait's lambda cannot declare, so
        // they are wrapped.
        waitFor("the deletion on the relay", () -> {
            try {
                return history(me.imToken, String.valueOf(peer.id)).size() == 16;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Deletion is one-sided: the peer's view keeps all 17 messages (12 old, 4 sent, 1 card).
        assertEquals(17, history(peer.imToken, String.valueOf(me.id)).size());
    }

    /** The texts shown inside a view, in order. */
    static List<String> texts(View view) {
        // Walks the view tree depth first. Views that are neither TextView nor ViewGroup add
        // nothing.
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    static int itemType(ChatActivity chat, int position) {
        return items(chat).get(position).getItemType();
    }

    @Test
    public void thePeersSensitiveWordsCardAndCheckAndTheCallPastTheRelationshipValue() throws Exception {
        Peer peer = Peer.signUp("13619000021", "小红");
        // With operate 1 the peer adds a word to its sensitive list, and the chat shows it to the
        // other side.
        Peer.data(TestSupport.call("user/updateSensitiveWord", new okhttp3.FormBody.Builder().add("userId", String.valueOf(peer.id))
                .add("word", "约吗").add("operate", "1").build(), peer.token));
        Peer me = Peer.signUp("13619000022", "小明");
        peer.say("PRIVATE", String.valueOf(me.id), "在吗");
        RelationshipTest.logChats(peer, me, 16); // relationship 16
        ChatActivity chat = openChat(peer);

        // the peer's sensitive words card (after the first-impression card of the third message)
        waitFor("the sensitive words card", () -> items(chat).size() == 3);
        // Type 100 is the sensitive words card at the top. The peer's message and the
        // first-impression card make up the other two items.
        assertEquals(100, itemType(chat, 0));
        View card = row(chat, 0);
        assertEquals("小红", ((TextView) card.findViewById(R.id.tv_icsw_nickname)).getText().toString());
        // The list's toString, so one word gives "[约吗]".
        assertEquals("[约吗]", texts(card.findViewById(R.id.tfl_icsw_word)).toString());

        // a text with the peer's word is refused before sending
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("今晚约吗");
        click(chat, R.id.ibSend);
        assertEquals("消息含有对方设置的敏感词：约吗", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(300);
        // The refused text adds no item to the list and reaches no one on the relay.
        assertEquals(3, items(chat).size());
        assertEquals(2, history(peer.imToken, String.valueOf(me.id)).size());

        // relationship 16 > 15: the call is offered and starts
        waitFor("the call offered", () -> chat.findViewById(R.id.tv_lco_voice_hint).getVisibility() == View.GONE);
        click(chat, R.id.ivVoice);
        assertEquals("calling " + peer.id + "…", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAReplyTheFourthMessageIsRefusedWithAHintAndTheCallStaysOff() throws Exception {
        Peer peer = Peer.signUp("13619000031", "小白");
        Peer me = Peer.signUp("13619000032", "小明");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Peer.startApp();
        // Reaches the chat through the peer's home page, because no message exists yet that would
        // make a conversation row.
        RouteUtil.toUserHomePage(main, peer.id);
        UserHomePageActivity home = TestSupport.next(UserHomePageActivity.class);
        TestSupport.idle(500);
        click(home, R.id.ib_auh_chat);
        ChatActivity chat = TestSupport.next(ChatActivity.class);
        waitFor("the peer's profile", () -> "小白".equals(((TextView) chat.findViewById(R.id.tv_ac_username)).getText().toString()));
        TestSupport.idle(500);

        // relationship 0: the hint stays and a tap on the call does nothing
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_lco_voice_hint).getVisibility());
        click(chat, R.id.ivVoice);
        // With the call locked, the tap gives no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        EditText input = chat.findViewById(R.id.et_content);
        for (int i = 1; i <= 3; i++) {
            input.setText("第" + i + "条");
            click(chat, R.id.ibSend);
            final int count = i;
            // Checked with at least count items, since the first-impression card can land right
            // after the third send.
            waitFor("sent " + i, () -> items(chat).size() >= count
                    && items(chat).get(count - 1).getMessage().getSentStatus() == Message.SentStatus.SENT);
        }
        waitFor("the first-impression card", () -> items(chat).size() == 4 && itemType(chat, 3) == 1001);
        input.setText("第4条");
        click(chat, R.id.ibSend);
        waitFor("the hint", () -> items(chat).size() == 5);
        // Type 101 is the reply-required hint. It stands in for the fourth message, which is not
        // sent.
        assertEquals(101, itemType(chat, 4));
        assertEquals("对方回复后才能继续发送消息", ((TextView) row(chat, 4).findViewById(R.id.tv_icth_hint)).getText().toString());
        click(chat, R.id.ivPhoto); // the album too
        waitFor("the second hint", () -> items(chat).size() == 6);
        assertEquals(101, itemType(chat, 5));
        // The peer holds 4 messages: the three texts and the card.
        assertEquals(4, history(peer.imToken, String.valueOf(me.id)).size());
        TestSupport.screenshot(chat, "chat-need-reply");

        // the peer's reply arrives in the open chat and lifts the limit
        peer.say("PRIVATE", String.valueOf(me.id), "回你了");
        waitFor("the reply", () -> items(chat).size() == 7 && "回你了".equals(text(items(chat).get(6))));
        // The input still holds the refused fourth text, so tapping send now sends it.
        click(chat, R.id.ibSend);
        waitFor("the fourth sent", () -> lastSent(chat, 8));
        // 6 for the peer: the earlier 4, its own reply, and the fourth text.
        assertEquals(6, history(peer.imToken, String.valueOf(me.id)).size());

        // refused by the peer's blacklist: the failure mark, then a resend once unblocked
        blacklist(peer, me, true);
        input.setText("还在吗");
        click(chat, R.id.ibSend);
        waitFor("the failure", () -> items(chat).size() == 9
                && items(chat).get(8).getMessage().getSentStatus() == Message.SentStatus.FAILED);
        View fail = row(chat, 8).findViewById(R.id.chat_item_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());
        // A failed send leaves the text in the input.
        assertEquals("还在吗", input.getText().toString());
        blacklist(peer, me, false);
        fail.performClick();
        // The resend reuses position 8 and keeps the count at 9, so the failed copy is replaced
        // and not duplicated.
        waitFor("the resend", () -> lastSent(chat, 9) && "还在吗".equals(text(items(chat).get(8))));
        assertEquals(7, history(peer.imToken, String.valueOf(me.id)).size());
        assertEquals(9, history(me.imToken, String.valueOf(peer.id)).size()); // 3 + card + 2 hints + reply + 2; the failed copy is not kept

        // a failed video and a failed voice message go out again as a video and a voice message
        blacklist(peer, me, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "again.mp4");
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        openAlbum(chat);
        pick(mp4.getPath(), "video/mp4", 2500);
        waitFor("the video's failure", () -> items(chat).size() == 10
                && items(chat).get(9).getMessage().getSentStatus() == Message.SentStatus.FAILED);
        click(chat, R.id.ibAudio);
        click(chat, R.id.iv_lcv_voice);
        // The main looper's clock is advanced so that the recorder sees 1.5 seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        click(chat, R.id.iv_lcv_voice);
        waitFor("the recording done", () -> chat.findViewById(R.id.iv_lcv_ok).getVisibility() == View.VISIBLE);
        TestSupport.idle(300);
        click(chat, R.id.iv_lcv_ok);
        waitFor("the voice's failure", () -> items(chat).size() == 11
                && items(chat).get(10).getMessage().getSentStatus() == Message.SentStatus.FAILED);
        blacklist(peer, me, false);
        // After the video is resent its SENT copy ends the list, which is what lastSent(chat, 11)
        // checks, and position 9 then holds the still-failed voice message.
        row(chat, 9).findViewById(R.id.chat_item_fail).performClick();
        waitFor("the video resent", () -> lastSent(chat, 11));
        row(chat, 9).findViewById(R.id.chat_item_fail).performClick();
        waitFor("the voice resent", () -> lastSent(chat, 11) && items(chat).get(9).getMessage().getSentStatus() == Message.SentStatus.SENT);
        JsonArray got = history(peer.imToken, String.valueOf(me.id));
        // The voice message was resent last, so it is newest. The 2500 ms video shows as
        // "video|3".
        assertEquals("audio|1", got.get(0).getAsJsonObject().get("extra").getAsString());
        assertEquals("video|3", got.get(1).getAsJsonObject().get("extra").getAsString());
    }

    static void blacklist(Peer owner, Peer user, boolean add) throws Exception {
        // Adds the user to the owner's relay blacklist, or removes them, using the owner's IM
        // token. No bearer token is sent.
        Peer.data(TestSupport.call("im/blacklist", new okhttp3.FormBody.Builder().add("token", owner.imToken)
                .add("userId", String.valueOf(user.id)).add("add", String.valueOf(add)).build(), null));
    }
}
