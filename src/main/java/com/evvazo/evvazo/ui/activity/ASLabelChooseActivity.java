/*
 * Lets the user pick up to five article labels and hands them back to the caller as the activity
 * result. The incoming labels, read from the start parameters, become choosedList, which both the
 * chosen-tag layout and the add methods work on; saved history labels fill a second tag layout.
 * Each edit of the search box sends the text to the label search service, and the reply fills a
 * recommendation list and may offer the typed text as a new label. Clicking a history tag, a
 * recommendation or the new-label row adds to choosedList; back or done returns it.
 */
package com.evvazo.evvazo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ShengKaService;
import com.evvazo.evvazo.bean.ShengkaLabelSearchBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.adapter.ArticleLabelRecommendAdapter;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class ASLabelChooseActivity extends BaseActivity {

    /**
     * Same key reads the labels in and writes the result out, so a caller can pass the previous
     * selection and read back the edited one.
     */
    public static String PARAM_KEY_LABLES = "labels";

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.et_aalc_search)
    EditText etSearch;
    @BindView(R.id.ib_aalc_search_clear)
    ImageButton ibSearchClean;

    @BindView(R.id.ll_aalc_main)
    LinearLayout llMainDefult;
    @BindView(R.id.ll_aalc_choosed)
    LinearLayout llChoosed;
    @BindView(R.id.ll_aalc_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_aalc_choose_num)
    TextView tvLabelNum;//添加标签(0/5)
    @BindView(R.id.tfl_aalc_label_choosed)
    TagFlowLayout tflChoosed;//已选标签
    @BindView(R.id.tfl_aalc_label_history)
    TagFlowLayout tflHistory;//历史记录

    @BindView(R.id.ll_aalc_search)
    LinearLayout llMainSearch;
    @BindView(R.id.ll_aalc_create_new)
    LinearLayout llCreateNew;
    @BindView(R.id.tv_aalc_create_new_label)
    TextView tvCreateNewLabel;
    @BindView(R.id.ll_aalc_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rv_aalc_recommend_labels)
    RecyclerView rvRecommend;//推荐标签、creat new

    /**
     * Shared by the chosen-tag adapter, the delete buttons, both add methods and back(); holds at
     * most five labels with no duplicates as long as all additions go through the add methods.
     */
    private ArrayList<String> choosedList;//已选标签
    private ArrayList<String> historyList;//历史标签

    /**
     * Filled in place by updateViewAfterSearch, because the adapter keeps this same list object;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ShengkaLabelSearchBean.DataBean> recommendList;
    private ArticleLabelRecommendAdapter recommendAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_shengka_label_choose;
    }

    @Override
    public void initParams(Bundle params) {
        // Taken from the start parameters before the views are set up, since the chosen-tag
        // adapter in initLabels is built on this list.
        choosedList = params.getStringArrayList(PARAM_KEY_LABLES);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorWhite();
        tvHead.setText(R.string.article_label);

        // Created before initLabels because the history TagAdapter is built on this list object;
        // initData later adds to it rather than replacing it.
        historyList = new ArrayList<>();

        initLabels();
        initRv();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initEditTextListener();
        initRvListener();
    }

    private void initLabels() {

        // Each history label is shown as a plain text tag; clicking one passes its index in
        // historyList to historyLabelAddToChoosed.
        tflHistory.setAdapter(new TagAdapter<String>(historyList) {

            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_impression, tflHistory, false);
                tv.setText(t);
                return tv;
            }
        });
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                historyLabelAddToChoosed(position);
                return false;
            }
        });

        // Each chosen label gets its own delete button, which removes the entry at the position
        // the tag was drawn at and redraws the layout so later tags get fresh positions.
        tflChoosed.setAdapter(new TagAdapter<String>(choosedList) {

            @Override
            public View getView(final FlowLayout parent, final int position, String t) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_my_sensitive_word, tflChoosed, false);
                TextView tvContent = layout.findViewById(R.id.tv_lmsw_content);
                ImageButton ibDelete = layout.findViewById(R.id.ib_lmsw_delete);

                tvContent.setText(t);
                //删除
                ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choosedList.remove(position);
                        updateChoosedLabelUI();
                    }
                });

                return layout;
            }
        });
    }

    private void initRv() {
        rvRecommend.setLayoutManager(new LinearLayoutManager(ASLabelChooseActivity.this));
        rvRecommend.setNestedScrollingEnabled(false);
        // 1dp divider between recommendation rows in the given gray.
        rvRecommend.addItemDecoration(new RecycleViewDivider(ASLabelChooseActivity.this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(ZApplication.getInstance(), R.color.gray_EFF5F8)));
        recommendList = new ArrayList<>();
        recommendAdapter = new ArticleLabelRecommendAdapter(recommendList);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.bindToRecyclerView(rvRecommend);
    }

    private void initData() {
        // Runs first so labels passed in at start appear, with the count, before the history
        // loads.
        updateChoosedLabelUI();
        ArrayList<String> labels = SPHelper.getArticleLabelHistory();
        if (labels != null && labels.size() > 0) {
            historyList.addAll(labels);
            updateHistoryLabelUI();
        }
    }

    private void updateHistoryLabelUI() {
        if (historyList != null && historyList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            tflHistory.getAdapter().notifyDataChanged();
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the section when nothing is chosen and otherwise redraws the tags and the count, e.g.
     * with two labels the count text gets 2 and 5 as its arguments.
     */
    private void updateChoosedLabelUI() {
        if (choosedList != null && choosedList.size() > 0) {
            llChoosed.setVisibility(View.VISIBLE);
            tflChoosed.getAdapter().notifyDataChanged();
            tvLabelNum.setText(getString(R.string.article_publish_add_label_num, choosedList.size(), 5));
        } else {
            llChoosed.setVisibility(View.GONE);
        }
    }

    /**
     * Both result rows start hidden so a reply only shows what applies to it.
     */
    private void updateViewAfterSearch(ShengkaLabelSearchBean bean) {
        llCreateNew.setVisibility(View.GONE);
        llRecommend.setVisibility(View.GONE);

        if (bean != null) {
            // The match check uses the box text at the time the reply arrives, not the keyword the
            // request was sent with.
            String currInput = WidgetUtils.getETString(etSearch);
            List<ShengkaLabelSearchBean.DataBean> list = bean.getData();
            boolean createNew = true;
            if (list != null && list.size() > 0) {
                for (ShengkaLabelSearchBean.DataBean data : list) {
                    // An exact match among the results means the typed text already exists, so no
                    // new-label row is offered; for input "cat", results "cats" and "cat" show
                    // only the list, while "cats" alone shows the list and a "cat" new-label row.
                    if (data.getLabel().equals(currInput)) {
                        createNew = false;
                        break;
                    }
                }
                recommendList.clear();
                recommendList.addAll(list);
                recommendAdapter.notifyDataSetChanged();
                llRecommend.setVisibility(View.VISIBLE);
            }
            // With an empty or missing result list only the new-label row shows; the old
            // recommendations stay in the list but hidden.
            if (createNew) {
                llCreateNew.setVisibility(View.VISIBLE);
                tvCreateNewLabel.setText(currInput);
            }
        }
    }

    private void initEditTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change, including the programmatic clear in newLabelAddToChoosed
                // and the clear button.
                searchLabel();
            }
        });
    }

    private void initRvListener() {
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Adds the clicked result and clears the search.
                ShengkaLabelSearchBean.DataBean bean = (ShengkaLabelSearchBean.DataBean) adapter.getItem(position);
                if (bean != null) {
                    //点击添加到已选标签，清除搜索记录
                    newLabelAddToChoosed(bean.getLabel());
                }
            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.tv_aalc_create_new_label, R.id.ib_aalc_search_clear, R.id.btn_aalc_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
            case R.id.btn_aalc_done:
                // Done and the header back button both return the current selection rather than
                // cancelling.
                back();
                break;
            case R.id.tv_aalc_create_new_label:
                newLabelAddToChoosed(WidgetUtils.getTVString(tvCreateNewLabel));
                break;
            case R.id.ib_aalc_search_clear:
                // Clearing the text triggers the watcher, which switches back to the default view.
                etSearch.setText("");
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键的时候
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also returns RESULT_OK with the selection instead of the default cancel.
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        Intent intent = new Intent();
        // Passes the list itself, including any labels added or removed on this screen.
        intent.putExtra(PARAM_KEY_LABLES, choosedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void searchLabel() {
        String keyword = etSearch.getText().toString();
        // Non-empty text shows the search panel and the clear button and sends a request; empty
        // text restores the default panel without a request.
        if (StringUtils.isNotEmpty(keyword)) {
            ibSearchClean.setVisibility(View.VISIBLE);
            llMainDefult.setVisibility(View.GONE);
            llMainSearch.setVisibility(View.VISIBLE);
            searchLabels();
        } else {
            ibSearchClean.setVisibility(View.GONE);
            llMainDefult.setVisibility(View.VISIBLE);
            llMainSearch.setVisibility(View.GONE);
        }
    }

    private void historyLabelAddToChoosed(int position) {
        // The keyboard is hidden even when the add is refused below.
        KeyboardUtils.hideSoftInput(etSearch);

        // Five is the cap, matching the 5 passed to the count text.
        int chooseSize = choosedList.size();
        //选择数量超标
        if (chooseSize >= 5) {
            ToastUtils.showShort(R.string.article_publish_add_label_max_hint);
            return;
        }
        if (historyList != null && historyList.size() > 0) {
            // position is the clicked tag index in historyList.
            String newLabel = historyList.get(position);
            if (StringUtils.isNotEmpty(newLabel)) {
                //去重
                boolean repeated = true;
                // repeated stays true only when no chosen label equals the new one, so true here
                // means the label can be added.
                for (String label : choosedList) {
                    if (label.equals(newLabel)) {
                        repeated = false;
                        break;
                    }
                }
                // A history label is already stored, so unlike newLabelAddToChoosed nothing is
                // written to history.
                if (repeated) {
                    choosedList.add(newLabel);
                    updateChoosedLabelUI();
                }
            }
        }
    }

    private void newLabelAddToChoosed(String newLabel) {
        // Used for both a clicked recommendation and the new-label row, so both cap and duplicate
        // checks apply to each.
        KeyboardUtils.hideSoftInput(etSearch);

        int chooseSize = choosedList.size();
        //选择数量超标
        if (chooseSize >= 5) {
            ToastUtils.showShort(R.string.article_publish_add_label_max_hint);
            return;
        }
        if (StringUtils.isNotEmpty(newLabel)) {
            //去重
            boolean repeated = true;
            // Same duplicate scan as for history: true means no chosen label is equal.
            for (String label : choosedList) {
                if (label.equals(newLabel)) {
                    repeated = false;
                    break;
                }
            }
            if (repeated) {
                // Only a label actually added is saved to history and clears the search; a
                // duplicate leaves the search as it is.
                choosedList.add(newLabel);
                //存储该标签到历史记录
                SPHelper.setArticleLabelHistory(newLabel);
                // Clearing triggers the watcher, which also restores the default panel; the lines
                // below set the same state directly.
                etSearch.setText("");

                updateChoosedLabelUI();
                llMainDefult.setVisibility(View.VISIBLE);
                llMainSearch.setVisibility(View.GONE);
            }
        }
    }

    private void searchLabels() {
        // Read again here so an empty box sends no request.
        String currInput = WidgetUtils.getETString(etSearch);
        if (StringUtils.isNotEmpty(currInput)) {
            // Each change sends its own request and replies update the view in arrival order; a
            // failed reply leaves the view as it was.
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .searchLabels(currInput)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<ShengkaLabelSearchBean>() {
                        @Override
                        public void onSuccess(ShengkaLabelSearchBean bean) {
                            updateViewAfterSearch(bean);
                        }

                        @Override
                        public void onFail(ShengkaLabelSearchBean bean) {

                        }
                    }));
        }
    }
}
