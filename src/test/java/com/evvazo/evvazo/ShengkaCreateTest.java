/*
 * Runs Robolectric tests of making a voice card: the script tab of CreateActivity, the music
 * choice in ChangeBgmActivity, recording in RecordStudioActivity and publishing in
 * PublishActivity. The last test follows the card until it appears in the feed and on Mine. setUp
 * calls ShengkaFeedTest.watch and signs in a writer before each test. The record and publish
 * screens are built directly with the extras the earlier screen would send, so each step can be
 * tested alone. Results between activities are handed over with receiveResult, playback is checked
 * with ShengkaFeedTest.playable and playing, and recording time is driven by idling the main
 * looper for set durations.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.ShengkaFeedTest.playable;
import static com.evvazo.evvazo.ShengkaFeedTest.playing;
import static com.evvazo.evvazo.ShengkaFeedTest.withText;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.ASLabelChooseActivity;
import com.evvazo.evvazo.ui.activity.CreateActivity;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.shengka.ChangeBgmActivity;
import com.evvazo.evvazo.ui.activity.shengka.PublishActivity;
import com.evvazo.evvazo.ui.activity.shengka.RecordStudioActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaActivity;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaCreateActivity;
import com.evvazo.evvazo.ui.fragment.create.FragmentShengkaCreate;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** Voice cards: writing the script and picking the music (tab 2 of the create screen). */
@RunWith(EvvazoTestRunner.class)
public class ShengkaCreateTest {

    /**
     * The runner's file server; music, background images and uploaded takes are all served under
     * this prefix.
     */
    private final String base = EvvazoTestRunner.server().url() + "files/";

    @Before
    public void setUp() throws Exception {
        ShengkaFeedTest.watch();
        // Every test in this class runs as this one writer.
        TestSupport.signIn("13900001821", "写稿人");
    }

    /** The create screen from Main's create button, on its voice-card tab; returns the tab's view. */
    private static View openScriptTab(CreateActivity[] created) {
        MainActivity main = ShengkaFeedTest.startMain();
        // Main's create button opens CreateActivity, whose magic-indicator tab titled with the
        // voice-card string is clicked next.
        click(main, R.id.iv_am_create);
        CreateActivity create = TestSupport.next(CreateActivity.class);
        // The activity goes back through created because the method returns the tab's view
        // instead.
        created[0] = create;
        assertTrue(withText(create.findViewById(R.id.magic_indicator), create.getString(R.string.shengka)).performClick());
        // The tab's fragment exists only after the indicator click, so the wait covers both the
        // fragment and its view.
        waitFor("the voice-card tab", () -> scriptTab(create) != null && scriptTab(create).getView() != null);
        return scriptTab(create).getView();
    }

