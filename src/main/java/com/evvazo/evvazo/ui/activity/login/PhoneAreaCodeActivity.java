/*
 * Shows a searchable, letter-indexed list of countries with their dialing codes and returns the
 * chosen one to the caller. initView creates the helpers and the adapter, then getCountryList
 * fills mAllCountryList from a string array, sorts it with CountryComparator and hands it to the
 * adapter. Typing in the search box swaps the adapter's data between the full list and a filtered
 * copy. The side bar jumps to the first row of a touched letter. Tapping a row sends the name and
 * code back in a RESULT_OK Intent and closes the screen.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.mode.CountrySortModel;
import com.evvazo.evvazo.ui.adapter.CountrySortAdapter;
import com.evvazo.evvazo.utils.CharacterParserUtil;
import com.evvazo.evvazo.utils.GetCountryNameSort;
import com.evvazo.evvazo.view.SideBar;
import com.zl.frame.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description : 选择手机号码地区代码
 */

public class PhoneAreaCodeActivity extends BaseActivity {

    /**
     * Intent extra keys for the returned country name and dialing code; the caller must read the
     * result with these same keys.
     */
    public static String PARAM_KEY_COUNTRY_NAME = "countryName";
    public static String PARAM_KEY_COUNTRY_NUMBER = "countryNumber";

    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.et_aapac_search)
    EditText etSearch;
    @BindView(R.id.iv_aapac_clear)
    ImageView ivClean;
    @BindView(R.id.lv_aapac_phone_code)
    ListView lvPhoneCode;
    @BindView(R.id.tv_aapac_dialog)
    TextView tvDialog;
    @BindView(R.id.sidebar_aapac_index)
    SideBar sbIndex;

    /**
     * Holds mAllCountryList while the search box is empty and a filtered list while a keyword is
     * present; row positions in the click handler are looked up in the list it was given last.
     */
    private CountrySortAdapter adapter;
    /**
     * 所有的国家名称数据
     */
    private List<CountrySortModel> mAllCountryList;
    /**
     * Orders models by sort letter only, placing "@" first and "#" last.
     */
    private CountryComparator pinyinComparator;
    private GetCountryNameSort countryChangeUtil;
    private CharacterParserUtil characterParserUtil;

    @Override
    protected int getLayout() {
        return R.layout.app_activity_phone_area_code;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvHead.setText(R.string.login_choose_phone_area_code);
        initView();
    }

    @Override
    protected void initAllMembersListener() {
        initListener();
    }

    private void initView() {
        mAllCountryList = new ArrayList<>();

        pinyinComparator = new CountryComparator();

        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();


        Collections.sort(mAllCountryList, pinyinComparator);// 根据a-z进行排序源数据
        // 这里要利用adapter.updateListView(list)更新list,重新排列搜索后重新填充
        adapter = new CountrySortAdapter(this, mAllCountryList);

        lvPhoneCode.setAdapter(adapter);

        // Runs after the adapter exists, because getCountryList ends by calling
        // adapter.updateListView.
        getCountryList();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text, and an empty keyword
                // restores the full list instead of running a search.
                String keyword = etSearch.getText().toString();
                if (keyword.equals("")) {
                    ivClean.setVisibility(View.INVISIBLE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // 根据输入框输入值的改变来过滤搜索
                if (keyword.length() > 0) {// 输入框有字符
                    // Filters mAllCountryList by the keyword; onItemClick repeats this same call
                    // so that a tapped position maps to the same row.
                    ArrayList<CountrySortModel> filterDateList =
                            (ArrayList<CountrySortModel>) countryChangeUtil.search(keyword, mAllCountryList);
                    adapter.updateListView(filterDateList);
                } else {// 输入框无字符
                    adapter.updateListView(mAllCountryList);
                }
                // Scrolls back to the top after each change so the first match is in view.
                lvPhoneCode.setSelection(0);
            }
        });

        sbIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A result of -1 is treated as no row for the touched letter, and the list is then
                // left where it is.
                if (position != -1) {
                    lvPhoneCode.setSelection(position);
                }
            }
        });

        lvPhoneCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // position indexes the list the adapter currently shows. With a keyword, the
                // filtered list is rebuilt with the same search before the row is read; with an
                // empty box, mAllCountryList is indexed directly.
                String keyword = etSearch.getText().toString();
                String countryName;
                String countryNumber;
                if (keyword.length() > 0) {
                    ArrayList<CountrySortModel> filterDateList =
                            (ArrayList<CountrySortModel>) countryChangeUtil.search(keyword, mAllCountryList);
                    countryName = filterDateList.get(position).getCountryName();
                    countryNumber = filterDateList.get(position).getCountryNumber();
                } else {
                    countryName = mAllCountryList.get(position).getCountryName();
                    countryNumber = mAllCountryList.get(position).getCountryNumber();
                }

                // Both values go under the public keys, and finish delivers the result to the
                // activity that started this one for a result.
                Intent data = new Intent();
                data.putExtra(PARAM_KEY_COUNTRY_NAME, countryName);
                data.putExtra(PARAM_KEY_COUNTRY_NUMBER, countryNumber);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.iv_aapac_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.iv_aapac_clear:
                // Clearing the text also fires afterTextChanged, which hides the icon and restores
                // the full list; the list is then re-sorted and set on the adapter again.
                etSearch.setText("");
                Collections.sort(mAllCountryList, pinyinComparator);
                adapter.updateListView(mAllCountryList);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取国家列表
     */
    private void getCountryList() {
        String[] countries = getResources().getStringArray(R.array.country_code_list_ch);
        for (String country : countries) {
            // Each array entry must hold a name and a code separated by '*'. Index 0 becomes
            // countryName and index 1 becomes countryNumber, so an entry without '*' fails at
            // index 1.
            String[] coutryMes = country.split("\\*");
            String countryName = coutryMes[0];
            String countryNumber = coutryMes[1];
            // The key from getSelling is used to pick the section letter. When
            // getSortLetterBySortKey returns null for that key, the raw country name is tried
            // instead.
            String sortKey = characterParserUtil.getSelling(countryName);
            CountrySortModel sortModel = new CountrySortModel(countryName, countryNumber, sortKey);


            String sortLetter = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName);
            }

            sortModel.setSortLetters(sortLetter);
            mAllCountryList.add(sortModel);
        }

        // Sorting once, after every entry is added, groups the rows by letter before the adapter
        // refreshes.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
    }

    /**
     * Compares sort letters only, so rows with the same letter are equal here; because
     * Collections.sort is stable, they keep their order from the string array.
     */
    static class CountryComparator implements Comparator<CountrySortModel> {

        @Override
        public int compare(CountrySortModel o1, CountrySortModel o2) {
            // 不是以字母排序的放到最前面(@)或者最后面(#)
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }


}
