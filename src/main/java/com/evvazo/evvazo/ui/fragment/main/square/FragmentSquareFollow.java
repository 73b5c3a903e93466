/*
 * Shows a feed of articles from followed users in a vertical list, beneath a horizontal strip of
 * recommended users, inside a pull-to-refresh layout. Setup runs in a fixed order: the video
 * player backend is chosen, both lists and adapters are built, the refresh and load-more hooks are
 * wired, then cached first-page articles are shown before an automatic refresh replaces them from
 * the server. The field page is shared by the refresh and load-more paths: a refresh resets it to
 * 1, and each fetch that returns data advances it. Row clicks record itemPosition so that a result
 * from the article detail screen can update or remove that same row. Inline videos are released
 * when the playing row scrolls out of view, and follow the fragment lifecycle for pause, resume
 * and release.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.AddressBookService;
import com.evvazo.evvazo.api.ArticleService;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.UserFollowBean;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.ArticleHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.VideoDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter;
import com.evvazo.evvazo.ui.adapter.MainFollowAdapter;
import com.evvazo.evvazo.ui.dialog.ArticleDeleteDialog;
import com.evvazo.evvazo.ui.dialog.CommonShareDialog;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.ScrollCalculatorHelper;
import com.evvazo.evvazo.view.CustomRecyclerView;
import com.evvazo.evvazo.view.RecycleViewDivider;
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

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 文章
 */
public class FragmentSquareFollow extends BaseFragment {

    @BindView(R.id.rv_afm_article)
    RecyclerView rvArticle;
    @BindView(R.id.rv_afm_follow)
    CustomRecyclerView rvFollow;
    @BindView(R.id.srl_afm_main)
    SmartRefreshLayout srlMain;

    /**
     * Next page to request from the server; a value of 1 means the response replaces the list
     * rather than appending to it.
     */
    private int page = 1;

    private List<UserFollowBean.DataBean> followBeans;
    private MainFollowAdapter followAdapter;

    /**
     * Backing list shared with articleAdapter, so it is changed in place and the adapter notified
     * rather than the list being replaced.
     */
    private List<ArticleListBean.DataBean> articleListBeans;
    private MainArticleMultiAdapter articleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Request code for the article detail screen; onActivityResult only acts on results that carry
     * it.
     */
    public static int REQUEST_REFRESH_ITEM = 4001;
    /**
     * Adapter position of the last article row whose child was clicked, read back in
     * onActivityResult; -1 until the first click.
     */
    private int itemPosition = -1;

