/*
 * Publishes articles end to end and checks the result both on the backend and in Main's screens.
 * openCreate signs in, passes through the splash to Main and builds CreateActivity from the intent
 * Main's create button queued. pick() and chooseLabels() act for the album and the label chooser,
 * pausing and stopping the create screen while it is covered and resuming it afterwards. After
 * publish(), the tests read the article lists with the stored token and compare each uploaded file
 * byte for byte with the local one. The fields are filled by openCreate, which has to run first in
 * every test.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.CachCenter;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.ASLabelChooseActivity;
import com.evvazo.evvazo.ui.activity.CreateActivity;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.fragment.main.square.FragmentSquareAll;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing an article: Main's create button → CreateActivity → FragmentArticleCreate, with the
 * media handed back as PictureSelector hands them, the recorder stand-in, the label chooser and
 * the visibility popup, then the Qiniu uploads to the backend replacement and article/publish.
 * The create screen is paused while another screen is in front of it, as on a device.
 */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AppStartTest's mode, so the two share one sandbox
public class ArticleCreateTest {

    /**
     * The signed-in user's id. It is the viewer in article queries and the expected prefix of
     * uploaded file names.
     */
    private int me;
    /**
     * The sign-in token that TestSupport.call sends with backend queries.
     */
    private String token;
    /**
     * Main as reached through the splash. The first test reads its fragments and tab bar after
     * publishing.
     */
    private MainActivity main;
    /**
     * Drives the create screen's lifecycle around the screens opened from it, and gives pick and
     * chooseLabels the current activity.
     */
    private ActivityController<CreateActivity> createController;

    /** Signed in with consent: from the launcher through the splash to Main, then the create button. */
    private CreateActivity openCreate(String phone) throws Exception {
        SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
        // Derives the nickname from the phone's last digits: for "13900001701", substring(9) gives
        // "01", so each test's user has its own name.
        UserSimpleInfoBean user = TestSupport.signIn(phone, "发帖人" + phone.substring(9));
        me = user.getData().getId();
        token = user.getData().getToken();
        // Granted up front so the app's permission checks pass when the picture and voice buttons
        // are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Built without a launcher intent; with consent stored and a user signed in, the splash
        // moves straight on to Main.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("main", splash::isFinishing);
        main = next(MainActivity.class);
        // Waits for the cached upload token before opening the create screen, whose publish step
        // uploads the files.
        waitFor("the upload token", () -> CachCenter.getInstance().getQiNiuToken() != null);
        click(main, R.id.iv_am_create);
        // The click only queues the intent, so the test builds CreateActivity from it itself and
        // keeps whatever extras Main put on it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), intent.getComponent().getClassName());
        createController = Robolectric.buildActivity(CreateActivity.class, intent).setup();
        return createController.get();
    }

