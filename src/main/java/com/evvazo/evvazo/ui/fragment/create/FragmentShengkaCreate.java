/*
 * Fragment screen that prepares a script before recording. On setup it asks the server for a
 * random script, shows its sentences joined by newlines in a read-only text box, and keeps the
 * script id and the background music id and URL from the response. Edit mode makes the box
 * editable, and each text change re-splits the text into the shared sentences list and refreshes
 * the per-line indicator list and the character count. The mic button checks the agreement
 * checkbox, then passes the music, the sentences and the script id (or 0 if the text no longer
 * equals the server script) to the recording screen. The music choice can be replaced by the
 * result of the background music screen.
 */
package com.evvazo.evvazo.ui.fragment.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.RandomScriptBean;
import com.evvazo.evvazo.ui.activity.CreateActivity;
import com.evvazo.evvazo.ui.activity.shengka.ChangeBgmActivity;
import com.evvazo.evvazo.ui.activity.shengka.RecordStudioActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaCreateContentFlagAdapter;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.StatisticsUtil;
import com.zl.frame.base.BaseFragment;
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

public class FragmentShengkaCreate extends BaseFragment {
    /**
     * Request code used when starting ChangeBgmActivity and matched again in onActivityResult.
     */
    public static int REQUEST_CHANGE_BGM = 2001;
    /**
     * Intent extra keys under which toRecordStudio passes the script id and the sentence list.
     */
    public static String PARAM_SCRIPT_ID = "param_script_id";
    public static String PARAM_SENTENCES = "param_sentences";

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    // 内容条数
    @BindView(R.id.tv_asc_content_numbers)
    TextView contentNums;
    // 音乐切换，编辑模式选择相关
    @BindView(R.id.ll_asc_change_and_edit)
    LinearLayout llChangeAndEdit;
    // 声量Sum和删除内容相关
    @BindView(R.id.rl_asc_sum_and_delete)
    RelativeLayout rlSumAndDelete;
    // 文案内容输入框
    @BindView(R.id.et_asc_content)
    EditText etContent;
    @BindView(R.id.rv_asc_content_flag)
    RecyclerView rvContentFlag;

    // 点击了切换的音乐
    private int bgmId;
    /**
     * Set from each random script response or from the music chooser's result, and sent to both
     * the chooser and the recording screen.
     */
    private String bgmUrl;
    /**
     * Mirrors the agreement checkbox; while false, toRecordStudio shows a toast and does not open
     * the recording screen.
     */
    private boolean isAgreeGy;

    private ShengKaCreateContentFlagAdapter flagAdapter;
    /**
     * The same list object the adapter was built with, so updateFlagRv refills it in place and
     * then notifies the adapter.
     */
    private List<String> stringFlags;

    /**
     * Starts at 0, is sent as the argument of each random script request and is replaced by each
     * response's id.
     */
    private int scriptId;
    /**
     * Shared by updateSentences, updateViewByScript and updateFlagRv, and passed as the sentences
     * extra.
     */
    private ArrayList<String> sentences;
    /**
     * Exact text last set from the server, compared with the box in toRecordStudio to tell whether
     * the user changed it.
     */
    private String oldScript;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Agreement starts granted, so the mic works until the checkbox is unchecked.
        isAgreeGy = true;
        tvHead.setText(R.string.shengka_create_title);
        // Same format as updateViewByEt, a count followed by the hint text, starting from 0.
        String content = "0" + getString(R.string.shengka_create_hint_2);
        contentNums.setText(content);
        // Read-only until editMode enables it.
        etContent.setEnabled(false);
        scriptId = 0;
        sentences = new ArrayList<>();

        initRvFlag();

