/*
 * Shows a paged list of article posts for either the signed-in user or another user, and routes
 * taps on each card to praise, profile, detail, share, delete, image viewer, video or audio.
 * initAllMembersView reads the isSelf flag and target user id from the arguments, builds the
 * RecyclerView and adapter, then requests page 1; loadData asks for further pages until loadDone
 * is set. Each response goes through updateView, which replaces or appends to articleListBeans,
 * advances page and asks the parent FragmentMine or a UserHomePageActivity host to update its
 * height. The scroll listener feeds ScrollCalculatorHelper for video autoplay and releases a
 * playing video once its row leaves view. itemPosition, recorded on each child click, is the row
 * that onActivityResult removes or replaces when the article detail screen returns.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ArticleService;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.helper.ArticleHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.VideoDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter2;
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
 * 我的动态碎片
 */
public class FragmentMineMySquare extends BaseFragment {

    /**
     * Filled by FragmentMineMySquare_ViewBinding from rv_fmma_as.
     */
    @BindView(R.id.rv_fmma_as)
    RecyclerView rvArticle;

    private ScrollCalculatorHelper scrollCalculatorHelper;
    private LinearLayoutManager linearLayoutManager;
    private MainArticleMultiAdapter2 articleAdapter;
    /**
     * List passed to the adapter in initRv; updateView, openDeleteDialog and onActivityResult
     * change it and then notify the adapter.
     */
    private List<ArticleListBean.DataBean> articleListBeans;

    /**
     * Next page number to request: starts at 1, is reset by initData and is incremented after each
     * response whose data is non-null.
     */
    private int page = 1;
    /**
     * Set by updateView once a short page arrives; loadData then sends no request until initData
     * clears it.
     */
    private boolean loadDone;

    /**
     * Request code for the article detail screen; onActivityResult acts only on results that carry
     * it.
     */
    public static int REQUEST_REFRESH_ITEM = 4001;
    /**
     * Adapter position of the last child-clicked card; onActivityResult removes or replaces the
     * row at this index.
     */
    private int itemPosition;

    public static String PARAM_KEY_IS_SELF = "param_key_is_self";
    public static String PARAM_KEY_TARGET_USER_ID = "param_key_target_user_id";
    private boolean isSelf = false;
    private int targetUserId;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public FragmentMineMySquare() {
    }

    /**
     * isSelf picks the endpoint in getArticles; targetUserId is only sent when isSelf is false.
     * Both are kept in the arguments too, which outlive the fragment being recreated.
     */
    public FragmentMineMySquare(boolean isSelf, int targetUserId) {
        this.isSelf = isSelf;
        this.targetUserId = targetUserId;
        Bundle args = new Bundle();
        args.putBoolean(PARAM_KEY_IS_SELF, isSelf);
        args.putInt(PARAM_KEY_TARGET_USER_ID, targetUserId);
        setArguments(args);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Values are read from the arguments rather than the constructor fields, so a fragment
        // recreated through the no-arg constructor gets the same ones.
        isSelf = getArguments().getBoolean(PARAM_KEY_IS_SELF);
        targetUserId = getArguments().getInt(PARAM_KEY_TARGET_USER_ID);
        // Selects the Exo2 player manager for GSYVideoPlayer before the list and its video rows
        // are built.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Order matters: initRv creates articleListBeans and articleAdapter, which initData's
        // response handler writes to.
        initView();
        initRv();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        // Needs articleAdapter and rvArticle, which initRv sets up.
        initRVListener();
    }

    private void initView() {

    }

    private void initRv() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvArticle.setLayoutManager(linearLayoutManager);
        rvArticle.setNestedScrollingEnabled(false);

        articleListBeans = new ArrayList<>();
        // The cast holds because articleListBeans was just created as an ArrayList.
        articleAdapter = new MainArticleMultiAdapter2((ArrayList<ArticleListBean.DataBean>) articleListBeans,true);
        rvArticle.setAdapter(articleAdapter);
        // Gives the adapter its RecyclerView, which getViewByPosition in the click listener needs
        // to find a row's picture views.
        articleAdapter.bindToRecyclerView(rvArticle);