    /**
     * With png set, it writes a real 8×8 PNG; otherwise it writes the fixed short byte header
     * shown. The tests later compare the file with the upload byte for byte, so the content only
     * has to be stable.
     */
    private static File file(String name, boolean png) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (png) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
        }
        return f;
    }

    /**
     * Uses the same absolute path for both path and real path. The 8×8 size matches the bitmap
     * that file() writes.
     */
    private static LocalMedia media(File f, String mime) {
        LocalMedia m = LocalMedia.create();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setMimeType(mime);
        m.setWidth(8);
        m.setHeight(8);
        return m;
    }

    /**
     * Taps the picture button; the album opens (the create screen pauses) and the chosen media come
     * back as PictureSelector returns them, through the listener PicSelHelp gave it.
     */
    private void pick(LocalMedia... chosen) throws Exception {
        // Reset before each tap on the picture button, which goes through TestSupport's tap guard.
        TestSupport.clearPickerTapGuard();
        click(createController.get(), R.id.ib_aca_choose_pic);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), album.getComponent().getClassName());
        // The album now covers the create screen, so it pauses and stops as it would on a device.
        createController.pause().stop();
        // Calls the listener the create screen registered in the selector config, passing a fresh
        // mutable list as the library does.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(chosen)));
        // Tearing down the providers after the result, as on a device, means no stale config is
        // left for the next pick.
        SelectorProviders.getInstance().destroy(); // as the album does when it closes
        // Brings the screen back, then idles 100 ms so the picture grid has redrawn.
        createController.start().resume();
        TestSupport.idle(100);
    }

    /** Opens the label chooser, lets it run, and hands its result back as a device does (through a Parcel). */
    private void chooseLabels(LabelSteps steps) throws Exception {
        click(createController.get(), R.id.btn_aca_add_article_label);
        Intent toLabels = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        createController.pause().stop();
        // The chooser is built from a parceled copy of the intent, so it reads its extras as a
        // separately delivered intent would.
        ASLabelChooseActivity labels = Robolectric.buildActivity(ASLabelChooseActivity.class, parceled(toLabels)).setup().get();
        steps.run(labels);
        click(labels, R.id.btn_aalc_done);
        assertTrue(labels.isFinishing());
        // Passes the original request intent so its request code matches, plus a parceled copy of
        // the chooser's result.
        shadowOf(createController.get()).receiveResult(toLabels, Activity.RESULT_OK, parceled(shadowOf(labels).getResultIntent()));
        createController.start().resume();
        TestSupport.idle(100);
    }

    /**
     * Lets a test script the chooser. It may throw, because the steps wait and assert.
     */
    interface LabelSteps {
        void run(ASLabelChooseActivity labels) throws Exception;
    }

    /**
     * Writes the intent out, rewinds to position 0 (otherwise reading starts at the end and
     * fails), reads a new Intent and recycles the parcel. Only what survives parceling reaches the
     * other side.
     */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Fetches page 1 of the named list as seen by viewer and returns its data array; viewer 0
     * queries as a visitor.
     */
    private JsonArray articles(String list, int viewer) throws Exception {
        return JsonParser.parseString(TestSupport.call("article/" + list + "?userId=" + viewer + "&page=1", null, token))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /**
     * A plain client with no app headers fetches the public file URL, and the bytes are compared
     * with the local file.
     */
    private static byte[] download(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Depth-first search of the view tree. It is true when any TextView's text contains the string
     * as a substring, hidden views included.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Searches each fragment and then its child fragment manager, depth first, and returns the
     * first instance of type or null.
     */
    private static Fragment fragment(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The back key, as the device's window hands it to the screen. */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finished screen plus the success toast means the publish request came back successful.
     */
    private void publish(CreateActivity create) {
        click(create, R.id.iv_aca_publish);
        waitFor("the article published", create::isFinishing);
        assertEquals("动态发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishTextPicturesLabelsAndVisibilityThenSeeItInTheFeedAndMine() throws Exception {
        // Seeds the label history with one entry, which becomes the first chip in the chooser's
        // history that the label steps tap.
        SPHelper.setArticleLabelHistory("旅行");
        CreateActivity create = openCreate("13900001701");
        ((EditText) create.findViewById(R.id.et_aca_content)).setText("周末去爬山了");

        File picture = file("hill.png", true);
        pick(media(picture, "image/png"), media(file("hill2.png", true), "image/png"));
        RecyclerView grid = create.findViewById(R.id.rv_aca_pics);
        assertTrue(grid.isShown());
        // Two pictures plus the trailing add cell gives three items.
        assertEquals("two pictures and the add cell", 3, grid.getAdapter().getItemCount());

        // labels: one from the history, one found by search, one new
        chooseLabels(labels -> {
            ((ViewGroup) labels.findViewById(R.id.tfl_aalc_label_history)).getChildAt(0).performClick();
            EditText search = labels.findViewById(R.id.et_aalc_search);
            // Searching one character and tapping the first result; the stored labels below expect
            // that result as the second label.
            search.setText("治");
            RecyclerView found = labels.findViewById(R.id.rv_aalc_recommend_labels);
            waitFor("search results", () -> found.isShown() && found.getChildCount() > 0);
            found.getChildAt(0).performClick();
            search.setText("周末爬山");
            TextView createNew = labels.findViewById(R.id.tv_aalc_create_new_label);
            waitFor("the new-label row", () -> createNew.isShown() && createNew.getText().toString().equals("周末爬山"));
            click(labels, R.id.tv_aalc_create_new_label);
            // The counter shows three chosen out of a limit of five: history, search and the new
            // label.
            assertEquals("已选 3/5", ((TextView) labels.findViewById(R.id.tv_aalc_choose_num)).getText().toString());
        });
        assertTrue(shows(create.findViewById(R.id.tfl_aca_article_label), "周末爬山"));

        // fans only, for a month, no download
        click(create, R.id.ll_aca_visiable_range);
        click(create, R.id.rl_davc_visiable_range_fans);
        click(create, R.id.rl_davc_visiable_time_month);
        create.findViewById(R.id.switch_davc_forbid_download).performClick();
        // Back closes the visibility popup, and the range text then shows the fans-only choice.
        back(create);
        assertFalse("back closes the popup, not the screen", create.isFinishing());
        assertEquals("仅粉丝可见", ((TextView) create.findViewById(R.id.tv_aca_visiable_range)).getText().toString());

        publish(create);
        JsonArray mine = articles("getMyArticleList", me);
        assertEquals(1, mine.size());
        JsonObject a = mine.get(0).getAsJsonObject();
        assertEquals("周末去爬山了", a.get("content").getAsString());
        assertEquals(2, a.get("type").getAsInt());
        // Labels are stored in the order they were chosen: history first, then the search result,
        // then the new label.
        assertEquals("[{\"label\":\"旅行\"},{\"label\":\"治愈\"},{\"label\":\"周末爬山\"}]", a.get("labels").toString());
        String[] urls = a.get("imageUrls").getAsString().split(";");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each URL must point at the backend's files/ path, start with this user's id and an
            // underscore, and keep the .png extension.
            assertTrue(url, url.startsWith(EvvazoTestRunner.server().url() + "files/" + me + "_") && url.endsWith(".png"));
            assertArrayEquals(Files.readAllBytes(picture.toPath()), download(url));
        }
        // Viewer 0 is a visitor, so a fans-only article must not appear in the public list.
        assertFalse("fans only: a visitor does not see it", articles("getArticleList", 0).toString().contains("周末去爬山了"));

        // the square's all feed (pulled to refresh) and Mine
        View all = fragment(main.getSupportFragmentManager(), FragmentSquareAll.class).getView();
        ((SmartRefreshLayout) all.findViewById(R.id.srl_afm_main)).autoRefresh();
        waitFor("the article in the all feed", () -> shows(all.findViewById(R.id.rv_afm_article), "周末去爬山了"));
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabview_main)).getChildAt(1);
        // Tab 4 is Mine, the last entry in AppStartTest's tab list.
        tabBar.getChildAt(4).performClick();
        waitFor("the article in Mine", () -> shows(main.findViewById(R.id.rv_fmma_as), "周末去爬山了"));
    }

    @Test
    public void nothingWrittenNorAttachedIsRefusedAndSoIsAnUncheckedConvention() throws Exception {
        CreateActivity create = openCreate("13900001702");
        // With no text and no attachment, publish is refused before anything is sent.
        click(create, R.id.iv_aca_publish);
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_aca_content)).setText("你好");
        // After one click on the agreement box, publish is refused with the convention toast, so
        // the box's first state lets publishing through.
        create.findViewById(R.id.cb_aca_publish_agree).performClick();
        click(create, R.id.iv_aca_publish);
        assertEquals("请先同意创作公约", ShadowToast.getTextOfLatestToast());

        // Idles so that any request sent in error would have landed before the screen and the
        // server are checked.
        TestSupport.idle(300);
        assertFalse(create.isFinishing());
        assertEquals(0, articles("getMyArticleList", me).size());
    }

    @Test
    public void recordAVoiceNoteKeepItWhileChoosingALabelAndPublishIt() throws Exception {
        CreateActivity create = openCreate("13900001703");
        click(create, R.id.ib_aca_choose_voice);
        assertTrue(create.findViewById(R.id.llVoice).isShown());

        click(create, R.id.iv_lcv_voice);
        // Advances the clock 2300 ms while recording; the timer shows whole seconds, so it reads
        // "2s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertEquals("2s", ((TextView) create.findViewById(R.id.tv_lcv_time)).getText().toString());
        click(create, R.id.iv_lcv_voice);
        TextView hint = create.findViewById(R.id.tv_lcv_hint);
        // The hint changes once the recorder has finished writing, which only happens after the
        // second tap.
        waitFor("the recording done", () -> hint.getText().toString().equals("点击播放"));
        click(create, R.id.iv_lcv_ok);
        assertTrue(create.findViewById(R.id.rl_ica_audio).isShown());
        assertEquals("2s", ((TextView) create.findViewById(R.id.tv_aca_audio_time)).getText().toString());

        click(create, R.id.ib_aca_choose_pic);
        // Once a voice note is attached, the picture button is refused, since voice and pictures
        // or video can't be combined.
        assertEquals("不可以同时选择音频与图片/视频", ShadowToast.getTextOfLatestToast());

        chooseLabels(labels -> {
            ((EditText) labels.findViewById(R.id.et_aalc_search)).setText("晚安");
            RecyclerView found = labels.findViewById(R.id.rv_aalc_recommend_labels);
            waitFor("search results", () -> found.isShown() && found.getChildCount() > 0);
            found.getChildAt(0).performClick();
        });

        publish(create);
        JsonObject a = articles("getMyArticleList", me).get(0).getAsJsonObject();
        // Asserts the type code the backend stored for a voice note with a label, as the app sent
        // it.
        assertEquals(21, a.get("type").getAsInt());
        assertEquals("[{\"label\":\"晚安\"}]", a.get("labels").toString());
        String url = a.get("voiceUrl").getAsString();
        assertTrue(url, url.startsWith(EvvazoTestRunner.server().url() + "files/") && url.endsWith(".mp3"));
        // The uploaded voice must equal the recorder's output file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(Mp3RecorderManager.getInstance().getStardardOutFileName()).toPath()),
                download(url));
    }

    @Test
    public void pickAVideoAndPublishIt() throws Exception {
        CreateActivity create = openCreate("13900001704");
        File video = file("clip.mp4", false);
        pick(media(video, "video/mp4"));
        // The same exclusivity in the other direction: with a video picked, the voice panel stays
        // closed.
        click(create, R.id.ib_aca_choose_voice);
        assertEquals("不可以同时选择音频与图片/视频", ShadowToast.getTextOfLatestToast());
        assertFalse(create.findViewById(R.id.llVoice).isShown());

        publish(create);
        JsonObject a = articles("getMyArticleList", me).get(0).getAsJsonObject();
        assertEquals(11, a.get("type").getAsInt());
        // Nothing was written, so the content is stored as an empty string, not left out.
        assertEquals("", a.get("content").getAsString());
        String url = a.get("videoUrl").getAsString();
        assertTrue(url, url.endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), download(url));
    }
}
