/*
 * Robolectric tests that drive the profile editor and each single-field screen it opens through
 * their real views, against the backend the test runner starts. Each check is made twice: once on
 * the edit page's views and once by asking the server directly for the user's own card. Editors
 * are reached by tapping a row, filling them in and tapping the header's right button. Because
 * screens are built by hand, a finished editor's result is delivered with back, and only after the
 * editor has finished. Each test signs in with its own phone number, so each works on its own
 * account on the shared server.
 */
package com.evvazo.evvazo;

import static com.evvazo.evvazo.TestSupport.call;
import static com.evvazo.evvazo.TestSupport.click;
import static com.evvazo.evvazo.TestSupport.next;
import static com.evvazo.evvazo.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.bean.ConfigBean;
import com.evvazo.evvazo.bean.UserCardBean;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.bean.UserPhotoBean;
import com.evvazo.evvazo.config.CachCenter;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.MainActivity;
import com.evvazo.evvazo.ui.activity.account.ChangePhotoActivity;
import com.evvazo.evvazo.ui.activity.account.ChooseAddressActivity;
import com.evvazo.evvazo.ui.activity.account.ChooseLoveLabel2Activity;
import com.evvazo.evvazo.ui.activity.account.ChoosePurposeActivity;
import com.evvazo.evvazo.ui.activity.account.CommentInputActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.activity.chat.ChatImageDetailActivity;
import com.evvazo.evvazo.ui.adapter.ChoosePhotoAdapter;
import com.evvazo.evvazo.ui.adapter.UserPictureAdapter;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.ui.fragment.main.mine.FragmentMine;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Edit my profile (EditPersonalActivity) and the screens it opens for one field each. */
@RunWith(EvvazoTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /** Hands the finished child's result back to the screen that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        // Delivering a result from an editor that is still open would hide a refused save, so the
        // child must already be finishing.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // Robolectric matches the child's starting intent to the parent's earlier request, so the
        // parent's onActivityResult gets the right request code along with the child's result code
        // and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's handling of the result run before callers read its views.
        TestSupport.idle(100);
    }

    /** Opens a field's editor from the edit page, types and taps save. */
    static CommentInputActivity input(EditPersonalActivity edit, int row, String text) {
        // Returns without waiting, so callers can still see a refusal toast while the editor stays
        // open.
        click(edit, row);
        CommentInputActivity input = next(CommentInputActivity.class);
        ((EditText) input.findViewById(R.id.et_aci_content)).setText(text);
        click(input, R.id.tv_common_header_right);
        return input;
    }

    /** The same, waiting for the server's answer and returning to the edit page. */
    static void save(EditPersonalActivity edit, int row, String text) {
        // Saving is a round trip to the server, and the editor closes only once the server
        // answers. For that reason the wait comes before back, whose assertion would fail on an
        // editor still open.
        CommentInputActivity input = input(edit, row, text);
        waitFor("the field saved", input::isFinishing);
        back(edit, input);
    }

    /**
     * Asks for the signed-in user's card as seen by that same user, with no form body and no
     * token, so assertions read what the server stored rather than what the page shows.
     */
    static UserCardBean.DataBean card() {
        try {
            int me = SPHelper.getUserId();
            return new Gson().fromJson(call("user/getUserCard?userId=" + me + "&otherId=" + me, null, null),
                    UserCardBean.class).getData();
        } catch (Exception e) {
            // Turning the checked exception into an unchecked one means callers, including the
            // waitFor conditions that call card(), need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * One overload reads a text view from an activity; the other reads one from a fragment's root
     * view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Used for the mine page, whose views are reached through the fragment's root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The upload token the splash screen fetches at every start. */
    static void uploadToken() throws Exception {
        // Tests that upload call this first, because openEdit builds the edit page directly
        // without passing through the splash screen.
        CachCenter.getInstance().setQiNiuToken(new Gson().fromJson(call("basic/getConfig", null, null), ConfigBean.class)
                .getData().getQiNiuToken());
    }

    static EditPersonalActivity openEdit() {
        // setup() takes the activity through create, start and resume, so it is showing and has
        // begun loading the card.
        EditPersonalActivity edit = Robolectric.buildActivity(EditPersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalActivity.class)).setup().get();
        // The nickname only matches the stored one after the card has arrived, so this marks the
        // page as loaded.
        waitFor("my card", () -> text(edit, R.id.tv_aep_nickname).equals(SPHelper.getNickName()));
        return edit;
    }

    @Test
    public void basicFieldsAreSavedAndMineShowsThemOnReturn() throws Exception {
        TestSupport.signIn("13900002111", "小米");
        // A one-slot array lets openMine hand back the main activity's controller alongside the
        // fragment it returns.
        ActivityController<MainActivity>[] main = new ActivityController[1];
        FragmentMine mine = MineTest.openMine(main);
        click(mine.getActivity(), R.id.ll_auh_edit_personal);
        EditPersonalActivity edit = next(EditPersonalActivity.class);
        // Pausing and stopping main while the edit page is on top lets the later restart and
        // resume act like a real return to it.
        main[0].pause().stop();
        waitFor("my card", () -> text(edit, R.id.tv_aep_nickname).equals("小米"));

        save(edit, R.id.rl_aep_nickname, "新的名字");
        save(edit, R.id.rl_aep_height, "172");
        save(edit, R.id.rl_aep_weight, "60");
        save(edit, R.id.rl_aep_school, "第一中学");
        save(edit, R.id.rl_aep_occupation, "老师");
        // The about-me field opens from an image button rather than from a row, yet it goes
        // through the same editor.
        save(edit, R.id.ib_aep_to_about_me, "喜欢唱歌");
        assertEquals("新的名字", text(edit, R.id.tv_aep_nickname));
        assertEquals("172", text(edit, R.id.tv_aep_height));
        assertEquals("60", text(edit, R.id.tv_aep_weight));
        assertEquals("第一中学", text(edit, R.id.tv_aep_school));
        assertEquals("老师", text(edit, R.id.tv_aep_occupation));
        assertEquals("喜欢唱歌", text(edit, R.id.tv_aep_about_me));
        // The server must hold each of the six values, not just the page.
        UserCardBean.DataBean card = card();
        assertEquals("新的名字", card.getNickName());
        assertEquals("172", card.getHeight());
        assertEquals("60", card.getWeight());
        assertEquals("第一中学", card.getSchool());
        assertEquals("老师", card.getOccupation());
        assertEquals("喜欢唱歌", card.getIntroduce());

        // The header's left button leaves the edit page.
        click(edit, R.id.ib_common_header_left);
        assertTrue(edit.isFinishing());
        // Returning to main is what makes the mine page load again. The wait below passes only
        // once the new nickname reaches it.
        main[0].restart().resume();
        View root = mine.getView();
        waitFor("my page reloaded", () -> text(root, R.id.tv_auh_head_nickname).equals("新的名字"));
        assertEquals("喜欢唱歌", text(root, R.id.tv_auh_simple_introduce));
    }

    @Test
    public void fieldRulesRefuseBadInputAndShowTheServersRefusal() throws Exception {
        // The token is kept so the test can later change the server behind the app's back.
        String token = TestSupport.signIn("13900002112", "小米").getData().getToken();
        EditPersonalActivity edit = openEdit();

        // An empty nickname is refused at once with the not-null hint.
        CommentInputActivity input = input(edit, R.id.rl_aep_nickname, "");
        assertEquals(edit.getString(R.string.register_hint_nickname_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_aci_content)).setText(" 米 ");
        click(input, R.id.tv_common_header_right);
        assertEquals(edit.getString(R.string.register_hint_nickname_too_short), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        // 16 characters: the field keeps 15
        ((EditText) input.findViewById(R.id.et_aci_content)).setText("一二三四五六七八九十一二三四五六");
        click(input, R.id.tv_common_header_right);
        waitFor("the nickname saved", input::isFinishing);
        back(edit, input);
        // The sixteenth character is gone, so the server received the cut text.
        assertEquals("一二三四五六七八九十一二三四五", card().getNickName());

        // A height of "0" counts as empty, so it is refused with the cannot-empty hint.
        input = input(edit, R.id.rl_aep_height, "0");
        assertEquals(edit.getString(R.string.hint_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        // A fresh account has no height, and the refusal sent nothing, so the server's value stays
        // empty.
        assertEquals("", card().getHeight());

        // a desire removed elsewhere: the server's refusal is shown and the editor stays open
        save(edit, R.id.btn_aep_add_desire, "去看海");
        // This is the id of the desire just saved, which is the only one this account has.
        int desire = card().getDesires().get(0).getId();
        // Deleting it on the server directly leaves the page's list stale, so the edit below
        // targets a desire that no longer exists.
        call("user/deleteUserDesire", new FormBody.Builder().add("desireId", "" + desire).build(), token);
        RecyclerView desires = edit.findViewById(R.id.rv_aep_my_desire);
        // The row's edit button opens a menu whose update entry starts the editor.
        assertTrue(desires.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_iud_edit).performClick());
        click(edit, R.id.tv_dmdo_update);
        input = next(CommentInputActivity.class);
        ((EditText) input.findViewById(R.id.et_aci_content)).setText("去看山");
        click(input, R.id.tv_common_header_right);
        // The refusal arrives asynchronously, so the test waits for the server's message to appear
        // as the latest toast.
        waitFor("the refusal", () -> "心愿不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(input.isFinishing());
    }

    @Test
    public void hometownAndLocationAreChosenOnTheWheels() throws Exception {
        TestSupport.signIn("13900002113", "小米");
        EditPersonalActivity edit = openEdit();
        // Indices pick province 2, city 1 and county 1 on the wheels. The returned text is the
        // three names joined by single spaces.
        String hometown = chooseAddress(edit, R.id.rl_aep_hometown, 2, 1, 1);
        assertEquals(hometown, card().getHometown());
        assertEquals(hometown, text(edit, R.id.tv_aep_hometown));
        String location = chooseAddress(edit, R.id.rl_aep_location, 0, 0, 2);
        assertEquals(location, card().getLocation());
        assertEquals(location, text(edit, R.id.tv_aep_location));
        // Saving a location leaves the hometown untouched on the server.
        assertEquals(hometown, card().getHometown());

        // reopened, the wheels stand at the saved hometown
        click(edit, R.id.rl_aep_hometown);
        ChooseAddressActivity again = next(ChooseAddressActivity.class);
        LinkageWheelLayout wheels = again.findViewById(R.id.lwl_choose_address);
        // The wheels fill in asynchronously, and the first wheel has no current item until they
        // do.
        waitFor("the addresses", () -> wheels.getFirstWheelView().getCurrentItem() != null);
        assertEquals(hometown, ((ProvinceEntity) wheels.getFirstWheelView().getCurrentItem()).getName() + " "
                + ((CityEntity) wheels.getSecondWheelView().getCurrentItem()).getName() + " "
                + ((CountyEntity) wheels.getThirdWheelView().getCurrentItem()).getName());
    }

    static String chooseAddress(EditPersonalActivity edit, int row, int province, int city, int county) {
        click(edit, row);
        ChooseAddressActivity choose = next(ChooseAddressActivity.class);
        LinkageWheelLayout wheels = choose.findViewById(R.id.lwl_choose_address);
        // Setting items before the data arrives would pick from empty wheels.
        waitFor("the addresses", () -> wheels.getFirstWheelView().getCurrentItem() != null);
        wheels.getFirstWheelView().setCurrentItem(province);
        wheels.getSecondWheelView().setCurrentItem(city);
        wheels.getThirdWheelView().setCurrentItem(county);
        // The chosen text is read back from the wheels, not from the indices, and it is the exact
        // form the server and the edit page are expected to store.
        String chosen = ((ProvinceEntity) wheels.getFirstWheelView().getCurrentItem()).getName() + " "
                + ((CityEntity) wheels.getSecondWheelView().getCurrentItem()).getName() + " "
                + ((CountyEntity) wheels.getThirdWheelView().getCurrentItem()).getName();
        click(choose, R.id.tv_common_header_right);
        // The address screen closes only after the server accepts the choice.
        waitFor("the address saved", choose::isFinishing);
        back(edit, choose);
        return chosen;
    }

    @Test
    public void purposeChatStateAndFaceScore() throws Exception {
        TestSupport.signIn("13900002114", "小米");
        EditPersonalActivity edit = openEdit();
        // With no purpose saved yet, the page shows a hint in place of any purpose badges.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_aep_purpose_hint).getVisibility());
        click(edit, R.id.rl_aep_purpose);
        ChoosePurposeActivity purpose = next(ChoosePurposeActivity.class);
        // Tapping two badges chooses two purposes.
        purpose.findViewById(R.id.bcv_acp_td).performClick();
        purpose.findViewById(R.id.bcv_acp_tzrm).performClick();
        click(purpose, R.id.tv_common_header_right);
        waitFor("the purpose saved", purpose::isFinishing);
        back(edit, purpose);
        // The server stores the chosen purposes joined by ";", in the order the badges were
        // tapped.
        assertEquals("脱单;拓展人脉", card().getPurpose());
        // The edit page shows a badge only for each chosen purpose, which is why the unchosen one
        // is gone.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.bcv_aep_td).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.bcv_aep_jpy).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.bcv_aep_tzrm).getVisibility());

        // Each tap flips the chat state. The server value goes from on (1) to off (2) and back.
        click(edit, R.id.ib_aep_chat_state);
        waitFor("chat off on the server", () -> card().getChatState() == 2);
        click(edit, R.id.ib_aep_chat_state);
        waitFor("chat on on the server", () -> card().getChatState() == 1);

        SeekBar bar = edit.findViewById(R.id.sb_aep_face_score);
        // Progress 6 shows as score 7, so the shown score is the progress plus one.
        bar.setProgress(6);
        // A programmatic setProgress does not end a drag, so the test calls the listener's
        // onStopTrackingTouch by hand, as a finished drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("7", text(edit, R.id.tv_aep_face_score));
        waitFor("the face score on the server", () -> card().getFaceScore() == 7);
    }

    @Test
    public void desiresAreAddedEditedAndDeletedUpToThree() throws Exception {
        TestSupport.signIn("13900002115", "小米");
        EditPersonalActivity edit = openEdit();
        RecyclerView desires = edit.findViewById(R.id.rv_aep_my_desire);
        // A desire made only of spaces is refused as empty.
        CommentInputActivity input = input(edit, R.id.btn_aep_add_desire, "  ");
        assertEquals(edit.getString(R.string.hint_cannot_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_aci_content)).setText("去看海");
        click(input, R.id.tv_common_header_right);
        waitFor("the desire saved", input::isFinishing);
        back(edit, input);
        save(edit, R.id.btn_aep_add_desire, "学吉他");
        // With two desires the add button stays; at three it is hidden and the title counts 3.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_aep_add_desire).getVisibility());
        save(edit, R.id.btn_aep_add_desire, "养只猫");
        assertEquals(View.GONE, edit.findViewById(R.id.btn_aep_add_desire).getVisibility());
        assertEquals("我的心愿（3）", text(edit, R.id.tv_aep_desire_num));
        assertEquals(3, card().getDesires().size());

        // update the second through the row's menu
        TestSupport.idle(100);
        assertTrue(desires.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_iud_edit).performClick());
        click(edit, R.id.tv_dmdo_update);
        input = next(CommentInputActivity.class);
        // The editor opens already filled with the desire being changed.
        assertEquals("学吉他", ((EditText) input.findViewById(R.id.et_aci_content)).getText().toString());
        ((EditText) input.findViewById(R.id.et_aci_content)).setText("学钢琴");
        click(input, R.id.tv_common_header_right);
        waitFor("the desire updated", input::isFinishing);
        back(edit, input);
        assertEquals("学钢琴", card().getDesires().get(1).getDesire());
        TestSupport.idle(100);
        // The row on the page shows the new text once it has been laid out again.
        assertEquals("学钢琴", ((TextView) desires.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_iud_desire)).getText().toString());

        // delete the first
        assertTrue(desires.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_iud_edit).performClick());
        // Delete acts straight from the row's menu, with no editor, and the wait below watches the
        // list shrink.
        click(edit, R.id.tv_dmdo_delete);
        waitFor("the desire deleted", () -> desires.getAdapter().getItemCount() == 2);
        assertEquals(2, card().getDesires().size());
        // With the first desire gone, the edited one moves up to the first position on the server.
        assertEquals("学钢琴", card().getDesires().get(0).getDesire());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_aep_add_desire).getVisibility());
    }

    @Test
    public void interestLabelsAreChangedUpToFour() throws Exception {
        TestSupport.signIn("13900002116", "小米");
        EditPersonalActivity edit = openEdit();
        click(edit, R.id.rl_aep_interest_label);
        ChooseLoveLabel2Activity choose = next(ChooseLoveLabel2Activity.class);
        ViewGroup balls = choose.findViewById(R.id.bbv_acll_labels);
        // The label view fills in once the server's labels load, eight of them here.
        waitFor("the interest labels", () -> balls.getChildCount() == 8);
        // label 1 comes chosen; three more make four, a fifth is refused
        for (int i = 1; i <= 4; i++) {
            // performClick returns true whenever a listener exists, so it holds even for the
            // refused fifth tap.
            assertTrue(balls.getChildAt(i).performClick());
        }
        // Taps on children 1, 2 and 3 make four chosen labels. The tap on child 4 is refused with
        // this hint.
        assertEquals(edit.getString(R.string.account_interest_labels_hint_1), ShadowToast.getTextOfLatestToast());
        // Unchoosing child 0 leaves three, so the same tap on child 4 is now accepted.
        assertTrue(balls.getChildAt(0).performClick());
        assertTrue(balls.getChildAt(4).performClick());
        click(choose, R.id.btn_acll_next);
        waitFor("the interest labels saved", choose::isFinishing);
        back(edit, choose);
        List<Integer> ids = new ArrayList<>();
        for (UserCardBean.DataBean.LovedLabelsBean label : card().getLovedLabels()) {
            ids.add(label.getId());
        }
        // Child i holds label id i+1, so children 1 to 4 give ids 2 to 5.
        assertEquals(Arrays.asList(2, 3, 4, 5), ids);
        // The edit page shows one tag for each of the four labels.
        assertEquals(4, ((ViewGroup) edit.findViewById(R.id.tfl_aep_interest_label)).getChildCount());
    }

    @Test
    public void voiceIntroIsRecordedUploadedAndSaved() throws Exception {
        TestSupport.signIn("13900002117", "小米");
        uploadToken();
        EditPersonalActivity edit = openEdit();
        // without the microphone the recorder stays shut; a refusal is explained
        click(edit, R.id.btn_aep_personal_simple_voice_record);
        // The recorder panel is not in the view tree, because permission was only requested.
        assertNull(edit.findViewById(R.id.ib_dpr_record));
        // The request code is read back from the request itself, so the reply below matches it.
        int request = shadowOf(edit).getLastRequestedPermission().requestCode;
        edit.onRequestPermissionsResult(request, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝权限，您将无法录音，请去设置中打开此权限", ShadowToast.getTextOfLatestToast());

        // Once the microphone is granted, the same tap opens the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(edit, R.id.btn_aep_personal_simple_voice_record);
        // The first tap starts recording and the second stops it. The idle between them gives the
        // take some length.
        click(edit, R.id.ib_dpr_record);
        TestSupport.idle(300);
        click(edit, R.id.ib_dpr_record);
        // The save button shows only after a take exists.
        waitFor("the take", () -> edit.findViewById(R.id.ll_dpr_save).getVisibility() == View.VISIBLE);
        click(edit, R.id.ll_dpr_save);
        waitFor("the voice on the server", () -> !card().getVoiceUrl().isEmpty());
        String url = card().getVoiceUrl();
        // The file the recorder wrote must match, byte for byte, what the server now serves at the
        // stored URL.
        byte[] recorded = Files.readAllBytes(new File(Mp3RecorderManager.getInstance().getRecordUrl()).toPath());
        assertArrayEquals(recorded, get(url));
        waitFor("the recorder closed", () -> edit.findViewById(R.id.ib_dpr_record) == null);

        // ShadowMediaPlayer can only prepare sources it knows. This one gets a 600000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Stops any player the shared manager still holds from earlier, so the tap below starts a
        // new one.
        MediaPlayerManager.getInstance().stop();
        MediaPlayer[] played = {null};
        // Captures each player as it is created, so the test can inspect the one the tap makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        click(edit, R.id.rl_aep_personal_simple_voice);
        TestSupport.idle(100);
        assertEquals(DataSource.toDataSource(url), shadowOf(played[0]).getDataSource());
        // The message reports the player's state, duration and position if it is not playing.
        assertTrue("state " + shadowOf(played[0]).getState() + " dur " + shadowOf(played[0]).getMediaInfo().duration + " pos " + shadowOf(played[0]).getCurrentPositionRaw() + " " + played[0], played[0].isPlaying());
    }

    static byte[] get(String url) throws Exception {
        // A plain GET with a new client. Try-with-resources closes the response after the body is
        // read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    static LocalMedia picture(String name) throws Exception {
        // Writes an 8 by 6 PNG into the app's cache directory under the given name, overwriting
        // any earlier file with that name, and wraps its path as picker media.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
    }

    /** Taps "add picture" and hands back the pictures as the picker would; returns how many it offered. */
    static int pick(EditPersonalActivity edit, LocalMedia... pictures) throws Exception {
        // Idles, then clears the tap guard through TestSupport so that the add tap below opens the
        // picker.
        TestSupport.idle(700);
        TestSupport.clearPickerTapGuard();
        click(edit, R.id.btn_aep_add_picture);
        // The tap leaves its settings in the picker's shared config. The test reads them there and
        // hands the pictures straight to its result callback, so no picker screen is involved.
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        picker.onResultCallListener.onResult(new ArrayList<>(Arrays.asList(pictures)));
        // The offer is the number of slots still free out of four: 4 on an empty wall, 2 once two
        // pictures are on it.
        return picker.maxSelectNum;
    }

    @Test
    public void photoWallTakesUpToFourPicturesDeletesAndShowsThem() throws Exception {
        TestSupport.signIn("13900002118", "小米");
        uploadToken();
        // Picking pictures needs storage access, which is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPersonalActivity edit = openEdit();
        RecyclerView wall = edit.findViewById(R.id.rv_aep_my_picture);
        LocalMedia first = picture("a.png");
        assertEquals(4, pick(edit, first, picture("b.png")));
        waitFor("two pictures", () -> wall.getAdapter().getItemCount() == 2);
        List<UserCardBean.DataBean.PicturesBean> onServer = card().getPictures();
        assertEquals(2, onServer.size());
        byte[] sent = Files.readAllBytes(new File(first.getRealPath()).toPath());
        // The server's order is not relied on, so the first picture may be at either place.
        assertTrue(Arrays.equals(sent, get(onServer.get(0).getUrl())) || Arrays.equals(sent, get(onServer.get(1).getUrl())));

        assertEquals(2, pick(edit, picture("c.png"), picture("d.png")));
        waitFor("four pictures", () -> wall.getAdapter().getItemCount() == 4);
        // At four pictures the add button is hidden and the title counts 4.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_aep_add_picture).getVisibility());
        assertEquals("我的照片（4）", text(edit, R.id.tv_aep_picture_num));

        TestSupport.idle(100);
        // The first picture is noted before deleting it, so the server check can look for its id.
        UserCardBean.DataBean.PicturesBean gone = ((UserPictureAdapter) wall.getAdapter()).getItem(0);
        assertTrue(wall.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_iup_delete).performClick());
        waitFor("the delete", () -> wall.getAdapter().getItemCount() == 3);
        assertEquals(3, card().getPictures().size());
        for (UserCardBean.DataBean.PicturesBean p : card().getPictures()) {
            assertNotEquals(gone.getId(), p.getId());
        }
        // Dropping below four shows the add button again.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_aep_add_picture).getVisibility());

        // a picture opens full screen at its place on the wall
        TestSupport.idle(100);
        String tapped = ((UserPictureAdapter) wall.getAdapter()).getItem(1).getUrl();
        assertTrue(wall.findViewHolderForAdapterPosition(1).itemView.performClick());
        Intent viewer;
        // Other activities may have been started before the viewer, so they are skipped until
        // ChatImageDetailActivity comes up.
        do {
            viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!viewer.getComponent().getClassName().equals(ChatImageDetailActivity.class.getName()));
        DiootoConfig shown = viewer.getParcelableExtra(ChatImageDetailActivity.PARAM_KEY_CONFIG);
        // The viewer gets every URL on the wall, now three.
        assertEquals(3, shown.getImageUrls().length);
        // Its position points at the tapped picture.
        assertEquals(tapped, shown.getImageUrls()[shown.getPosition()]);
    }

    @Test
    public void avatarOnTheEditPageChangesMyAvatar() throws Exception {
        TestSupport.signIn("13900002119", "小米");
        EditPersonalActivity edit = openEdit();
        String before = SPHelper.getPhotoUrl();
        click(edit, R.id.civ_aep_photo);
        ChangePhotoActivity change = next(ChangePhotoActivity.class);
        RecyclerView avatars = change.findViewById(R.id.rv_acp_photo);
        // The change screen lists six avatars that the server offers.
        waitFor("the server's avatars", () -> avatars.getAdapter().getItemCount() == 6);
        TestSupport.idle(500);
        // Saves an image of the screen through TestSupport under this name.
        TestSupport.screenshot(change, "change-photo");
        // nothing picked: done does nothing
        click(change, R.id.btn_acp_done);
        assertFalse(change.isFinishing());
        TestSupport.idle(100);
        // The avatar is noted before tapping its row, so its URL can be compared afterwards.
        UserPhotoBean.DataBean picked = ((ChoosePhotoAdapter) avatars.getAdapter()).getItem(2);
        assertTrue(avatars.findViewHolderForAdapterPosition(2).itemView.performClick());
        click(change, R.id.btn_acp_done);
        waitFor("the avatar saved", change::isFinishing);
        int me = SPHelper.getUserId();
        // The server's own user info must carry the new avatar.
        UserInfoBean info = new Gson().fromJson(call("user/getUserInfoByIds?userId=" + me + "&otherId=" + me, null, null), UserInfoBean.class);
        assertEquals(picked.getUrl(), info.getData().getPhotoUrl());
        // This confirms the pick is a real change and not the avatar the user already had.
        assertNotEquals(before, picked.getUrl());
        // The locally stored avatar URL is updated too.
        assertEquals(picked.getUrl(), SPHelper.getPhotoUrl());

        // Clearing the flag first proves that handing back the result to the edit page is what
        // sets it again.
        SPHelper.put(SPConstant.NEED_RELOAD_USER_HOME, false);
        back(edit, change);
        assertTrue("my page reloads on return", SPHelper.getBoolean(SPConstant.NEED_RELOAD_USER_HOME, false));
    }
}