    /** A tap, then the main looper runs (the app's click handlers ignore a second tap in the same loop). */
    static void tap(View view) {
        assertTrue(view.performClick());
        // Idling here lets the next tap count as a new one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The first FragmentShengkaCreate in the activity's fragment manager, or null while the tab
     * has not been created.
     */
    private static FragmentShengkaCreate scriptTab(CreateActivity create) {
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentShengkaCreate) {
                return (FragmentShengkaCreate) f;
            }
        }
        return null;
    }

    @Test
    public void writeScriptPickMusicAndGoRecord() throws Exception {
        CreateActivity[] created = new CreateActivity[1];
        View tab = openScriptTab(created);
        CreateActivity create = created[0];
        EditText script = tab.findViewById(R.id.et_asc_content);
        RecyclerView lines = tab.findViewById(R.id.rv_asc_content_flag);
        // The tab loads a script from the server, and its four lines give four line flags.
        waitFor("a script from the server", () -> script.getText().toString().startsWith("今天的风有点温柔"));
        assertEquals(4, lines.getAdapter().getItemCount());
        // untouched, the server's script goes on by its id
        tap(tab.findViewById(R.id.ib_asc_mic));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getIntExtra(ShengkaCreateActivity.PARAM_SCRIPT_ID, 0));

        // another script
        tap(tab.findViewById(R.id.ll_asc_change_mode));
        waitFor("the next script", () -> script.getText().toString().startsWith("夜空里有很多星星"));

        // edit: the counter and the line flags follow the text; clear empties it
        tap(tab.findViewById(R.id.ll_asc_edit));
        assertTrue(script.isEnabled());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_asc_sum_and_delete).getVisibility());
        tap(tab.findViewById(R.id.tv_asc_clear));
        assertEquals("", script.getText().toString());
        // The counter shows 12: three 3-character lines plus three newlines. The flags follow the
        // 4 newline-split lines, the empty one included, while the sentences sent to recording at
        // the end leave the empty line out.
        script.setText("第一句\n\n第二句\n第三句");
        assertEquals("12/200字", ((TextView) tab.findViewById(R.id.tv_asc_content_numbers)).getText().toString());
        assertEquals(4, lines.getAdapter().getItemCount());

        // change the music: the paged list, a preview, the choice comes back
        tap(tab.findViewById(R.id.ib_common_header_right));
        // The music picker is built from the intent the tab started, since Robolectric only
        // records it.
        Intent pick = shadowOf(create).getNextStartedActivity();
        ChangeBgmActivity bgm = Robolectric.buildActivity(ChangeBgmActivity.class, pick).setup().get();
        RecyclerView musics = bgm.findViewById(R.id.rv_asccb_music);
        // Five musics, with at least three rows laid out so children 1 and 2 exist; child 1 shows
        // the select mark at first.
        waitFor("the music list", () -> musics.getAdapter().getItemCount() == 5 && musics.getChildCount() > 2);
        assertEquals(View.VISIBLE, musics.getChildAt(1).findViewById(R.id.rl_isccb_select).getVisibility());
        // The preview source is registered with the shadow player before its play button is
        // tapped.
        playable(base + "music_3.mp3");
        assertTrue(musics.getChildAt(2).findViewById(R.id.iv_isccb_play).performClick());
        waitFor("the preview", () -> playing(base + "music_3.mp3"));
        // A direct request checks that the server serves the music file with an audio/mpeg type.
        try (okhttp3.Response mp3 = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(base + "music_3.mp3").build()).execute()) {
            assertEquals("the music is served", 200, mp3.code());
            assertEquals("audio/mpeg", mp3.header("Content-Type"));
        }
        // Tapping the row chooses it and finishes the picker; its result is handed to the create
        // screen by hand.
        assertTrue(musics.getChildAt(2).performClick());
        assertTrue(bgm.isFinishing());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(bgm).getResultIntent());

        // the convention must be ticked before recording
        CheckBox convention = tab.findViewById(R.id.cb_asc_publish_agree);
        // With the convention unticked, the mic only shows a toast and nothing is started.
        convention.setChecked(false);
        tap(tab.findViewById(R.id.ib_asc_mic));
        assertEquals(create.getString(R.string.article_publish_refuse_gy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        convention.setChecked(true);
        tap(tab.findViewById(R.id.ib_asc_mic));
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordStudioActivity.class.getName(), record.getComponent().getClassName());
        // The recording intent carries music 3, chosen above, and script id 0 because the text was
        // edited.
        assertEquals(3, record.getIntExtra(ChangeBgmActivity.PARAM_MUSIC_ID, 0));
        assertEquals(base + "music_3.mp3", record.getStringExtra(ChangeBgmActivity.PARAM_MUSIC_URL));
        assertEquals("an edited script is the user's own", 0, record.getIntExtra(ShengkaCreateActivity.PARAM_SCRIPT_ID, -1));
        assertEquals(Arrays.asList("第一句", "第二句", "第三句"),
                record.getStringArrayListExtra(ShengkaCreateActivity.PARAM_SENTENCES));
    }

    /**
     * The four lines of script 1, which the record and publish tests send as though the script tab
     * had passed it on unchanged.
     */
    private static final ArrayList<String> SCRIPT_1 = new ArrayList<>(Arrays.asList(
            "今天的风有点温柔", "像你说话的样子", "我把它录下来", "送给还没见面的你"));

    /** The record studio with the extras the script tab sends (script 1 untouched, its music). */
    private ActivityController<RecordStudioActivity> recordStudio() {
        // Recording permission is granted to the application before the studio starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordStudioActivity.class)
                .putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, 1)
                .putExtra(ChangeBgmActivity.PARAM_MUSIC_URL, base + "music_1.mp3")
                .putExtra(ShengkaCreateActivity.PARAM_SCRIPT_ID, 1)
                .putExtra(ShengkaCreateActivity.PARAM_SENTENCES, SCRIPT_1);
        // The music is registered as playable before the studio is built.
        playable(base + "music_1.mp3");
        return Robolectric.buildActivity(RecordStudioActivity.class, intent).setup();
    }

    private static String hint(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_ascrs_hint)).getText().toString();
    }

    private static void recordFor(RecordStudioActivity studio, long millis) {
        // The record button starts a take and switches the hint to hint 3; the looper then runs
        // for millis of simulated time.
        tap(studio.findViewById(R.id.ib_ascrs_record));
        assertEquals(studio.getString(R.string.shengka_create_record_studio_hint_3), hint(studio));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void stop(RecordStudioActivity studio) {
        // The same button stops the take. The next row appears when the take is done, and the hint
        // becomes hint 4.
        tap(studio.findViewById(R.id.ib_ascrs_record));
        waitFor("the take done", () -> studio.findViewById(R.id.ll_ascrs_next).getVisibility() == View.VISIBLE);
        assertEquals(studio.getString(R.string.shengka_create_record_studio_hint_4), hint(studio));
    }

    @Test
    public void recordPlayBackRecordAgainAndGoOn() {
        // The record-mode dialog flag is set, so the dialog opens when the studio starts.
        SPHelper.put(SPConstant.NEED_CHOOSE_RECORD_MODE_DIALOG_HINT, true);
        // Create is opened from Main so the test can check that it closes when the studio moves on
        // to publish.
        click(ShengkaFeedTest.startMain(), R.id.iv_am_create);
        CreateActivity create = TestSupport.next(CreateActivity.class);
        RecordStudioActivity studio = recordStudio().get();
        // the record-mode dialog on the first visit
        assertNotNull(studio.findViewById(R.id.btn_dcrm_done));
        // The show mode is tapped, then the normal one; normal is stored as RECORD_MODE 1, and the
        // dialog flag is cleared.
        tap(studio.findViewById(R.id.riv_dcrm_show));
        tap(studio.findViewById(R.id.riv_dcrm_normal));
        tap(studio.findViewById(R.id.btn_dcrm_done));
        assertEquals(1, SPHelper.getInt(SPConstant.RECORD_MODE, 0));
        assertFalse(SPHelper.getBoolean(SPConstant.NEED_CHOOSE_RECORD_MODE_DIALOG_HINT, true));

        Banner<?, ?> banner = studio.findViewById(R.id.banner_ascrs);
        assertTrue(ShengkaFeedTest.texts(banner).contains("今天的风有点温柔"));
        // Without earphones the studio shows a hint dialog and does not play the music.
        recordFor(studio, 300);
        // no earphones: the hint instead of the music
        assertEquals("戴耳机才能播放背景音乐哦~", ((TextView) studio.findViewById(R.id.tv_dct_title)).getText().toString());
        assertFalse(playing(base + "music_1.mp3"));
        // the script scrolls with the recording time (the first line ends at 4 s)
        assertEquals(0, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, banner.getCurrentItem());
        stop(studio);

        // play back: the take over the music
        String take = Mp3RecorderManager.getInstance().getStardardOutFileName();
        assertTrue(new File(take).length() > 0);
        playable(take);
        // Tapping record after a take plays it back together with the music.
        tap(studio.findViewById(R.id.ib_ascrs_record));
        waitFor("the take playing", () -> playing(take) && playing(base + "music_1.mp3"));

        // record again, to the end of the script: the last line stops the take by itself
        tap(studio.findViewById(R.id.ib_ascrs_again));
        assertEquals(View.GONE, studio.findViewById(R.id.ll_ascrs_next).getVisibility());
        assertEquals(0, banner.getCurrentItem());
        // 15500 ms passes the last line's end at 15 s, where the take stops by itself on item 3
        // without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15500));
        waitFor("the take done", () -> studio.findViewById(R.id.ll_ascrs_next).getVisibility() == View.VISIBLE);
        assertEquals(3, banner.getCurrentItem());

        // Next starts publish with normal mode's scroll times of 4, 8, 11 and 15 seconds, plus the
        // script and its id. After 300 ms the studio and the create screen have both finished.
        tap(studio.findViewById(R.id.ib_ascrs_next));
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(Arrays.asList(4, 8, 11, 15), publish.getIntegerArrayListExtra(RecordStudioActivity.PARAM_SCROLL_TIMES));
        assertEquals(SCRIPT_1, publish.getStringArrayListExtra(ShengkaCreateActivity.PARAM_SENTENCES));
        assertEquals(1, publish.getIntExtra(ShengkaCreateActivity.PARAM_SCRIPT_ID, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(studio.isFinishing());
        assertTrue("the script screen closes too", create.isFinishing());
    }

    /** With earphones the music plays under the take; in the "show" mode the user's page turns time the lines. */
    @Test
    public void earphonesPlayTheMusicAndTheShowModeTimesTheUsersPageTurns() {
        // Mode 2 is stored and the dialog flag is off, so the studio opens straight in that mode
        // without the dialog.
        SPHelper.put(SPConstant.NEED_CHOOSE_RECORD_MODE_DIALOG_HINT, false);
        SPHelper.put(SPConstant.RECORD_MODE, 2);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A wired headphone output makes the studio play the music during the take instead of
        // showing the hint.
        shadowOf(audio).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()));
        RecordStudioActivity studio = recordStudio().get();
        assertNull("the mode dialog shows once", studio.findViewById(R.id.btn_dcrm_done));

        recordFor(studio, 300);
        assertNull(studio.findViewById(R.id.tv_dct_title));
        waitFor("the music under the take", () -> playing(base + "music_1.mp3"));
        Banner<?, ?> banner = studio.findViewById(R.id.banner_ascrs);
        // In this mode the banner is still on item 0 after 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("no auto scroll in the show mode", 0, banner.getCurrentItem());
        // The pages are turned by hand at 5.3, 7.3 and 8.3 s, and the take stops at 11.3 s, which
        // gives the times 5, 7, 8 and 11 in whole seconds.
        banner.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        banner.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        banner.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        stop(studio);
        // Stopping the take stops the music too.
        assertFalse("the music stops with the take", playing(base + "music_1.mp3"));

        tap(studio.findViewById(R.id.ib_ascrs_next));
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Arrays.asList(5, 7, 8, 11), publish.getIntegerArrayListExtra(RecordStudioActivity.PARAM_SCROLL_TIMES));
    }

    /** The publish screen with the extras the record studio sends, over a take the recorder left. */
    private PublishActivity publishScreen() throws Exception {
        // A few bytes are written to the recorder's standard output path and made playable, so the
        // publish screen has a take to play and upload without recording.
        File take = new File(Mp3RecorderManager.getInstance().getStardardOutFileName());
        // mkdirs creates the recorder's folder when no recording has made it yet.
        take.getParentFile().mkdirs();
        Files.write(take.toPath(), new byte[]{(byte) 0xFF, (byte) 0xFB, 0x10, (byte) 0xC4, 0, 0, 0, 0});
        playable(take.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, 1)
                .putExtra(ChangeBgmActivity.PARAM_MUSIC_URL, base + "music_1.mp3")
                .putExtra(ShengkaCreateActivity.PARAM_SCRIPT_ID, 1)
                .putExtra(ShengkaCreateActivity.PARAM_SENTENCES, SCRIPT_1)
                .putIntegerArrayListExtra(RecordStudioActivity.PARAM_SCROLL_TIMES, new ArrayList<>(Arrays.asList(4, 8, 11, 15)));
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    @Test
    public void publishWithImageLabelsAndMusicThenItShowsInTheFeedAndMine() throws Exception {
        MainActivity main = ShengkaFeedTest.startMain();
        // The same Main; its Mine tab is opened at the end.
        MainActivity mine = main;
        playable(base + "music_1.mp3");
        PublishActivity publish = publishScreen();
        String take = Mp3RecorderManager.getInstance().getStardardOutFileName();
        // The publish screen starts playing the take over the music as it opens.
        waitFor("the take playing over the music", () -> playing(take) && playing(base + "music_1.mp3"));

        // background image
        RecyclerView images = publish.findViewById(R.id.rv_asp_bg_image);
        // Four background images; the first stays selected until another one is tapped.
        waitFor("the background images", () -> images.getChildCount() == 4);
        assertEquals(View.VISIBLE, images.getChildAt(0).findViewById(R.id.rl_ispbi_select).getVisibility());
        tap(images.getChildAt(2));
        assertEquals(View.VISIBLE, images.getChildAt(2).findViewById(R.id.rl_ispbi_select).getVisibility());
        assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.rl_ispbi_select).getVisibility());

        // labels: one found by search, one typed
        tap(publish.findViewById(R.id.btn_asp_add_label));
        // The label chooser is built from the intent the publish screen started.
        Intent chooseIntent = shadowOf(publish).getNextStartedActivity();
        ASLabelChooseActivity choose = Robolectric.buildActivity(ASLabelChooseActivity.class, chooseIntent).setup().get();
        ((EditText) choose.findViewById(R.id.et_aalc_search)).setText("晚");
        RecyclerView found = choose.findViewById(R.id.rv_aalc_recommend_labels);
        waitFor("the labels found", () -> found.getChildCount() > 0);
        assertEquals("# 晚安", ((TextView) found.getChildAt(0).findViewById(R.id.tv_ials_label)).getText().toString());
        tap(found.getChildAt(0));
        ((EditText) choose.findViewById(R.id.et_aalc_search)).setText("夜读");
        waitFor("the offer of a new label", () -> choose.findViewById(R.id.ll_aalc_create_new).getVisibility() == View.VISIBLE
                && ((TextView) choose.findViewById(R.id.tv_aalc_create_new_label)).getText().toString().equals("夜读"));
        tap(choose.findViewById(R.id.tv_aalc_create_new_label));
        tap(choose.findViewById(R.id.btn_aalc_done));
        // (on a device the result comes parcelled: a copy, not the list the publish screen passed in)
        shadowOf(publish).receiveResult(chooseIntent, Activity.RESULT_OK, new Intent().putExtra(ASLabelChooseActivity.PARAM_KEY_LABLES,
                new ArrayList<>(shadowOf(choose).getResultIntent().getStringArrayListExtra(ASLabelChooseActivity.PARAM_KEY_LABLES))));
        // The labels appear in the order they were picked: the found one, then the created one.
        assertEquals(Arrays.asList("晚安", "夜读"), ShengkaFeedTest.texts(publish.findViewById(R.id.tfl_asp_label)));

        // music
        playable(base + "music_3.mp3");
        // Child 2 in the music list is music 3, as in the script-tab test.
        tap(publish.findViewById(R.id.ib_common_header_right));
        Intent pick = shadowOf(publish).getNextStartedActivity();
        ChangeBgmActivity bgm = Robolectric.buildActivity(ChangeBgmActivity.class, pick).setup().get();
        RecyclerView musics = bgm.findViewById(R.id.rv_asccb_music);
        waitFor("the music list", () -> musics.getChildCount() > 2);
        tap(musics.getChildAt(2));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(bgm).getResultIntent());

        // upload the take, publish
        tap(publish.findViewById(R.id.btn_asp_normal_publish));
        // Publishing uploads the take, then posts the card; the screen finishes once this
        // succeeds.
        waitFor("published", publish::isFinishing);
        assertEquals("动态发布成功！", ShadowToast.getTextOfLatestToast());
        // The newest card on the server should show the third background image, music 3, the times
        // joined with semicolons, two labels and four sentences.
        JsonObject card = JsonParser.parseString(TestSupport.call("shengka/getMyShengkaList?userId=" + SPHelper.getUserId()
                + "&page=1", null, null)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(base + "bg_3.jpg", card.get("imageUrl").getAsString());
        assertEquals(base + "music_3.mp3", card.get("musicUrl").getAsString());
        assertEquals("4;8;11;15", card.get("times").getAsString());
        assertEquals(2, card.getAsJsonArray("labels").size());
        assertEquals(4, card.getAsJsonArray("sentences").size());
        // The voice URL points at the uploaded file, and its download must be as long as the local
        // take.
        String voice = card.get("voiceUrl").getAsString();
        assertTrue(voice.startsWith(base));
        playable(voice);
        assertEquals("the take is on the server", new File(take).length(),
                new OkHttpClient().newCall(new Request.Builder().url(voice).build()).execute().body().bytes().length);

        // back on Main: the feed shows it, with the share offer
        click(main, R.id.ib_fs_shengka);
        // The feed opened from Main shows the new card first and offers to share it.
        ShengkaActivity feed = TestSupport.next(ShengkaActivity.class);
        RecyclerView rv = feed.findViewById(R.id.rv_aam_main);
        waitFor("my card in the feed", () -> rv.getChildCount() > 0 && ShengkaFeedTest.texts(rv.getChildAt(0)).contains("夜读"));
        waitFor("the share offer", () -> feed.findViewById(R.id.tv_dcs_title) != null);
        assertEquals(feed.getString(R.string.share_by_shengka_published),
                ((TextView) feed.findViewById(R.id.tv_dcs_title)).getText().toString());

        // and Mine
        ((ViewGroup) ((ViewGroup) mine.findViewById(R.id.tabview_main)).getChildAt(1)).getChildAt(4).performClick();
        // Opening Mine shows exactly one card on its voice-card page, found through
        // ShengkaDetailTest.myCards.
        waitFor("my card in Mine", () -> ShengkaDetailTest.myCards(mine) != null && ShengkaDetailTest.myCards(mine).getView() != null
                && ((RecyclerView) ShengkaDetailTest.myCards(mine).getView().findViewById(R.id.rv_fmma_as)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void noMoreThanFiveLabels() throws Exception {
        ShengkaFeedTest.startMain();
        PublishActivity publish = publishScreen();
        tap(publish.findViewById(R.id.btn_asp_add_label));
        Intent chooseIntent = shadowOf(publish).getNextStartedActivity();
        // Five labels returned from the chooser reach the limit.
        ArrayList<String> five = new ArrayList<>(Arrays.asList("一", "二", "三", "四", "五"));
        shadowOf(publish).receiveResult(chooseIntent, Activity.RESULT_OK, new Intent().putExtra(ASLabelChooseActivity.PARAM_KEY_LABLES, five));
        // A further tap shows the limit toast and starts no chooser.
        tap(publish.findViewById(R.id.btn_asp_add_label));
        assertEquals("只能添加5个文章标签哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }
}
