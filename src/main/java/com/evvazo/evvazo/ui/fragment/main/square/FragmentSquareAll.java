/*
 * Shows a paged, pull-to-refresh list of articles in a RecyclerView and routes taps inside each
 * row to other screens, dialogs or playback. On creation the list is first filled from the cached
 * first page in SPHelper, then a refresh requests page 1 from ArticleService. Each successful
 * response goes through updateView, which replaces or appends to articleListBeans (the list the
 * adapter holds), writes page 1 back to the cache and advances page. itemPosition records the last
 * tapped row so onActivityResult can replace or remove it after the detail screen returns. Scroll
 * events feed ScrollCalculatorHelper and release the list's video when its row scrolls out of
 * view.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ArticleService;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.helper.ArticleHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.VideoDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter;
import com.evvazo.evvazo.ui.dialog.ArticleDeleteDialog;
import com.evvazo.evvazo.ui.dialog.CommonShareDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.ScrollCalculatorHelper;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 广场，所有文章
 */
public class FragmentSquareAll extends BaseFragment {

    /**
     * rvArticle and srlMain are assigned by FragmentSquareAll_ViewBinding, which sets them
     * directly, so they must stay non-private.
     */
    @BindView(R.id.rv_afm_article)
    RecyclerView rvArticle;
    @BindView(R.id.srl_afm_main)
    SmartRefreshLayout srlMain;
    /**
     * Next page to request: reset to 1 by pull-to-refresh and incremented by updateView after
     * every response whose data list is non-null.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private MainArticleMultiAdapter articleAdapter;
    /**
     * The same list object is handed to the adapter in initRv and is only changed in place (clear,
     * addAll, remove), so adapter notify calls see the changes.
     */
    private List<ArticleListBean.DataBean> articleListBeans;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Request code used when opening ArticleDetailActivity and checked in onActivityResult.
     */
    public static int REQUEST_REFRESH_ITEM = 4001;
    /**
     * Adapter position of the last row child that was tapped; onActivityResult uses it to find the
     * row to replace or remove.
     */
    private int itemPosition;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The player engine is set first, before the list and its video rows are built; initRv
        // must then run before initRefresh and initData, which use the adapter and list it
        // creates.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        initView();
        initRv();
        initRefresh();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initRVListener();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_square_all;
    }

    private void initView() {

    }

    private void initRv() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvArticle.setLayoutManager(linearLayoutManager);
        rvArticle.setNestedScrollingEnabled(false);

        articleListBeans = new ArrayList<>();

        articleAdapter = new MainArticleMultiAdapter(articleListBeans);
        rvArticle.setAdapter(articleAdapter);
        // Binding the adapter to the RecyclerView lets getViewByPosition return a row's child
        // views, which the image clicks pass to the viewer.
        articleAdapter.bindToRecyclerView(rvArticle);

        // The band runs 180dp above and below the screen's middle; e.g. a 1920px screen at density
        // 3 gives 960 ∓ 540, so minY 420 and maxY 1500, passed with R.id.video_imv to
        // ScrollCalculatorHelper.
        int minY = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 180);
        int maxY = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_imv, minY, maxY);

    }

    private void initRefresh() {

        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes updateView clear the list and re-cache instead of
                // appending.
                page = 1;
                getArticles();
            }
        });

        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more leaves page as updateView last set it, so it asks for the page after
                // the last one received.
                getArticles();
            }
        }, rvArticle);

    }

    private void initRVListener() {

        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item (for example a position the adapter has no data for) stops the
                // handler; itemPosition is recorded before that check.
                ArticleListBean.DataBean articleListBean = (ArticleListBean.DataBean) adapter.getItem(position);
                itemPosition = position;
                if (articleListBean == null)
                    return;
                int id = view.getId();
                if (id == R.id.ll_ima_zan) {

                    // Only this row is redrawn after ArticleHelper.articlePraiseOrNo works on its
                    // bean.
                    ArticleHelper.articlePraiseOrNo(getActivity(), articleListBean);
                    adapter.notifyItemChanged(position);

                } else if (id == R.id.tv_ima_nickname || id == R.id.iv_ima_photo || id == R.id.tv_ima_time) {

                    RouteUtil.toUserHomePage(getActivity(), articleListBean.getUserId());

                } else if (id == R.id.ll_ima_comment || id == R.id.tv_ima_comment) {

                    toArticleDetail(articleListBean, true);

                } else if (id == R.id.ll_ima_share) {

                    openShareDialog();
                } else if (id == R.id.iv_ima_more) {

                    openDeleteDialog(articleListBean.getId(), position);

                } else if (id == R.id.riv_imapo_pic) {

                    // Each image branch passes the tapped image's index and all image views of
                    // that row layout in order; e.g. tapping riv_imapth_pic_2 in a three-image row
                    // passes index 1 with the three views.
                    toImageDetail(articleListBean, 0, adapter.getViewByPosition(position, R.id.riv_imapo_pic));

                } else if (id == R.id.riv_imapt_pic_1) {

                    toImageDetail(articleListBean, 0, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));

                } else if (id == R.id.riv_imapt_pic_2) {

                    toImageDetail(articleListBean, 1, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));

                } else if (id == R.id.riv_imapth_pic_1) {

                    toImageDetail(articleListBean, 0, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));

                } else if (id == R.id.riv_imapth_pic_2) {

                    toImageDetail(articleListBean, 1, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));

                } else if (id == R.id.riv_imapth_pic_3) {

                    toImageDetail(articleListBean, 2, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));

                } else if (id == R.id.riv_imapf_pic_1) {

                    toImageDetail(articleListBean, 0, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_3),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));

                } else if (id == R.id.riv_imapf_pic_2) {

                    toImageDetail(articleListBean, 1, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_3),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));

                } else if (id == R.id.riv_imapf_pic_3) {

                    toImageDetail(articleListBean, 2, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_3),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));

                } else if (id == R.id.riv_imapf_pic_4) {

                    toImageDetail(articleListBean, 3, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_2),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_3),
                            adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));

                } else if (id == R.id.item_af) {

                    // A tap on the row opens the detail without the comment flag; the comment
                    // buttons pass true.
                    toArticleDetail(articleListBean, false);

                } else if (id == R.id.iv_lvlc_main_click) {

                    toVideoDetail(articleListBean);

                } else if (id == R.id.rl_imaa_audio) {

                    toAudioPlay(articleListBean);

                }
            }
        });

        rvArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range from the latest onScrolled call, kept by this listener.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The count passed is last minus first; e.g. rows 3 to 6 visible gives 3.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);

                // A negative play position means nothing is playing; a video tagged
                // "MainArticleMultiAdapter" is released once its row leaves the visible range,
                // e.g. playing row 2 while rows 3 to 6 show.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 对应的播放列表TAG
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("MainArticleMultiAdapter")) {
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    private void initData() {

        // The cached page fills the list while the request started by autoRefresh (through
        // onRefresh, page 1) is in flight; that response then clears and replaces it.
        initLocalData();

        srlMain.autoRefresh();

    }

    // 动态列表相关 ---------------------------------------------------------------------------------」
    private void updateView(ArticleListBean articleListBean) {
        // A response with null data only closes load-more and leaves page unchanged, so a later
        // load-more retries the same page.
        List<ArticleListBean.DataBean> articles = articleListBean.getData();
        if (null != articles) {
            // Only page 1 replaces the list and is cached; later pages are appended.
            if (page == 1) {
                articleListBeans.clear();
                articleListBeans.addAll(articles);
                saveTolocal(articleListBean);
            } else {
                articleListBeans.addAll(articles);
            }

            articleAdapter.loadMoreComplete();
            // With fewer than 4 rows in total, load-more ends with the gone flag set to true.
            if (articleListBeans.size() == 0 || articleListBeans.size() < 4) {
                articleAdapter.loadMoreEnd(true);
            } else {
                // Otherwise a page with fewer than 20 items ends load-more; e.g. a page of 5 ends
                // it, while a full page of 20 leaves it open for page + 1.
                if (articles.size() == 0 || articles.size() < 20) {
                    //当数量较少时可能会导致无限加载，所以这里手动关闭
                    articleAdapter.loadMoreEnd();
                }
            }
            articleAdapter.notifyDataSetChanged();
            // Incremented after page 1 too, so the first load-more asks for page 2.
            page++;

        } else {
            articleAdapter.loadMoreComplete();
            articleAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback follows the fragment's lifecycle: paused here, resumed in onResume and
        // released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * The position is captured when the dialog opens; on confirm the row is removed from the local
     * list first, then ArticleHelper.articleDelete is called with the article id.
     */
    private void openDeleteDialog(int articleId, int position) {
        ArticleDeleteDialog articleDeleteDialog = new ArticleDeleteDialog(getActivity());
        articleDeleteDialog.setOnClickListener(new ArticleDeleteDialog.OnClickListener() {
            @Override
            public void delete() {
                articleListBeans.remove(position);
                articleAdapter.notifyItemRemoved(position);
                // Rows after the removed one shift up, so they are rebound from position to the
                // end of the data.
                articleAdapter.notifyItemRangeChanged(position, articleAdapter.getData().size() - position);
                ArticleHelper.articleDelete(getActivity(), articleId);
            }
        });
        articleDeleteDialog.showPopupWindow();
    }


    //获取动态
    private void getArticles() {
        // Requests the current page for SPHelper.getUserId(); success stops the refresh animation
        // and passes non-null data to updateView, failure also stops it, marks load-more failed
        // and toasts the message from the returned bean.
        ZHttp.RETROFIT().create(ArticleService.class).getArticleList(SPHelper.getUserId(), page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(getActivity(), false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean data) {
                        srlMain.finishRefresh();
                        if (null != data) {
                            updateView(data);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean data) {
                        srlMain.finishRefresh();
                        articleAdapter.loadMoreFail();
                        ToastUtils.showShort(data.getMessage());
                    }
                }));
    }

    // 跳转相关 ---------------------------------------------------------------------------------」
    private void toImageDetail(ArticleListBean.DataBean articleListBean, int index, View... views) {
        // The image URLs arrive as one ';'-separated string; e.g. "a;b;c" gives three URLs and
        // index picks which one opens first.
        String[] urls = articleListBean.getImageUrls().split(";");


        new Diooto(getActivity())
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(index, 0)
                .views2(views)
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView sketchImageView, int position) {
                        // The viewer asks for each page's image, loaded from the URL at that
                        // position.
                        sketchImageView.displayImage(urls[position]);
                    }
                })
                .start(this,articleListBean);
    }

    private void toVideoDetail(ArticleListBean.DataBean articleListBean) {
        VideoDetailActivity.startVideoActivity(getActivity(), FragmentSquareAll.this,articleListBean);
    }

    private void toAudioPlay(ArticleListBean.DataBean articleListBean) {

        String voiceUrl = articleListBean.getVoiceUrl();
        // The voice URL is handed to the shared MediaPlayerManager instance.
        MediaPlayerManager.getInstance().playVoice(voiceUrl);
    }

    private void toArticleDetail(ArticleListBean.DataBean articleListBean, boolean isShowCommentDialog) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // The article bean is passed as an extra; the comment flag extra is added only when opened
        // from the comment buttons.
        intent.putExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE, articleListBean);
        if (isShowCommentDialog) {
            intent.putExtra(ArticleDetailActivity.PARAM_KEY_NEWSHOWCD, true);
        }
        // Started for result so onActivityResult can apply changes made on the detail screen to
        // the tapped row; the transition is applied on the host activity.
        startActivityForResult(intent, REQUEST_REFRESH_ITEM);
        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    //------------------------------------- localData -----------------------------------------------------
    private void saveTolocal(ArticleListBean articleListBean) {
        // Written only for page 1 responses, from updateView.
        SPHelper.setHomepageArticleCache(articleListBean);
    }

    private void initLocalData() {
        // The cached list is appended only when it is non-null and non-empty; this runs before the
        // first refresh starts.
        ArticleListBean articleListBean = SPHelper.getHomepageArticleCache();
        if (null != articleListBean) {
            List<ArticleListBean.DataBean> articles = articleListBean.getData();
            if (null != articles && articles.size() > 0) {
                articleListBeans.addAll(articles);
                articleAdapter.notifyDataSetChanged();
            }
        }
    }

    //-------------------------------------  share functions  -----------------------------------------------------
    private void openShareDialog() {
        // The dialog is created with the activity alone; no article data is given to it.
        final CommonShareDialog shareDialog = new CommonShareDialog(getActivity());
        shareDialog.showPopupWindow();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for REQUEST_REFRESH_ITEM is handled, and only when an intent came back
        // and the adapter exists.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REFRESH_ITEM){
            try {
                if (itemPosition != -1 && intent != null && articleAdapter != null){
                    ArticleListBean.DataBean article = (ArticleListBean.DataBean) intent.getSerializableExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE);
                    // Replaces the row at the last clicked position with the article returned by
                    // the detail screen, or removes it when the detail deleted it (that result
                    // carries no article). Any exception here is printed and the list is left as
                    // it was.
                    if (intent.getBooleanExtra(ArticleDetailActivity.PARAM_KEY_IS_DELETE, false)) {
                        articleListBeans.remove(itemPosition);
                        articleAdapter.notifyItemRemoved(itemPosition);
                    } else {
                        articleAdapter.setData(itemPosition,article);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