        // First fetch goes out with scriptId 0.
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initEditTextListener();
    }

    private void initRvFlag() {
        rvContentFlag.setLayoutManager(new LinearLayoutManager(getActivity()));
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
                // 重设View数据
                String str = s.toString();
                // Runs on every change, including setText from updateViewByScript and the clear
                // button, so those also refresh sentences, flags and count.
                updateViewByEt(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 更新View数据
    private void updateViewByEt(String str) {
        // 更新Sentences
        updateSentences(false);
        // 更新行指示器
        updateFlagRv(str);
        // 更新文案条数显示
        String contentNum = str.length() + getString(R.string.shengka_create_hint_2);
        // Length counts every character, newlines included: "ab\ncd" shows 5.
        contentNums.setText(contentNum);
    }

    // 更新行指示器
    private void updateFlagRv(String str) {
        if (flagAdapter != null) {
            // Indicator list is the sentences followed by "flag" padding up to kk + 1 entries;
            // with 3 sentences and kk 4, two "flag" entries are added for 5 in all, and if kk + 1
            // is not above the size, no padding is added.
            int size = sentences.size();
            int kk = StatisticsUtil.getStringCountFormString(str, "\n");
            // Clear and refill rather than replace, because the adapter holds this list.
            stringFlags.clear();

            stringFlags.addAll(sentences);

            if (kk + 1 != size) {
                for (int i = 0; i < (kk + 1) - size; i++) {
                    stringFlags.add("flag");
                }
            }

            flagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces music, script id and sentences from the response, and joins sentences with "\n" and
     * no trailing newline: ["a","b"] gives "a\nb".
     */
    private void updateViewByScript(RandomScriptBean randomScript) {
        RandomScriptBean.DataBean data = randomScript.getData();
        if (data != null) {
            bgmId = data.getMusicId();
            bgmUrl = data.getMusicUrl();
            scriptId = data.getScriptId();
            sentences.clear();
            List<RandomScriptBean.DataBean.SentencesBean> sb = data.getSentences();
            for (RandomScriptBean.DataBean.SentencesBean s : sb) {
                sentences.add(s.getContent());
            }
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < sentences.size(); i++) {
                sb2.append(sentences.get(i));
                if (i < sentences.size() - 1) {
                    sb2.append("\n");
                }
            }

            // Stored so toRecordStudio can send scriptId only while the text is unchanged.
            oldScript = sb2.toString();
            etContent.setText(oldScript);
            // Gray marks the server text as not yet being edited; editMode switches it to black.
            etContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_798282));

            updateFlagRv(sb2.toString());
        }
    }

    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.ll_asc_change_mode, R.id.ll_asc_edit,
            R.id.tv_asc_clear, R.id.tv_asc_czgy, R.id.ib_asc_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                ((CreateActivity) getActivity()).back();
                break;
            case R.id.ib_common_header_right:
                // 跳到切换配乐界面
                toChangeBgm();
                break;
            case R.id.ll_asc_change_mode:
                // 切换默认文案
                getSysMode();
                break;
            case R.id.ll_asc_edit:
                // 切换默认、自定义文案编辑模式
                editMode();
                break;
            case R.id.tv_asc_clear:
                // 清空内容
                etContent.setText("");
                break;
            case R.id.tv_asc_czgy:
                RouteUtil.toConvention(getActivity());
                break;
            case R.id.ib_asc_mic:
                // 即将跳到Mic界面
                toRecordStudio();
                break;
        }
    }

    // 是否同意了
    @OnCheckedChanged(R.id.cb_asc_publish_agree)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_asc_publish_agree:
                if (isChecked) {
                    isAgreeGy = true;
                } else {
                    isAgreeGy = false;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shengka_create;
    }

    private void initData() {
        getSysMode();
    }

    // 切换默认文稿
    private void getSysMode() {
        // Only a non-null successful body updates the screen; failures are ignored and the
        // previous script stays.
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getRandomScript(scriptId)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<RandomScriptBean>(getActivity(), false, new A2Callback<RandomScriptBean>() {
                    @Override
                    public void onSuccess(RandomScriptBean randomScript) {
                        if (randomScript != null) {
                            updateViewByScript(randomScript);
                        }
                    }

                    @Override
                    public void onFail(RandomScriptBean randomScript) {

                    }
                }));
    }

    // 是否编辑文稿模式
    private void editMode() {
        // Switches the box to editable with dark text, shows the keyboard, moves the cursor to the
        // end and swaps the mode panel for the count and delete panel.
        etContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_222C2C));
        etContent.setEnabled(true);
        KeyboardUtils.showSoftInputWithDelay(etContent);
        etContent.setSelection(etContent.getText().length());
        llChangeAndEdit.setVisibility(View.GONE);
        rlSumAndDelete.setVisibility(View.VISIBLE);
    }

    // 跳到切换配乐界面
    private void toChangeBgm() {
        Intent intent = new Intent(getActivity(), ChangeBgmActivity.class);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, bgmId);
        startActivityForResult(intent, REQUEST_CHANGE_BGM);
    }

    // 即将跳到Mic界面
    private void toRecordStudio() {
        if (!isAgreeGy) {
            ToastUtils.showShort(R.string.article_publish_refuse_gy);
            return;
        }

        // Only when editing, re-split with empty lines dropped: "a\n\nb" becomes ["a","b"];
        // otherwise the list from the last change or response is sent.
        if (etContent.isEnabled()) {
            updateSentences(true);
        }
        Intent intent = new Intent(getActivity(), RecordStudioActivity.class);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_ID, bgmId);
        intent.putExtra(ChangeBgmActivity.PARAM_MUSIC_URL, bgmUrl);
        String temp = etContent.getText().toString();
        // The server script id goes along only if the text exactly matches oldScript; any edit
        // sends 0.
        if (temp.equals(oldScript)) {
            intent.putExtra(PARAM_SCRIPT_ID, scriptId);
        } else {
            intent.putExtra(PARAM_SCRIPT_ID, 0);
        }
        intent.putExtra(PARAM_SENTENCES, sentences);
        ActivityUtils.startActivity(intent);
    }

    // 更新句子列表
    private void updateSentences(boolean needGl) {
        String notFilterStr = etContent.getText().toString();
        // String.split drops trailing empty strings, so "a\nb\n" gives ["a","b"], while without
        // filtering "a\n\nb" keeps the empty middle entry.
        String[] strs = notFilterStr.split("\n");
        sentences.clear();
        for (String s : strs) {
            if (needGl) {
                if (StringUtils.isNotEmpty(s)) {
                    sentences.add(s);
                }
            } else {
                sentences.add(s);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the music chooser replace bgmId and bgmUrl; the id falls back to 0
        // if its extra is missing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_BGM) {
                Bundle bundle = data.getExtras();
                bgmId = bundle.getInt(ChangeBgmActivity.PARAM_MUSIC_ID, 0);
                bgmUrl = bundle.getString(ChangeBgmActivity.PARAM_MUSIC_URL);
            }
        }
    }

}
