/*
 * Shows a script fetched from the server as lines in a read-only text box, lets the user switch to
 * editing, and hands the script and the chosen background music to a recording screen. On start,
 * initAllMembersView resets scriptId to 0 and calls getSysMode, whose success callback fills
 * bgmId, bgmUrl, scriptId, sentences and oldScript through updateViewByScript. Any text change,
 * typed or set in code, goes through the TextWatcher, which keeps the character count and the
 * one-row-per-line flag list in step with the text. toRecordStudio forwards scriptId only while
 * the text still equals oldScript and 0 otherwise. A music choice made in ChangeBgmActivity comes
 * back through onActivityResult.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.RandomScriptBean;
import com.evvazo.evvazo.ui.adapter.ShengKaCreateContentFlagAdapter;
import com.evvazo.evvazo.utils.StatisticsUtil;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ShengkaCreateActivity extends BaseActivity {

    /**
     * Intent extra key for the script id that toRecordStudio passes on, or 0 when the text no
     * longer matches the fetched script.
     */
    public static String PARAM_SCRIPT_ID = "param_script_id";
    /**
     * Intent extra key for the list of script lines sent to the recording screen.
     */
    public static String PARAM_SENTENCES = "param_sentences";


    /**
     * Request code given to startActivityForResult in toChangeBgm; onActivityResult reads the
     * music extras only for this code with RESULT_OK.
     */
    public static int REQUEST_CHANGE_BGM = 2001;

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.tv_asc_content_numbers)
    TextView contentNums;
    @BindView(R.id.ll_asc_change_and_edit)
    LinearLayout llChangeAndEdit;
    @BindView(R.id.rl_asc_sum_and_delete)
    RelativeLayout rlSumAndDelete;
    @BindView(R.id.et_asc_content)
    EditText etContent;


    @BindView(R.id.rv_asc_content_flag)
    RecyclerView rvContentFlag;

    /**
     * Holds one placeholder entry per line of text, so the adapter shows one row per line and only
     * the list's size matters.
     */
    private List<String> stringFlags;
    private ShengKaCreateContentFlagAdapter flagAdapter;

    private String oldScript; // 最近一次从服务端获取的脚本

    /**
     * Id of the last fetched script, sent back on the next fetch and forwarded to recording only
     * while the text is unchanged.
     */
    private int scriptId;
    /**
     * Music id and URL are set by each fetched script and replaced by the result of the music
     * picker.
     */
    private int bgmId;
    private String bgmUrl;
    /**
     * Script lines, rebuilt from server data on each fetch and from the edited text by
     * updateSentences while editing is on.
     */
    private ArrayList<String> sentences;

    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_shengka_create;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHead.setText(R.string.shengka_create_title);
        // The count starts at zero before any script arrives.
        String inputWord = "0" + getString(R.string.shengka_create_hint_2);
        contentNums.setText(inputWord);
        // The box stays read-only until editMode enables it; nothing in this class disables it
        // again.
        etContent.setEnabled(false);
        // Zero is what the first getRandomScript call sends, before any script id is known.
        scriptId = 0;
        sentences = new ArrayList<>();
        // The adapter is set up before the fetch so that updateFlagRv has a list to fill when the
        // response arrives.
        initRvFlag();
        initData();
    }


    @Override
    protected void initAllMembersListener() {
        initEditTextListener();
    }


    @Override
    public void initParams(Bundle params) {

    }

    private void initRvFlag() {
        rvContentFlag.setLayoutManager(new LinearLayoutManager(this));
        rvContentFlag.setNestedScrollingEnabled(false);
        stringFlags = new ArrayList<>();
        flagAdapter = new ShengKaCreateContentFlagAdapter(stringFlags);
        rvContentFlag.setAdapter(flagAdapter);
        flagAdapter.bindToRecyclerView(rvContentFlag);
    }


    private void initEditTextListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                updateViewByEt(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateViewByEt(String content) {
        updateFlagRv(content);
        // Line breaks are not counted, so "ab\ncd" shows 4.
        String noNum = content.replaceAll("\n", "");
        String inputWord = "" + noNum.length() + getString(R.string.shengka_create_hint_2);
        contentNums.setText(inputWord);
    }


    private void updateFlagRv(String content) {
        if (flagAdapter != null) {
            // One row per line: the newline count plus one. Two line breaks give three rows, and
            // an empty text gives one row.
            int number = StatisticsUtil.getStringCountFormString(content, "\n") + 1;
            // The list is rebuilt only when the line count changes, so typing within a line does
            // not refresh it.
            if (number != flagAdapter.getItemCount()) {
                stringFlags.clear();
                for (int i = 0; i < number; i++) {
                    stringFlags.add("flag");
                }
                flagAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateViewByScript(RandomScriptBean scriptBean) {

        // A response without data leaves every field and the text as they were.
        RandomScriptBean.DataBean dataBean = scriptBean.getData();
        if (dataBean != null) {
            bgmId = dataBean.getMusicId();
            bgmUrl = dataBean.getMusicUrl();
            scriptId = dataBean.getScriptId();
            sentences.clear();

            List<RandomScriptBean.DataBean.SentencesBean> sentenceList = dataBean.getSentences();
            for (RandomScriptBean.DataBean.SentencesBean sentencesBean : sentenceList) {
                sentences.add(sentencesBean.getContent());
            }
            // Lines are joined with "\n" and no trailing break, so ["a","b"] becomes "a\nb".
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < sentences.size(); i++) {
                stringBuffer.append(sentences.get(i));
                if (i < sentences.size() - 1) {
                    stringBuffer.append("\n");
                }
            }

            // Kept so toRecordStudio can tell whether the user changed the fetched text.
            oldScript = stringBuffer.toString();

            // setText already runs the TextWatcher, so the updateFlagRv call below finds the same
            // count and changes nothing. editMode later replaces the grey colour with black.
            etContent.setText(oldScript);
            etContent.setTextColor(ContextCompat.getColor(this, R.color.gray_798282));
            updateFlagRv(stringBuffer.toString());
        }
    }


    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.ll_asc_change_mode, R.id.ll_asc_edit,
            R.id.tv_asc_czgy, R.id.tv_asc_clear, R.id.ib_asc_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                this.finish();
                break;
            case R.id.ib_common_header_right:
                toChangeBgm();
                break;
            case R.id.ll_asc_change_mode:
                // Fetches another script, sending the current scriptId, and replaces whatever is
                // in the box.
                getSysMode();
                break;
            case R.id.ll_asc_edit:
                editMode();
                break;
            case R.id.tv_asc_clear:
                // Clearing goes through the TextWatcher, which leaves a count of 0 and one flag
                // row.
                etContent.setText("");
                break;
            case R.id.tv_asc_czgy:
                ToastUtils.showShort("czgy");
                break;
            case R.id.ib_asc_mic:
                toRecordStudio();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        getSysMode();
    }


    /**
     * Only a successful, non-null response updates the screen. A failure is ignored, leaving the
     * previous script and ids in place.
     */
    private void getSysMode() {
        ZHttp.RETROFIT().create(BasicService.class).getRandomScript(scriptId).compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<RandomScriptBean>(this, false, new A2Callback<RandomScriptBean>() {
                    @Override
                    public void onSuccess(RandomScriptBean data) {
                        if (data != null) {
                            updateViewByScript(data);
                        }
                    }

                    @Override
                    public void onFail(RandomScriptBean errorBean) {

                    }
                }));
    }


    private void editMode() {
        // The box is enabled with black text and the keyboard is shown; the change/edit bar is
        // then swapped for the count and clear bar.
        etContent.setTextColor(ContextCompat.getColor(this, R.color.black_222C2C));
        etContent.setEnabled(true);
        KeyboardUtils.showSoftInputWithDelay(etContent);
        // Moves the cursor to the end so typing continues after the existing text.
        etContent.setSelection(etContent.getText().length());
        llChangeAndEdit.setVisibility(View.GONE);
        rlSumAndDelete.setVisibility(View.VISIBLE);
    }


    private void toChangeBgm() {
        // Passes the current music id to the picker; the choice returns through onActivityResult
        // under REQUEST_CHANGE_BGM.
        Intent intent = new Intent(this, ChangeBgmActivity.class);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, bgmId);
        startActivityForResult(intent, REQUEST_CHANGE_BGM);
    }


    private void toRecordStudio() {
        // The text is re-split only while editing is on; otherwise sentences still holds the
        // fetched lines.
        if (etContent.isEnabled()) {
            updateSentences();
        }
        Intent intent = new Intent(this, RecordStudioActivity.class);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, bgmId);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_URL, bgmUrl);
        String currentScript = etContent.getText().toString();
        // If no fetch has succeeded, oldScript is null and equals is false, so 0 is sent. Text
        // edited back to exactly the fetched script keeps its id.
        if (currentScript.equals(oldScript)) {
            intent.putExtra(PARAM_SCRIPT_ID, scriptId);
        } else {
            intent.putExtra(PARAM_SCRIPT_ID, 0);
        }
        intent.putExtra(PARAM_SENTENCES, sentences);
        ActivityUtils.startActivity(intent);
    }


    private void updateSentences() {
        String script = etContent.getText().toString();
        // Empty lines are dropped here, so "a\n\nb" gives ["a","b"], while updateFlagRv counts
        // three rows for the same text.
        String[] allString = script.split("\n");
        sentences.clear();
        for (String string : allString) {
            if (StringUtils.isNotEmpty(string)) {
                sentences.add(string);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_BGM) {
            Bundle bundle = data.getExtras();
            // A missing id falls back to 0; the URL is taken as returned.
            bgmId = bundle.getInt(ChangeBgmActivity.PARAM_MUSIC_ID, 0);
            bgmUrl = bundle.getString(ChangeBgmActivity.PARAM_MUSIC_URL);
        }
    }


}