        //用于视频自动播放
        int topBound = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 180);
        // A band of 180dp above and below the screen's middle. Example: a 1920 px screen at
        // density 3 gives 960 - 540 = 420 and 960 + 540 = 1500. The band is passed to
        // ScrollCalculatorHelper together with the video_imv id.
        int bottomBound = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_imv, topBound, bottomBound);

    }

    private void initRVListener() {

        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, which the check below
                // skips.
                final ArticleListBean.DataBean dataBean = (ArticleListBean.DataBean) adapter.getItem(position);
                // Stored before any branch, so it is the index onActivityResult uses after the
                // detail screen returns.
                itemPosition = position;
                if (dataBean != null) {
                    switch (view.getId()) {

                        case R.id.ll_ima_zan: //点赞
                            ArticleHelper.articlePraiseOrNo(getActivity(), dataBean);
                            // Redraws the row straight after the helper call, so the card reflects
                            // dataBean's current state.
                            adapter.notifyItemChanged(position);
                            break;

                        case R.id.tv_ima_nickname: //用户昵称
                        case R.id.iv_ima_photo: //用户头像
                        case R.id.tv_ima_time: //时间
                            RouteUtil.toUserHomePage(getActivity(), dataBean.getUserId());
                            break;

                        case R.id.ll_ima_comment: //评论
                        case R.id.tv_ima_comment: //评论
                            // true asks the detail screen to open its comment dialog.
                            toArticleDetail(dataBean, true);
                            break;

                        case R.id.ll_ima_share: //分享
                            openShareDialog();
                            break;

                        case R.id.iv_ima_more: //更多
                            // Passes the position as it is at click time; the dialog removes that
                            // index.
                            openDeleteDialog(dataBean.getId(), position);
                            break;

                        case R.id.riv_imapo_pic: //单张图
                            // The index argument is the tapped picture within the article's urls.
                            // The views are every picture view of that layout, in order, for the
                            // viewer's transition.
                            toImageDetail(dataBean, 0, adapter.getViewByPosition(position, R.id.riv_imapo_pic));
                            break;

                        case R.id.riv_imapt_pic_1: //2张图
                            toImageDetail(dataBean, 0, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1), adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                            break;
                        case R.id.riv_imapt_pic_2:
                            // Second of two pictures, so the viewer opens at index 1.
                            toImageDetail(dataBean, 1, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1), adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                            break;

                        case R.id.riv_imapth_pic_1: //3张图
                            toImageDetail(dataBean, 0, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                            break;
                        case R.id.riv_imapth_pic_2:
                            toImageDetail(dataBean, 1, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                            break;
                        case R.id.riv_imapth_pic_3:
                            toImageDetail(dataBean, 2, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                            break;

                        // The four-picture layout always passes all four views; only the starting
                        // index changes per case.
                        case R.id.riv_imapf_pic_1: //多张图
                            toImageDetail(dataBean, 0, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                            break;
                        case R.id.riv_imapf_pic_2:
                            toImageDetail(dataBean, 1, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                            break;
                        case R.id.riv_imapf_pic_3:
                            toImageDetail(dataBean, 2, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                            break;
                        case R.id.riv_imapf_pic_4:
                            toImageDetail(dataBean, 3, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                            break;

                        case R.id.item_af: //条目
                            toArticleDetail(dataBean, false);
                            break;

                        case R.id.iv_lvlc_main_click: //视频
                            toVideoDetail(dataBean);
                            break;

                        case R.id.rl_imaa_audio: //音频
                            toAudioPlay(dataBean);
                            break;

                    }
                }
            }
        });

        rvArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range from the latest onScrolled, kept between callbacks.
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Forwarded so the autoplay helper can react when scrolling settles.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The count passed is last minus first. Example: rows 3 to 7 visible gives 4.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);

                //大小屏幕滑动部分
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于0说明有播放,//对应的播放列表TAG
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    // Only videos tagged MainArticleMultiAdapter are checked. Example: playing row
                    // 2 while rows 4 to 9 are visible is outside the range, so all videos are
                    // released.
                    if (GSYVideoManager.instance().getPlayTag().equals("MainArticleMultiAdapter")
                            && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                        //滑出可见范围后释放视频
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * Page 1 makes updateView replace the list instead of appending; loadDone is cleared so later
     * pages load again.
     */
    public void initData() {
        //获取文章数据
        page = 1; //请求第一页的数据
        // Cleared so loadData fetches pages again after a refresh.
        loadDone = false;
        getArticles();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine_my_article;
    }

    /**
     * Load-more entry point; it sends no request once the last page has been seen.
     */
    public void loadData() {
        if (!loadDone) {
            getArticles();
        }
    }

    private void updateView(ArticleListBean bean) {

        List<ArticleListBean.DataBean> beans = bean.getData();
        // With null data, load-more is ended and neither the list nor page changes.
        if (beans != null) {
            // Page 1 comes from initData, so the old rows are dropped before the new ones are
            // added.
            if (page == 1) {
                articleListBeans.clear();
                articleListBeans.addAll(beans);
            } else {
                articleListBeans.addAll(beans);
            }
            articleAdapter.loadMoreComplete();

            // The same test as size < 2: with fewer than two rows in total, paging ends and true
            // hides the load-more footer.
            if (articleListBeans.size() == 0 || articleListBeans.size() < 2) {
                articleAdapter.loadMoreEnd(true);
                loadDone = true;
            } else {
                // Otherwise a page with fewer than 20 rows is taken as the last. Example: 13 rows
                // ends paging, while 20 leaves it open for the next page.
                if (beans.size() == 0 || beans.size() < 20) {
                    articleAdapter.loadMoreEnd();
                    loadDone = true;
                }
            }
            articleAdapter.notifyDataSetChanged();
            // Advanced only on non-null data, so the next loadData asks for the following page.
            page++;

            // When the fragment sits directly in an activity, getParentFragment is null and the
            // UserHomePageActivity branch is used instead.
            FragmentMine fragmentMain = (FragmentMine) getParentFragment();
            if (fragmentMain != null) fragmentMain.updateHeight(0);
            else if (getActivity() instanceof UserHomePageActivity) ((UserHomePageActivity) getActivity()).updateHeight(0);

        } else {
            // A response without data also ends load-more.
            articleAdapter.loadMoreComplete();
            articleAdapter.loadMoreEnd();
        }

    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        //界面不显示时暂停音视频播放
        GSYVideoManager.onPause();
    }

    /**
     * 开始
     */
    @Override
    public void onResume() {
        super.onResume();

        initView();

        //界面重新显示时恢复视频播放
        GSYVideoManager.onResume();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放所有视频
        GSYVideoManager.releaseAllVideos();
    }

    private void openDeleteDialog(final int articleId, final int position) {
        ArticleDeleteDialog dialog = new ArticleDeleteDialog(getActivity());
        dialog.setOnClickListener(new ArticleDeleteDialog.OnClickListener() {
            @Override
            public void delete() {
                // The row is removed locally first. notifyItemRangeChanged then rebinds the rows
                // below with their new positions: removing position 2 from 6 rows leaves 5, so 3
                // rows from position 2 are rebound. After that, ArticleHelper deletes the article.
                articleListBeans.remove(position);
                articleAdapter.notifyItemRemoved(position);
                articleAdapter.notifyItemRangeChanged(position, articleAdapter.getData().size() - position);

                ArticleHelper.articleDelete(getActivity(), articleId);
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * 获取朋友圈文章数据列表
     */
    private void getArticles() {
        // isSelf chooses between the signed-in user's own list and another user's list.
        if (isSelf) {
            getMyArticleList();
        } else {
            getArticleListByUserId();
        }
    }

    private void getMyArticleList() {
        // Sends the signed-in user id from SPHelper and the current page; updateView runs only for
        // a non-null bean.
        ZHttp.RETROFIT().create(ArticleService.class)
                .getMyArticleList(SPHelper.getUserId(), page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(getActivity(), false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean bean) {
                        // Shows the message carried by the failed response.
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }


    private void getArticleListByUserId() {
        // Also sends targetUserId, which isSelf == false requires.
        ZHttp.RETROFIT().create(ArticleService.class)
                .getArticleListByUserId(SPHelper.getUserId(), targetUserId, page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(getActivity(), false, new A2Callback<ArticleListBean>() {
                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(ArticleListBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * 跳转到图片详情
     */
    private void toImageDetail(ArticleListBean.DataBean dataBean, int position, View... view) {
        // Picture urls are stored as one string separated by ';'. Their order matches the picture
        // views, so the index of the tapped view selects its url.
        final String[] urls = dataBean.getImageUrls().split(";");
        new Diooto(getActivity())
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(position, 0)
                .views2(view)
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView sketchImageView, int position) {
                        // Loads the url for whichever page the viewer is showing.
                        sketchImageView.displayImage(urls[position]);
                    }
                }).start(this, dataBean);
    }

    /**
     * 跳转到视频播放
     */
    private void toVideoDetail(ArticleListBean.DataBean dataBean) {
        VideoDetailActivity.startVideoActivity(getActivity(), this, dataBean);
    }

    /**
     * 跳转到音频播放
     */
    private void toAudioPlay(ArticleListBean.DataBean dataBean) {
        String voiceUrl = dataBean.getVoiceUrl();
        // Plays the audio in place without opening a screen.
        MediaPlayerManager.getInstance().playVoice(voiceUrl);
    }

    /**
     * 跳转到文章详情
     */
    private void toArticleDetail(ArticleListBean.DataBean dataBean, boolean isShowCommentDialog) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE, dataBean);
        if (isShowCommentDialog) {
            intent.putExtra(ArticleDetailActivity.PARAM_KEY_NEWSHOWCD, true);
        }
        // The result comes back to onActivityResult with REQUEST_REFRESH_ITEM.
        startActivityForResult(intent, REQUEST_REFRESH_ITEM);
        // Applies the enter and exit animations to the transition just started.
        getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    /**
     * 打开分享dialog
     */
    private void openShareDialog() {
        CommonShareDialog dialog = new CommonShareDialog(getActivity());
        dialog.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: a cancelled result or one without data is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REFRESH_ITEM && data != null) {
            try {
                boolean isDelete = data.getBooleanExtra(ArticleDetailActivity.PARAM_KEY_IS_DELETE, false);
                boolean isChange = data.getBooleanExtra(ArticleDetailActivity.PARAM_KEY_IS_CHANGE, false);
                if (isDelete) {
                    // Uses itemPosition from the last click and the same remove-then-rebind order
                    // as openDeleteDialog. Only a parent FragmentMine is asked to update its
                    // height here.
                    articleListBeans.remove(itemPosition);
                    articleAdapter.notifyItemRemoved(itemPosition);
                    articleAdapter.notifyItemRangeChanged(itemPosition, articleAdapter.getData().size() - itemPosition);

                    FragmentMine fragmentMain = (FragmentMine) getParentFragment();
                    if (fragmentMain != null) {
                        fragmentMain.updateHeight(0);
                    }
                } else if (isChange) {
                    if (articleAdapter != null) {
                        // Replaces the row with the article object the detail screen sent back.
                        ArticleListBean.DataBean dataBean = (ArticleListBean.DataBean) data.getSerializableExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE);
                        articleAdapter.setData(itemPosition, dataBean);
                    }
                }
            } catch (Exception e) {
                // Any exception from reading the result or changing the row is caught and printed,
                // so it does not propagate.
                e.printStackTrace();
            }
        }
    }
}
