/*
 * Reads articles through ArticleDetailActivity and checks its actions against backend state, using
 * SquareTest's helpers for users, publishing, feed rows and server queries. Each test seeds users,
 * articles and comments directly through backend calls before startMain. It then opens the detail
 * from a row in the all feed and drives it by clicks. Follows, praises, comments and reports are
 * checked by polling the server with waitFor, because the app's requests finish asynchronously.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.SquareTest.allFeed;
import static com.evvazo.evvazo.SquareTest.data;
import static com.evvazo.evvazo.SquareTest.followed;
import static com.evvazo.evvazo.SquareTest.get;
import static com.evvazo.evvazo.SquareTest.publish;
import static com.evvazo.evvazo.SquareTest.rowOf;
import static com.evvazo.evvazo.SquareTest.served;
import static com.evvazo.evvazo.SquareTest.startMain;
import static com.evvazo.evvazo.SquareTest.tapInRow;
import static com.evvazo.evvazo.SquareTest.user;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Reading an article (ArticleDetailActivity): the article, its author, its comments, reports. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleDetailTest {

    /**
     * Posts a comment as the given user with toUserId 0, which the comment tests read back as the
     * targetUserId of a plain comment.
     */
    static void comment(UserSimpleInfoBean.DataBean from, int articleId, String content) throws Exception {
        TestSupport.call("comment/commentPublish", new FormBody.Builder().add("contentId", "" + articleId)
                .add("userId", "" + from.getId()).add("toUserId", "0").add("content", content).build(), from.getToken());
    }

    /**
     * Returns the first entry on page 1 of the list as seen by viewer. The tests rely on it being
     * the newest comment.
     */
    static JsonObject firstComment(int viewer, int articleId) {
        return data(get("comment/getCommentList?userId=" + viewer + "&contentId=" + articleId + "&page=1")).get(0).getAsJsonObject();
    }

    /** Opens the article of this content from the all feed, as a tap on its row does. */
    static ArticleDetailActivity open(MainActivity main, String content) {
        // Taps the row's item_af view, the area that opens the detail, then takes the activity it
        // started.
        RecyclerView feed = allFeed(main);
        tapInRow(feed, rowOf(feed, content), R.id.item_af);
        return next(ArticleDetailActivity.class);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Ticks a reason's check box (a check box's click has no listener to report). */
    static void check(android.app.Activity screen, int id) {
        // Asserts the box is checked, because clicking it reports nothing through a listener.
        android.widget.CheckBox box = screen.findViewById(id);
        box.performClick();
        assertTrue(box.isChecked());
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsPicturesLabelsAndVoiceAndFollowsAndPraises() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800005001", "作者");
        String voice = EvvazoTestRunner.server().url() + "files/detail.mp3";
        // Registers a 3500 ms length for the voice URL so the media player can prepare it. The
        // detail later shows "4s", so 3500 ms is rounded up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3500, 0));
        publish(author, "有声音的", 0, null, voice);
        publish(author, "有图有标签", 2, null, null, "旅行", "美食");
        UserSimpleInfoBean.DataBean me = user("13800005000", "我");
        MainActivity main = startMain();

        ArticleDetailActivity detail = open(main, "有图有标签");
        assertEquals("有图有标签", text(detail, R.id.tv_aad_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_aad_pic).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_aad_audio).getVisibility());
        TagFlowLayout labels = detail.findViewById(R.id.tfl_aad_label);
        assertEquals(2, labels.getChildCount());
        // withText looks for a label chip showing the label with a leading '#'.
        assertTrue(SquareTest.withText(labels, "#美食") != null);

        // follow at once; unfollow after the confirm
        click(detail, R.id.ib_aad_follow);
        waitFor("the follow", () -> followed(me.getId(), author.getId()) == 1);
        click(detail, R.id.ib_aad_follow);
        click(detail, R.id.btn_dottb_right);
        waitFor("the unfollow", () -> followed(me.getId(), author.getId()) == 0);

        // The id comes from the feed row, so the praise below can be checked on the server by id.
        int id = rowsId(main, "有图有标签");
        click(detail, R.id.ll_aad_zan);
        // The count updates on screen at once, before the server has recorded the praise, which is
        // polled for next.
        assertEquals("1", text(detail, R.id.tv_aad_zan_num));
        waitFor("the praise", () -> served(me.getId(), id).get("selfPraise").getAsInt() == 1);

        ArticleDetailActivity voiced = open(main, "有声音的");
        assertEquals(View.VISIBLE, voiced.findViewById(R.id.rl_aad_audio).getVisibility());
        assertEquals(View.GONE, voiced.findViewById(R.id.banner_aad_pic).getVisibility());
        // The length comes from the prepared media player, so it is waited for, not read at once.
        waitFor("the voice's length", () -> "4s".equals(text(voiced, R.id.tv_aad_audio_time)));
    }

    /**
     * Finds the row showing this content in the all feed and returns that row's article id.
     */
    static int rowsId(MainActivity main, String content) {
        RecyclerView feed = allFeed(main);
        return SquareTest.rows(feed).get(rowOf(feed, content)).getId();
    }

    @Test
    public void commentsLoadMoreAndAreWrittenRepliedPraisedAndReported() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800006001", "楼主");
        UserSimpleInfoBean.DataBean other = user("13800006002", "路人");
        publish(author, "评论很多", 0, null, null);
        // The author's only article is first on page 1 of the author's list.
        int id = data(get("article/getMyArticleList?userId=" + author.getId() + "&page=1")).get(0).getAsJsonObject().get("id").getAsInt();
        // 21 comments, so the detail has to load a second page to list them all.
        for (int i = 0; i < 21; i++) {
            comment(other, id, "评论" + i);
        }
        UserSimpleInfoBean.DataBean me = user("13800006000", "我");
        MainActivity main = startMain();

        // the feed's comment button opens the detail with the comment sheet up
        RecyclerView feed = allFeed(main);
        tapInRow(feed, rowOf(feed, "评论很多"), R.id.ll_ima_comment);
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.rv_aad_comment);
        // The count reaches 21 only after the second page has loaded.
        waitFor("both pages of comments", () -> comments.getAdapter().getItemCount() == 21);
        assertEquals("共21条评论", text(detail, R.id.tv_aad_comment_num2));
        // Opening from the feed's comment button also raises the comment sheet, which appears
        // asynchronously.
        waitFor("the comment sheet", () -> detail.findViewById(R.id.et_dc_comment) != null);

        // an empty comment is refused on the spot; a written one is sent and listed
        click(detail, R.id.btn_dc_send);
        // An empty comment is refused with the hint toast before any request is sent.
        assertEquals(detail.getString(R.string.comment_hint_1), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_dc_comment)).setText("我来评论");
        click(detail, R.id.btn_dc_send);
        // Sending adds the comment to the list (21 to 22), closes the sheet and updates the count.
        waitFor("the new comment listed", () -> comments.getAdapter().getItemCount() == 22);
        assertNull("the sheet is closed", detail.findViewById(R.id.et_dc_comment));
        assertEquals("22", text(detail, R.id.tv_aad_comment_num));
        JsonObject mine = firstComment(me.getId(), id);
        assertEquals("我来评论", mine.get("content").getAsString());
        assertEquals(0, mine.get("targetUserId").getAsInt());

        // reply to the other's latest comment (row 1, under mine)
        assertTrue(comments.findViewHolderForAdapterPosition(1).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        EditText sheet = detail.findViewById(R.id.et_dc_comment);
        assertEquals("回复 路人", sheet.getHint().toString());
        sheet.setText("回你一句");
        click(detail, R.id.btn_dc_send);
        waitFor("the reply", () -> "回你一句".equals(firstComment(me.getId(), id).get("content").getAsString()));
        assertEquals(other.getId(), firstComment(me.getId(), id).get("targetUserId").getAsInt());
        waitFor("the reply listed", () -> comments.getAdapter().getItemCount() == 23);
        // The reply is now at row 0 and is shown with an @name prefix.
        assertTrue(text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.tv_iac_content).startsWith("@路人 "));

        // praise the other's comment (now row 2)
        View row = comments.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(row.findViewById(R.id.ll_iac_zan).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(comments.findViewHolderForAdapterPosition(2).itemView, R.id.iv_iac_zan_num));
        // Index 2 of the server's list is the same comment as adapter row 2, so its id can
        // identify the report below.
        int praised = data(get("comment/getCommentList?userId=" + me.getId() + "&contentId=" + id + "&page=1"))
                .get(2).getAsJsonObject().get("id").getAsInt();
        waitFor("the comment praise", () -> data(get("comment/getCommentList?userId=" + me.getId() + "&contentId=" + id
                + "&page=1")).get(2).getAsJsonObject().get("selfPraise").getAsInt() == 1);

        // report it: long press, report, pick reasons
        assertTrue(comments.findViewHolderForAdapterPosition(2).itemView.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, R.id.tv_dcr_report);
        // Confirming with no reason chosen is refused with a hint toast, and the dialog stays
        // open.
        click(detail, R.id.btn_dr_confirm);
        assertEquals(detail.getString(R.string.report_hint_1), ShadowToast.getTextOfLatestToast());
        check(detail, R.id.bcv_dr_dssq);
        check(detail, R.id.bcv_dr_ggyl);
        click(detail, R.id.btn_dr_confirm);
        // Waits for the server to hold the report with the reasons chosen above.
        waitFor("the report", () -> EvvazoTestRunner.server().reports(11, praised).contains("2;5"));
        waitFor("the dialog closed", () -> detail.findViewById(R.id.btn_dr_confirm) == null);
        assertEquals(detail.getString(R.string.report_hint_success), ShadowToast.getTextOfLatestToast());

        // tapping one's own comment opens no reply, and the next comment is a plain one
        assertTrue(comments.findViewHolderForAdapterPosition(1).itemView.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.findViewById(R.id.et_dc_comment));
        click(detail, R.id.ll_aad_comment);
        ((EditText) detail.findViewById(R.id.et_dc_comment)).setText("再说一句");
        click(detail, R.id.btn_dc_send);
        waitFor("the plain comment", () -> "再说一句".equals(firstComment(me.getId(), id).get("content").getAsString()));
        assertEquals(0, firstComment(me.getId(), id).get("targetUserId").getAsInt());

        // one's own comment offers no report
        assertTrue(comments.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.findViewById(R.id.tv_dcr_report));
    }

    @Test
    public void reportingAnArticleIsHeldByTheServerAndItsRefusalIsShown() throws Exception {
        UserSimpleInfoBean.DataBean author = user("13800007001", "被举报");
        publish(author, "要举报的", 0, null, null);
        publish(author, "会删掉的", 0, null, null);
        UserSimpleInfoBean.DataBean me = user("13800007000", "我");
        MainActivity main = startMain();
        // Both ids are read from the feed before either article is opened or deleted.
        int id = rowsId(main, "要举报的");
        int gone = rowsId(main, "会删掉的");

        ArticleDetailActivity detail = open(main, "要举报的");
        click(detail, R.id.ib_common_header_right);
        // Delete is hidden from a user who isn't the author.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_dsdm_delete).getVisibility());
        click(detail, R.id.tv_dsdm_report);
        check(detail, R.id.bcv_dr_zzmg);
        click(detail, R.id.btn_dr_confirm);
        waitFor("the report", () -> EvvazoTestRunner.server().reports(2, id).contains("1"));

        // the author deletes the other one while it is open: the server's refusal is shown
        ArticleDetailActivity stale = open(main, "会删掉的");
        // Deletes through the backend while the detail stays open, so the screen still shows the
        // removed article.
        TestSupport.call("article/articleDelete", new FormBody.Builder().add("articleId", "" + gone).build(), author.getToken());
        click(stale, R.id.ib_common_header_right);
        click(stale, R.id.tv_dsdm_report);
        check(stale, R.id.bcv_dr_nrqq);
        click(stale, R.id.btn_dr_confirm);
        // The server's refusal text is shown as a toast.
        waitFor("the refusal", () -> "举报的内容不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue("the dialog stays", stale.findViewById(R.id.btn_dr_confirm) != null);
        // The refused report left nothing stored against the deleted article.
        assertTrue(EvvazoTestRunner.server().reports(2, gone).isEmpty());
    }
}
