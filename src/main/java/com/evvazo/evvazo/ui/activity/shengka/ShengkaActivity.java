/*
 * Shows a vertically paged list of audio cards, one per screen, and plays the audio of whichever
 * card is on screen. Pull-to-refresh and load-more both go through getShengKas, whose result
 * updateView merges into the list that the adapter shares, while the `page` counter tracks the
 * next page to request. The pager listener calls playRecord whenever the selected page changes,
 * and playRecord starts playback after a short delay on playHandler. onPause cancels any pending
 * start and stops the player, and onResume either resumes the current card or consumes stored
 * reload/share flags. Item buttons handle comment, share, like, follow and opening the author's
 * home page, with follow state also refreshed from that page's result.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ShengKaService;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.CommentHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.ShengkaHelper;
import com.evvazo.evvazo.ui.activity.UserHomePageActivity;
import com.evvazo.evvazo.ui.adapter.ShengKaAdapter;
import com.evvazo.evvazo.ui.dialog.CommonShareDialog;
import com.evvazo.evvazo.ui.dialog.ShengKaCommentBqDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShengkaActivity extends BaseActivity
{
	/**
	 * Request code passed only when an item's photo opens the author's home page, so that
	 * onActivityResult can tell that result apart.
	 */
	public static int REQUEST_USER_INFO = 2001;
	
	@BindView(R.id.civ_aam_head_photo)
	CircleImageView civHeadPhoto;
	@BindView(R.id.srl_aam_main)
	SmartRefreshLayout srlMain;
	@BindView(R.id.rv_aam_main)
	RecyclerView rvArticle;
	
	/**
	 * Next page to request: reset to 1 by a refresh and incremented after each non-null page list
	 * is merged.
	 */
	private int page = 1;
	/**
	 * Backing list handed to the adapter, so clearing or adding here changes what the adapter
	 * shows once notified.
	 */
	private List<ShengKaListBean.DataBean> shengKaListBeans;
	private ShengKaAdapter shengKaAdapter;
	private ViewPagerLayoutManager viewPagerLayoutManager;
	/**
	 * Index of the card treated as current; it decides what onResume replays and which item
	 * onActivityResult updates.
	 */
	private int nowSkPosition;
	/**
	 * Runs the delayed playback start, so pending starts can be dropped when the activity pauses.
	 */
	private final Handler playHandler = new Handler();
	
	@Override
	protected int getLayout()
	{
		// Set before the layout id is returned, so it is in place when the base class inflates the
		// layout.
		isImmersionBar(true);
		return R.layout.fragment_shengka;
	}
	
	@Override
	public void initParams(Bundle params)
	{
	
	}
	
	@Override
	protected void initAllMembersView(Bundle savedInstanceState)
	{
		setStateBarTextColorBlack();
		initView();
		// initRv must run before initRefresh and initData, because both use the adapter and list
		// it creates.
		initRv();
		initRefresh();
		// Runs last, since the autoRefresh it triggers relies on the refresh listener set by
		// initRefresh.
		initData();
	}
	
	@Override
	protected void initAllMembersListener()
	{
		initRVListener();
	}
	
	private void initView()
	{
		civHeadPhoto.setVisibility(View.GONE);
	}
	
	private void initRv()
	{
		nowSkPosition = 0;
		viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
		rvArticle.setLayoutManager(viewPagerLayoutManager);
		rvArticle.setNestedScrollingEnabled(false);
		shengKaListBeans = new ArrayList<>();
		shengKaAdapter = new ShengKaAdapter(shengKaListBeans);
		rvArticle.setAdapter(shengKaAdapter);
		// getViewByPosition, used by the comment, follow and result paths, finds item views
		// through this bound RecyclerView; without the binding those lookups find nothing.
		shengKaAdapter.bindToRecyclerView(rvArticle);
	}
	
	private void initRefresh()
	{
		srlMain.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout)
			{
				// A refresh restarts paging, so updateView takes the page == 1 branch and replaces
				// the list instead of appending.
				page = 1;
				getShengKas();
			}
		});
		
		shengKaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
		{
			@Override
			public void onLoadMoreRequested()
			{
				// Load-more reuses the current `page`, which updateView has already advanced past
				// the last page it merged.
				getShengKas();
			}
		}, rvArticle);
	}
	
	private void initRVListener()
	{
		viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener()
		{
			@Override
			public void onInitComplete()
			{
				Logger.d("zzzz:加载完成，播放第一个");
				//自动播放第一个
				playRecord(0);
			}
			
			@Override
			public void onPageRelease(boolean isNext, int position)
			{
				Logger.d("zzzz:释放位置:" + position + " 是否下一页:" + isNext);
				// Lyrics are released only when the released page is the one recorded as current.
				if(position == nowSkPosition)
				{
					shengKaAdapter.releaseLrc(position);
				}
			}
			
			@Override
			public void onPageSelected(int position, boolean isBottom)
			{
				Logger.d("zzzz:选中位置:" + position + "  是否是滑动到底部:" + isBottom);
				// Re-selecting the current page does not restart playback; nowSkPosition is
				// updated only after the comparison.
				if(position != nowSkPosition)
				{
					playRecord(position);
				}
				nowSkPosition = position;
			}
		});
		
		//子控件点击
		shengKaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
			{
				// The adapter may return null for the position, so the click is dropped rather
				// than acting on a missing item.
				ShengKaListBean.DataBean bean = (ShengKaListBean.DataBean) adapter.getItem(position);
				if(bean == null)
				{
					return;
				}
				
				int id = view.getId();
				if(id == R.id.ib_is_pl)
				{
					//评论
					openCommentBqDialog(bean, position);
				}
				else if(id == R.id.iv_is_share)
				{
					//分享
					openShareDialog(false);
				}
				else if(id == R.id.lav_is_zan)
				{
					//点赞
					ShengkaHelper.shengkaPraiseOrNo(ShengkaActivity.this, bean);
					// Runs right after the like request, updating only the row at this position.
					ShengkaHelper.updateItemByZan(bean, shengKaAdapter, position);
				}
				else if(id == R.id.iv_is_photo)
				{
					//主页
					RouteUtil.toUserHomePage(ShengkaActivity.this, bean.getUserId(), REQUEST_USER_INFO);
				}
				else if(id == R.id.iv_is_gz)
				{
					//关注
					followOrNot(bean, position);
				}
			}
			
		});
	}
	
	/**
	 * 更新数据
	 *
	 * @param data data
	 */
	private void updateView(ShengKaListBean data)
	{
		// A null list is handled in the else branch: load-more is closed and `page` is not
		// advanced.
		List<ShengKaListBean.DataBean> msgList = data.getData();
		if(msgList != null)
		{
			if(page == 1)
			{
				shengKaListBeans.clear();
				shengKaListBeans.addAll(msgList);
				// A first page replaces the old data, so the pager is sent back to the top card.
				rvArticle.scrollToPosition(0);
				
				//缓存
				saveTolocal(data);
			}
			else
			{
				shengKaListBeans.addAll(msgList);
			}
			shengKaAdapter.loadMoreComplete();
			
			//加载完毕
			if(shengKaListBeans.size() == 0 || shengKaListBeans.size() < 10)
			{
				shengKaAdapter.loadMoreEnd(true);
			}
			else
			{
				// Otherwise a page shorter than 20 marks the end, e.g. 15 items on page 2 with 35
				// in total calls loadMoreEnd() and leaves its footer visible.
				if(msgList.size() == 0 || msgList.size() < 20)
				{
					//最后一页，没有更多了
					shengKaAdapter.loadMoreEnd();
				}
			}
			
			shengKaAdapter.notifyDataSetChanged();
			// Advanced whenever a list was received, even if it was empty, so the next load-more
			// asks for the following page.
			page++;
		}
		else
		{
			shengKaAdapter.loadMoreComplete();
			shengKaAdapter.loadMoreEnd();
		}
	}
	
	private void initData()
	{
		// Starts the refresh animation and fires the refresh listener, which loads page 1.
		srlMain.autoRefresh();
	}
	
	@OnClick({R.id.civ_aam_head_photo, R.id.ib_fs_back})
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
			case R.id.ib_fs_back:
			{
				finish();
				break;
			}
			case R.id.civ_aam_head_photo:
			{
				// Opens the user's own home page without a request code, so no result comes back
				// to onActivityResult.
				RouteUtil.toUserHomePage(ShengkaActivity.this, SPHelper.getUserId());
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		reloadOrPlayShengka();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		stopShengka();
	}
	
	public void reloadOrPlayShengka()
	{
		// When the reload flag is set, nothing is played here; the refresh that checkToReload
		// schedules replaces the list instead.
		if(SPHelper.getBoolean(SPConstant.NEED_RELOAD_MAIN, false))
		{
			//检查刷新
			checkToReload();
			
			//是否显示什咖的分享弹窗
			checkToShare();
		}
		else
		{
			playRecord(nowSkPosition);
		}
	}
	
	public void stopShengka()
	{
		// Removing callbacks first drops a start that playRecord posted less than 300 ms ago, so
		// audio cannot begin after the pause.
		playHandler.removeCallbacksAndMessages(null);
		MediaPlayerManager.getInstance().stop();
	}
	
	private void playRecord(int position)
	{
		// The start is delayed 300 ms and the position is checked when it runs, not when it is
		// posted, because the data may change in between.
		playHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if(shengKaAdapter != null)
				{
					// A position outside the current data is ignored.
					if(position >= 0 && position < shengKaAdapter.getData().size())
					{
						shengKaAdapter.startLrc(position);
						ShengKaListBean.DataBean shengKa = shengKaAdapter.getData().get(position);
						if(shengKa != null)
						{
							String playUrl = shengKa.getVoiceUrl();
							String playKey = shengKa.getMusicUrl();
							// Passes both the voice URL and the music URL of the card to the
							// shared player.
							MediaPlayerManager.getInstance().playShengKa(playUrl, playKey);
						}
					}
				}
			}
		}, 300);
	}
	
	/**
	 * 初始化本地数据
	 */
	private void initLocalData()
	{
		// Reads the cache through getHomepageShengKaCache and appends whatever list it finds,
		// skipping null or empty data.
		ShengKaListBean shengKaListBean = SPHelper.getHomepageShengKaCache();
		if(shengKaListBean != null)
		{
			List<ShengKaListBean.DataBean> shengKas = shengKaListBean.getData();
			if(shengKas != null && shengKas.size() > 0)
			{
				shengKaListBeans.addAll(shengKas);
				shengKaAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * #######################################################################################
	 * ########    接口请求    ###############################################################
	 * #######################################################################################
	 */
	
	/**
	 * 获取什咖列表分页
	 */
	private void getShengKas()
	{
		int userId = SPHelper.getUserId();
		// The request carries the stored user id and the current `page`.
		ZHttp.RETROFIT()
				.create(ShengKaService.class)
				.getShengKaList(userId, page)
				.compose(ApiTransformer.norTransformer())
				.subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<ShengKaListBean>()
				{
					@Override
					public void onSuccess(ShengKaListBean data)
					{
						srlMain.finishRefresh();
						// A null body only ends the refresh; the load-more state is left as it
						// was.
						if(data != null)
						{
							updateView(data);
						}
					}
					
					@Override
					public void onFail(ShengKaListBean data)
					{
						srlMain.finishRefresh();
						// Marks load-more as failed in the adapter and shows the message carried
						// by the failed response.
						shengKaAdapter.loadMoreFail();
						ToastUtils.showShort(data.getMessage());
					}
				}));
	}
	
	/**
	 * 缓存更新数据到本地
	 *
	 * @param data data
	 */
	private void saveTolocal(ShengKaListBean data)
	{
		// Called only for page 1, so it stores the first page of the latest refresh.
		SPHelper.setHomepageArticleCache(data);
	}
	
	/**
	 * 表情评论弹窗
	 */
	private void openCommentBqDialog(ShengKaListBean.DataBean item, int position)
	{
		// The dialog pops up anchored to this item's comment button, which may be null if the row
		// is not laid out.
		ImageButton ibPl = (ImageButton) shengKaAdapter.getViewByPosition(position, R.id.ib_is_pl);
		ShengKaCommentBqDialog shengKaCommentBqDialog = new ShengKaCommentBqDialog(this);
		shengKaCommentBqDialog.setOnClickListener(new ShengKaCommentBqDialog.OnClickListener()
		{
			@Override
			public void choose(int bqId, String bqUrl)
			{
				// Sends the chosen emoji id for this card and its author, with null as the last
				// argument, then shows the emoji in the row's marquee straight away.
				CommentHelper.commentShengka(ShengkaActivity.this, item.getId(), item.getUserId(), bqId, null);
				//更新列表显示
				shengKaAdapter.upadteMarqueeBq(position, bqId, bqUrl);
			}
		});
		
		shengKaCommentBqDialog.showPopupWindow(ibPl);
	}
	
	/**
	 * 展示分享弹窗
	 *
	 * @param publish 是否是新发布什咖按钮
	 */
	private void openShareDialog(boolean publish)
	{
		CommonShareDialog commonShareDialog;
		// true comes only from checkToShare; the item share button passes false and gets the
		// default dialog.
		if(publish)
		{
			String s = ShengkaActivity.this.getString(R.string.share_by_shengka_published);
			commonShareDialog = new CommonShareDialog(this, s);
		}
		else
		{
			commonShareDialog = new CommonShareDialog(this);
		}
		commonShareDialog.showPopupWindow();
	}
	
	/**
	 * 检查刷新
	 */
	private void checkToReload()
	{
		// The flag is cleared before the refresh is scheduled, so the next onResume plays the
		// current card instead.
		boolean reload = SPHelper.getBoolean(SPConstant.NEED_RELOAD_MAIN, false);
		if(reload)
		{
			SPHelper.put(SPConstant.NEED_RELOAD_MAIN, false);
			
			// Posted on a new Handler rather than playHandler, so stopShengka does not cancel this
			// 500 ms refresh.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					srlMain.autoRefresh();
				}
			}, 500);
		}
	}
	
	private void checkToShare()
	{
		// Checked only when the reload flag was set, since reloadOrPlayShengka calls this from
		// that branch alone.
		boolean share = SPHelper.getBoolean(SPConstant.NEED_SHOW_SHARE, false);
		if(share)
		{
			SPHelper.put(SPConstant.NEED_SHOW_SHARE, false);
			
			// Waits 1500 ms, longer than the 500 ms reload delay, before showing the share dialog
			// in its published-item form.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					openShareDialog(true);
				}
			}, 1500);
		}
	}
	
	
	/**
	 * 关注与取关
	 *
	 * @param item     item，getMeFollow() 1为已关注，0为未关注
	 * @param position position
	 */
	private void followOrNot(ShengKaListBean.DataBean item, int position)
	{
		int isFollow = item.getMeFollow();
		ImageView ivFollow = (ImageView) shengKaAdapter.getViewByPosition(position, R.id.iv_is_gz);
		// The model and icon are toggled locally right after the request call; the row's icon is
		// updated only if it is currently laid out.
		if(isFollow == 1)
		{
			AddressBookHelper.unFollow(this, item.getUserId());
			if(ivFollow != null)
			{
				ivFollow.setImageResource(R.drawable.shengka_item_gz);
			}
			item.setMeFollow(0);
		}
		else
		{
			AddressBookHelper.follow(this, item.getUserId());
			if(ivFollow != null)
			{
				ivFollow.setImageResource(R.drawable.shengka_item_ygz);
			}
			item.setMeFollow(1);
		}
	}
	
	//####################################################################################
	//########    结果回调    ##############################################################
	//####################################################################################
	
	/**
	 * 用户主页返回后更新关注状态
	 *
	 * @param requestCode requestCode
	 * @param resultCode  resultCode
	 * @param data        data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK)
		{
			if(requestCode == REQUEST_USER_INFO)
			{
				//用户信息
				boolean followNeedUpdate = data.getBooleanExtra(UserHomePageActivity.PARAM_KEY_IS_FOLLOW, false);
				
				// The returned follow state is applied to the card at nowSkPosition, and only when
				// both the item and its follow icon exist.
				ShengKaListBean.DataBean shengKa = shengKaAdapter.getItem(nowSkPosition);
				ImageView ivFollow = (ImageView) shengKaAdapter.getViewByPosition(nowSkPosition, R.id.iv_is_gz);
				if(shengKa != null && ivFollow != null)
				{
					//按返回的关注状态更新
					if(followNeedUpdate)
					{
						shengKa.setMeFollow(1);
						ivFollow.setImageResource(R.drawable.shengka_item_ygz);
					}
					else
					{
						shengKa.setMeFollow(0);
						ivFollow.setImageResource(R.drawable.shengka_item_gz);
					}
				}
			}
		}
	}
}
