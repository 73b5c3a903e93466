/*
 * Screen that lets the user pick a background track from a paged server list and returns the
 * choice to its caller. The incoming track id marks the matching row as selected when pages
 * arrive. getSysBgm fetches the current page, and updateView merges it into the shared musicBeans
 * list, sets the adapter's load-more state, and advances page. Tapping a row's play icon previews
 * it through MediaPlayerManager. Tapping the row itself returns the row's id and URL as a
 * RESULT_OK result and finishes.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.BgMusicListBean;
import com.evvazo.evvazo.ui.adapter.ShengKaCreateChangeBgmAdapter;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;

import java.util.ArrayList;
import java.util.List;

public class ChangeBgmActivity extends BaseActivity {

    /**
     * Extra keys shared with callers: the id is read from the start parameters and both are
     * written into the result intent.
     */
    public static String PARAM_MUSIC_ID = "param_music_id";
    public static String PARAM_MUSIC_URL = "param_music_url";
    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.rv_asccb_music)
    RecyclerView rvMusic;

    /**
     * 1-based page number for the next request; it rises only after a successful, non-null page,
     * so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * Starts as the caller's current track and is replaced by the tapped row's id before
     * returning.
     */
    private int bgmId;
    private String bgmUrl;
    private List<BgMusicListBean.DataBean> musicBeans;
    private ShengKaCreateChangeBgmAdapter changeBgmAdapter;
    /**
     * The row currently shown as selected, set either when a loaded page contains bgmId or when
     * the user taps a row.
     */
    private BgMusicListBean.DataBean nowBean;




    @Override
    protected int getLayout() {
        isImmersionBar(true);
        return R.layout.activity_shengka_create_change_bgm;
    }

    @Override
    public void initParams(Bundle params) {
        // Falls back to 0 when the caller passes no id, in which case a row is preselected only if
        // its id is 0.
        bgmId = params.getInt(PARAM_MUSIC_ID, 0);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHead.setText(R.string.shengka_create_change_bgm);
        initRv();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initRVListener();
    }

    private void initRv() {
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setNestedScrollingEnabled(false);
        musicBeans = new ArrayList<>();
        changeBgmAdapter = new ShengKaCreateChangeBgmAdapter(musicBeans);
        rvMusic.setAdapter(changeBgmAdapter);
        changeBgmAdapter.bindToRecyclerView(rvMusic);
    }

    private void initRVListener() {
        // Marks the tapped row, unmarks the previous one, redraws, records its id and URL, and
        // immediately returns them through back().
        changeBgmAdapter.setOnItemClickListener((adapter, view, position) -> {
            BgMusicListBean.DataBean dataBean = (BgMusicListBean.DataBean) adapter.getItem(position);
            if (dataBean != null) {
                dataBean.setSelect(true);
            }
            if (nowBean != null) {
                nowBean.setSelect(false);
            }
            adapter.notifyDataSetChanged();
            nowBean = dataBean;
            bgmId = dataBean.getId();
            bgmUrl = dataBean.getUrl();
            back();
        });
        changeBgmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BgMusicListBean.DataBean dataBean = (BgMusicListBean.DataBean) adapter.getItem(position);
            // Only the play icon inside a row starts a preview; other child clicks are ignored.
            if (dataBean != null && view.getId() == R.id.iv_isccb_play) {
                String url = dataBean.getUrl();
                MediaPlayerManager.getInstance().playBgm(url);
            }
        });
        // Scrolling near the end triggers getSysBgm again, which requests whatever page currently
        // holds.
        changeBgmAdapter.setOnLoadMoreListener(ChangeBgmActivity.this::getSysBgm, rvMusic);
    }


    /**
     * Merges one fetched page into the list and decides whether more pages may be loaded.
     */
    private void updateView(BgMusicListBean bgMusicListBean) {
        List<BgMusicListBean.DataBean> list = bgMusicListBean.getData();
        if (list != null) {
            for (BgMusicListBean.DataBean dataBean : list) {
                // 回显选中状态
                if (dataBean.getId() == bgmId) {
                    dataBean.setSelect(true);
                    nowBean = dataBean;
                }
            }
            // Page 1 replaces the whole list; later pages are appended.
            if (page == 1) {
                musicBeans.clear();
                musicBeans.addAll(list);
            } else {
                musicBeans.addAll(list);
            }
            changeBgmAdapter.loadMoreComplete();
            // 第一页如果不够一页就不显示没有更多数据布局
            if (musicBeans.size() == 0 || musicBeans.size() < 10) {
                changeBgmAdapter.loadMoreEnd(true);
            } else if (list.size() == 0 || list.size() < 20) {
                changeBgmAdapter.loadMoreEnd();
            }
            changeBgmAdapter.notifyDataSetChanged();
            // Advanced after every non-null list, including one that ended loading.
            page++;
        } else {
            // A response without a list stops further loading and leaves page unchanged.
            changeBgmAdapter.loadMoreComplete();
            changeBgmAdapter.loadMoreEnd();
        }
    }


    @OnClick({R.id.ib_common_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any preview started from a row's play icon so it does not keep playing after the
        // screen closes.
        MediaPlayerManager.getInstance().stop();
    }

    private void initData() {
        getSysBgm();
    }

    /**
     * Leaving through the header button calls finish() without setting a result, so only a row tap
     * reaches the caller as RESULT_OK.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra(PARAM_MUSIC_ID, bgmId);
        intent.putExtra(PARAM_MUSIC_URL, bgmUrl);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Requests the page held in page; the list is touched only on success with a non-null body.
     */
    private void getSysBgm() {
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getBgMusics(page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(ChangeBgmActivity.this, false, new A2Callback<BgMusicListBean>() {
                    @Override
                    public void onSuccess(BgMusicListBean data) {
                        if (data != null) {
                            updateView(data);
                        }
                    }

                    @Override
                    public void onFail(BgMusicListBean data) {
                        // Marks the load-more footer as failed so the adapter can offer a retry of
                        // the same page.
                        changeBgmAdapter.loadMoreFail();
                    }
                }));


    }

}