    @Override
    public int getLayout() {
        return R.layout.fragment_square_follow;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Selects the ExoPlayer-based manager for GSY video playback before any list rows with
        // video are created.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // initRv must run before initRefresh and initData, since both use the adapters and the
        // backing list it creates.
        initView();
        initRv();
        initRefresh();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initRVListener();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvArticle.setLayoutManager(linearLayoutManager);
        // Nested scrolling is disabled on both lists, so they do not dispatch nested scroll events
        // to their parents.
        rvArticle.setNestedScrollingEnabled(false);
        articleListBeans = new ArrayList<>();
        articleAdapter = new MainArticleMultiAdapter(articleListBeans);
        rvArticle.setAdapter(articleAdapter);
        articleAdapter.bindToRecyclerView(rvArticle);
        // The play band runs from 180dp above to 180dp below the screen's vertical centre; e.g. on
        // a 1920px-high screen at density 3, 180dp is 540px, giving 420 to 1500. The band and the
        // id of the video view in each row go to ScrollCalculatorHelper, which the scroll listener
        // drives.
        int playTop = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 180);
        int playBottom = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_imv, playTop, playBottom);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Recommended users scroll sideways, separated by RecycleViewDivider.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFollow.setLayoutManager(manager);
        rvFollow.setNestedScrollingEnabled(false);
        rvFollow.addItemDecoration(new RecycleViewDivider(getActivity()));
        followBeans = new ArrayList<>();
        followAdapter = new MainFollowAdapter(followBeans);
        rvFollow.setAdapter(followAdapter);
        followAdapter.bindToRecyclerView(rvFollow);
    }

    private void initRefresh() {
        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Recommendations are fetched again too; page is reset before getFollowArticle so
                // the request asks for page 1 and updateView replaces the list instead of
                // appending.
                getRecommendFollow();
                page = 1;
                getFollowArticle();
            }
        });
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more uses the current page, which updateView has already advanced past the
                // last loaded page.
                getFollowArticle();
            }
        }, rvArticle);
    }

    private void initRVListener() {
        //article
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the null check so onActivityResult can find this row when a detail
                // screen returns.
                itemPosition = position;
                final ArticleListBean.DataBean item = (ArticleListBean.DataBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.ll_ima_zan) {
                    // Praise state is toggled through ArticleHelper and the row is redrawn at once
                    // from the changed item.
                    ArticleHelper.articlePraiseOrNo(getActivity(), item);
                    adapter.notifyItemChanged(position);
                } else if (id == R.id.tv_ima_nickname || id == R.id.iv_ima_photo || id == R.id.tv_ima_time) {
                    RouteUtil.toUserHomePage(getActivity(), item.getUserId());
                } else if (id == R.id.ll_ima_comment || id == R.id.tv_ima_comment) {
                    toArticleDetail(item, true);
                } else if (id == R.id.ll_ima_share) {
                    openShareDialog();
                } else if (id == R.id.iv_ima_more) {
                    // The position is captured now; the delete dialog removes that row when
                    // confirmed.
                    openDeleteDialog(item.getId(), position);
                }
                //图片
                else if (id == R.id.riv_imapo_pic) {
                    // Image layouts hold one to four pictures: the index passed is the tapped
                    // picture's place among that layout's views, e.g. the third of four is index
                    // 2, and every view of the layout is passed for the transition.
                    toImageDetail(item, 0, adapter.getViewByPosition(position, R.id.riv_imapo_pic));
                } else if (id == R.id.riv_imapt_pic_1) {
                    toImageDetail(item, 0, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                } else if (id == R.id.riv_imapt_pic_2) {
                    toImageDetail(item, 1, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                } else if (id == R.id.riv_imapth_pic_1) {
                    toImageDetail(item, 0, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapth_pic_2) {
                    toImageDetail(item, 1, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapth_pic_3) {
                    toImageDetail(item, 2, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapf_pic_1) {
                    toImageDetail(item, 0, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_3)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_2) {
                    toImageDetail(item, 1, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_3)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_3) {
                    toImageDetail(item, 2, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_3)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_4) {
                    toImageDetail(item, 3, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_2)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_3)
                            , adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                }
                //视频
                else if (id == R.id.item_af) {
                    // Tapping the item body opens the article detail without the comment flag; the
                    // video click target opens the video screen, and the audio area plays the
                    // voice clip.
                    toArticleDetail(item, false);
                } else if (id == R.id.iv_lvlc_main_click) {
                    toVideoDetail(item);
                } else if (id == R.id.rl_imaa_audio) {
                    toAudioPlay(item);
                }
            }
        });
        rvArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is read on every scroll event and handed to the helper
                // together with its span.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);

                // For example, with rows 5 to 9 visible, a video playing at row 3 under the tag
                // MainArticleMultiAdapter is released, while one at row 7 keeps playing.
                int position = GSYVideoManager.instance().getPlayPosition();
                //大于0说明有播放,//对应的播放列表TAG
                if (position >= 0 && GSYVideoManager.instance().getPlayTag().equals("MainArticleMultiAdapter")) {
                    //当前播放的位置
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        //滑出可见范围，直接释放
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserFollowBean.DataBean item = (UserFollowBean.DataBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.iv_imf_state) {
                    boolean meFollow = item.isCheck();//是否关注
                    // isCheck is treated as the current follow state of this user.
                    followOrNot(meFollow, item, position);
                } else if (id == R.id.iv_imf_photo || id == R.id.iv_imf_name) {
                    RouteUtil.toUserHomePage(getActivity(), item.getId());
                }
            }
        });
    }

    private void initData() {
        // Cached articles fill the list first; autoRefresh then triggers the refresh listener,
        // which fetches page 1 and replaces them.
        initLocalData();
        srlMain.autoRefresh();
        getRecommendFollow();
    }

    private void updateView(ArticleListBean bean) {
        // A null data list ends loading without touching the rows or page.
        List<ArticleListBean.DataBean> articleLists = bean.getData();
        if (articleLists != null) {
            // Only the first page is cached, so the cache holds the latest first-page response.
            if (page == 1) {
                //刷新
                this.articleListBeans.clear();
                this.articleListBeans.addAll(articleLists);
                //缓存到本地
                saveTolocal(bean);
            } else {
                this.articleListBeans.addAll(articleLists);
            }

            articleAdapter.loadMoreComplete();

            // Worked cases: page 1 returning 8 rows leaves 8 in total, under 10, so the end state
            // is set with its footer hidden; page 1 returning 15 gives 15 in total and a batch
            // under 20, so the end footer shows; a full batch of 20 leaves load more enabled.
            if (this.articleListBeans.size() == 0 || this.articleListBeans.size() < 10) {
                //少于itemCount条item 此时不需要显示 没有更多数据 布局
                articleAdapter.loadMoreEnd(true);
            } else {
                //不足20条  显示没有更多数据布局
                if (articleLists.size() == 0 || articleLists.size() < 20) {
                    articleAdapter.loadMoreEnd();
                }
            }
            articleAdapter.notifyDataSetChanged();
            // page advances after every non-null data response, even an empty one.
            page++;
        } else {
            articleAdapter.loadMoreComplete();
            articleAdapter.loadMoreEnd();
        }
    }

    private void updateFollowView(UserFollowBean userFollowBean) {
        // An empty or missing recommendation list hides the strip; a null bean leaves the strip as
        // it is.
        if (userFollowBean != null) {
            List<UserFollowBean.DataBean> dataBeans = userFollowBean.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                followBeans.clear();
                followBeans.addAll(dataBeans);
                followAdapter.notifyDataSetChanged();
                rvFollow.setVisibility(View.VISIBLE);
            } else {
                rvFollow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback state lives in GSYVideoManager, so it is paused and resumed with this
        // fragment and released when the fragment is destroyed.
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

    private void openDeleteDialog(final int articleId, final int position) {
        ArticleDeleteDialog dialog = new ArticleDeleteDialog(getActivity());
        dialog.setOnClickListener(new ArticleDeleteDialog.OnClickListener() {
            @Override
            public void delete() {
                // The row is removed locally before the delete request is made, and the range
                // update rebinds the later rows at their shifted positions.
                articleListBeans.remove(position);
                articleAdapter.notifyItemRemoved(position);
                articleAdapter.notifyItemRangeChanged(position, articleAdapter.getData().size() - position);
                ArticleHelper.articleDelete(getActivity(), articleId);
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * 关注人员文章列表
     */
    private void getFollowArticle() {
        // Requests the current page for the logged-in user; the refresh spinner is stopped on both
        // success and failure.
        ZHttp.RETROFIT()
                .create(ArticleService.class)
                .getFollowArticleList(SPHelper.getUserId(), page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(getActivity(),
                        false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        srlMain.finishRefresh();
                        // A null bean leaves the list and load-more state unchanged.
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean bean) {
                        srlMain.finishRefresh();
                        // Failure puts the adapter's load more into its failed state.
                        articleAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * 推荐关注
     */
    private void getRecommendFollow() {
        // Recommended users for the logged-in user; failures are ignored, so the strip keeps its
        // previous content.
        ZHttp.RETROFIT()
                .create(AddressBookService.class)
                .getRecommendFollow(SPHelper.getUserId())
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(getActivity(),
                        false, new A2Callback<UserFollowBean>() {
                    @Override
                    public void onSuccess(UserFollowBean bean) {
                        if (bean != null) {
                            updateFollowView(bean);
                        }
                    }
                    @Override
                    public void onFail(UserFollowBean bean) {
                    }
                }));
    }

    private void toImageDetail(ArticleListBean.DataBean dataBean, int position, View... view) {
        // imageUrls is split on semicolons into the gallery URLs; each page of the viewer loads
        // urls[pos] into its image view.
        final String[] urls = dataBean.getImageUrls().split(";");
        //以某个imageview为起始执行动画view1和view2，position用于标记哪个view做起始动画
        new Diooto(getActivity())
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(position, 0) //position当前下标，  转场开始view的索引
                .views2(view) //views是需要转场view ，需要进行转场动画的originalImage
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView sketchImageView, int pos) {
                        //这里加载图片
                        sketchImageView.displayImage(urls[pos]);
                    }
                }).start(this, dataBean);
    }

    private void toVideoDetail(ArticleListBean.DataBean dataBean) {
        // Passes this fragment along with the article to the video screen.
        VideoDetailActivity.startVideoActivity(getActivity(), this, dataBean);
    }

    private void toAudioPlay(ArticleListBean.DataBean dataBean) {
        // Plays the article's voice URL through the shared MediaPlayerManager instance.
        String voiceUrl = dataBean.getVoiceUrl();
        MediaPlayerManager.getInstance().playVoice(voiceUrl);
    }

    private void toArticleDetail(ArticleListBean.DataBean dataBean, boolean newShowCD) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE, dataBean);
        // The extra is only added for comment clicks; otherwise it is absent.
        if (newShowCD) {
            intent.putExtra(ArticleDetailActivity.PARAM_KEY_NEWSHOWCD, true);
        }
        // Started for a result so onActivityResult can update or remove the clicked row.
        startActivityForResult(intent, REQUEST_REFRESH_ITEM);
    }

    private void saveTolocal(ArticleListBean bean) {
        // The stored first page is read back by initLocalData the next time the fragment is set
        // up.
        SPHelper.setHomepageArticleCache(bean);
    }

    private void initLocalData() {
        ArticleListBean bean = SPHelper.getHomepageArticleCache();
        if (bean != null) {
            List<ArticleListBean.DataBean> dataBeans = bean.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                // Appends without clearing; it runs once during setup, before the first refresh
                // replaces the list.
                articleListBeans.addAll(dataBeans);
                articleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void toUserCenter() {
        RouteUtil.toUserHomePage(getActivity(), SPHelper.getUserId());
    }

    private void followOrNot(boolean meFollow, UserFollowBean.DataBean dataBean, int position) {
        // Following happens at once, while unfollowing goes through a confirmation dialog first.
        if (meFollow) {
            openUnFollowHintDialog(dataBean, position);
        } else {
            follow(dataBean, position);
        }
    }

    private void follow(UserFollowBean.DataBean dataBean, int position) {
        // The item is marked followed and redrawn without waiting for the request to finish.
        AddressBookHelper.follow(getActivity(), dataBean.getId());
        dataBean.setCheck(true);
        followAdapter.notifyItemChanged(position);
    }

    private void openUnFollowHintDialog(final UserFollowBean.DataBean dataBean, final int position) {
        String title = getString(R.string.address_book_cancel_follow_hint);
        String content = getString(R.string.address_book_not_followed);
        OneTitleTwoButtonDialog dialog = new OneTitleTwoButtonDialog(getActivity(), title, content);
        // Only the right button unfollows; the left one does nothing here.
        dialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void left() {
            }

            @Override
            public void right() {
                unFollow(dataBean, position);
            }
        });
        dialog.showPopupWindow();
    }

    private void unFollow(UserFollowBean.DataBean dataBean, int position) {
        // Mirrors follow: the item is marked not followed and redrawn right after the request is
        // made.
        AddressBookHelper.unFollow(getActivity(), dataBean.getId());
        dataBean.setCheck(false);
        followAdapter.notifyItemChanged(position);
    }

    private void openShareDialog() {
        CommonShareDialog dialog = new CommonShareDialog(getActivity());
        dialog.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the article detail request are handled; any exception while
        // applying them is caught and printed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REFRESH_ITEM) {
            try {
                if (itemPosition != -1 && data != null && articleAdapter != null) {
                    // The returned article replaces the one at the clicked row; a delete in the
                    // detail (no article returned) removes the row.
                    ArticleListBean.DataBean dataBean = (ArticleListBean.DataBean) data.getSerializableExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE);
                    // The delete flag is checked first; the row is only rebound with dataBean when
                    // the flag is false or absent.
                    if (data.getBooleanExtra(ArticleDetailActivity.PARAM_KEY_IS_DELETE, false)) {
                        articleListBeans.remove(itemPosition);
                        articleAdapter.notifyItemRemoved(itemPosition);
                    } else {
                        articleAdapter.setData(itemPosition, dataBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {

    }
}
