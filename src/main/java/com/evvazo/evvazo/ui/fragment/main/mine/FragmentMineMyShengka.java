/*
 * Pages a two-column grid of shengka items from ShengkaHelper, either the signed-in user's own
 * list or another user's list by targetUserId, as isSelf decides. page and loadDone hold the
 * paging state: initData resets to page 1, loadData (called by FragmentMine when its scroll view
 * hits bottom) fetches the next page unless loadDone is set, and each non-null response is merged
 * before page advances. Tapping an item records its position and opens the detail screen for a
 * result; on return the item is removed or its praise fields updated, and after a removal the
 * parent pager is re-fitted.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengKaBean;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.ShengkaHelper;
import com.evvazo.evvazo.ui.activity.shengka.ShengkaDetailActivity;
import com.evvazo.evvazo.ui.adapter.MineShengKaAdapter;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zl.frame.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentMineMyShengka extends BaseFragment {


    /**
     * Request code passed to RouteUtil.toShengkaDetail and matched in onActivityResult.
     */
    public static int REQUEST_REFRESH_ITEM=4001 ;
    /**
     * Argument keys written by the two-argument constructor and read back in initAllMembersView.
     */
    public static String PARAM_KEY_IS_SELF = "param_key_is_self";
    public static String PARAM_KEY_TARGET_USER_ID = "param_key_target_user_id";

    @BindView(R.id.rv_fmma_as)
    RecyclerView rvShengka;

    /**
     * page is the next page number to request, starting at 1; itemPosition is the adapter position
     * of the last tapped item, read when the detail screen returns.
     */
    private int page = 1,itemPosition;

    /**
     * Set once a response shows no further pages; loadData then does nothing until initData clears
     * it.
     */
    private boolean loadDone;
    private MineShengKaAdapter mineShengKaAdapter;
    private List<ShengKaListBean.DataBean> shengkaList;
    private boolean isSelf=false;
    private int targetUserId ;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public FragmentMineMyShengka(){
    }

    /**
     * Stores the values and also copies them into the arguments bundle, so an instance the system
     * rebuilds with the no-argument constructor can restore them.
     */
    public FragmentMineMyShengka(boolean isSelf,int targetUserId){

        this.isSelf = isSelf;
        this.targetUserId = targetUserId ;
        Bundle args = new Bundle();
        args.putBoolean(PARAM_KEY_IS_SELF, isSelf);
        args.putInt(PARAM_KEY_TARGET_USER_ID, targetUserId);
        setArguments(args);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // Read from arguments rather than the fields so the recreated case gets the same values.
        isSelf = getArguments().getBoolean(PARAM_KEY_IS_SELF);
        targetUserId = getArguments().getInt(PARAM_KEY_TARGET_USER_ID);
        initRv();
        initData();
    }

    @Override
    protected void initAllMembersListener() {

        initRVListener();
    }

    private void initView() {

    }

    private void initRv() {

        // Two columns; nested scrolling is turned off so the grid moves with the parent scroll
        // view, whose bottom position drives paging.
        rvShengka.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvShengka.setNestedScrollingEnabled(false);
        rvShengka.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL,R.drawable.divider_trans_12));
        shengkaList = new ArrayList<>();
        mineShengKaAdapter = new MineShengKaAdapter(shengkaList);
        rvShengka.setAdapter(mineShengKaAdapter);
        mineShengKaAdapter.bindToRecyclerView(rvShengka);
    }

    private void updateShengkaView(ShengKaListBean shengKaListBean){

        // A null response changes nothing and leaves page where it was.
        if( shengKaListBean==null ){
            return;
        }

        List<ShengKaListBean.DataBean> shengkaData = shengKaListBean.getData();
        if( shengkaData!=null ){
            // Page 1 replaces the list; later pages append.
            if( page==1 ){
                shengkaList.clear();
                shengkaList.addAll(shengkaData) ;
            }else {
                shengkaList.addAll(shengkaData);
            }
            mineShengKaAdapter.loadMoreComplete();
            // Fewer than 5 items in total ends loading with loadMoreEnd(true); otherwise a page of
            // fewer than 20 ends it with loadMoreEnd(). Example: page 1 with 20 items sets
            // neither, so page becomes 2; page 2 with 7 items makes 27 in total, ends loading and
            // sets loadDone.
            if( shengkaList.size()==0 || shengkaList.size()<5 ){
                mineShengKaAdapter.loadMoreEnd(true);
                loadDone = true;
            }else if( shengkaData.size()==0 || shengkaData.size()<20 ){
                mineShengKaAdapter.loadMoreEnd();
                loadDone = true;
            }
            mineShengKaAdapter.notifyDataSetChanged();
            page += 1 ;
        }else {
            // Null data ends the footer but leaves loadDone false and page unchanged, so a later
            // loadData asks for the same page again.
            mineShengKaAdapter.loadMoreComplete();
            mineShengKaAdapter.loadMoreEnd();
        }
    }

    private void initRVListener() {

        mineShengKaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ShengKaListBean.DataBean shengkaBean =
                        (ShengKaListBean.DataBean) adapter.getItem(position);
                // The position is stored before launching so the result can find the item it
                // refers to.
                if( shengkaBean!=null ){
                    itemPosition=position;
                    toShengKaDetail(shengkaBean);
                }
            }
        });
    }

    /**
     * Resets page to 1 and clears loadDone, so pages past the first load again.
     */
    public void initData(){

        page = 1 ;
        loadDone = false;
        getShengkas();
    }

    public void loadData(){

        // Called from FragmentMine's scroll listener; once loadDone is set, further calls send
        // nothing.
        if( !loadDone ){
            getShengkas();
        }
    }

    @Override
    public int getLayout() {

        return R.layout.fragment_mine_my_shengka;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the shared MediaPlayerManager playback whenever this page is paused.
        MediaPlayerManager.getInstance().stop();
    }

    private void toShengKaDetail(ShengKaListBean.DataBean shengkaBean){

        // Started from this fragment so the result arrives in this class's onActivityResult.
        RouteUtil.toShengkaDetail(this,shengkaBean.getId(),REQUEST_REFRESH_ITEM);
    }

    private void getShengkas(){

        // isSelf picks the own-list request; otherwise the list for targetUserId is requested.
        if( isSelf ){
            getMyShengkas();
        }else {
            getShengkaListByUserId() ;
        }
    }

    private void getMyShengkas() {

        // A stored user id of 0 sends no request, so the list stays as it was.
        if( SPHelper.getUserId()!=0 ){
            ShengkaHelper.getMyShengkaList(getActivity(), page,
                    new ShengkaHelper.OnGetShengkaListListener() {
                @Override
                public void success(ShengKaListBean shengKaListBean) {

                    updateShengkaView(shengKaListBean) ;
                }
            });
        }
    }

    private void getShengkaListByUserId() {

        if( SPHelper.getUserId()!=0 ){
            ShengkaHelper.getShengkaListByUserId(getActivity(), targetUserId,page,
                    new ShengkaHelper.OnGetShengkaListListener() {
                @Override
                public void success(ShengKaListBean shengKaListBean) {

                    updateShengkaView(shengKaListBean);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if( resultCode==Activity.RESULT_OK ){
            // Only an OK result for the detail request with non-null data is handled.
            if( requestCode==REQUEST_REFRESH_ITEM && data!=null ){
                try{
                    boolean isDelete = data.getBooleanExtra(ShengkaDetailActivity.PARAM_KEY_IS_DELETE,false);
                    boolean isChange = data.getBooleanExtra(ShengkaDetailActivity.PARAM_KEY_IS_CHANGE,false);
                    // Delete wins over change when both extras are true.
                    if( isDelete ){
                        shengkaList.remove(itemPosition);
                        mineShengKaAdapter.notifyItemRemoved(itemPosition);
                        // 重设position
                        mineShengKaAdapter.notifyItemRangeChanged(itemPosition,
                                mineShengKaAdapter.getData().size()-itemPosition);
                        FragmentMine fragmentMine = (FragmentMine) getParentFragment();
                        if( fragmentMine!=null ){
                            // Index 1 is this page's slot in FragmentMine's pager, so the pager is
                            // re-measured after the grid shrinks.
                            fragmentMine.updateHeight(1);
                        }
                    }else if( isChange ){
                        if( mineShengKaAdapter!=null ){
                            // Only selfPraise and praiseNum are copied from the returned bean, and
                            // just that one cell is redrawn.
                            ShengKaBean.DataBean shengkaBean =
                                    (ShengKaBean.DataBean) data
                                            .getSerializableExtra(ShengkaDetailActivity.PARAM_KEY_SHENGKA);
                            ShengKaListBean.DataBean shengka = mineShengKaAdapter.getItem(itemPosition);
                            if( shengkaBean!=null && shengka!=null ){
                                shengka.setSelfPraise(shengkaBean.getSelfPraise());
                                shengka.setPraiseNum(shengkaBean.getPraiseNum());
                                mineShengKaAdapter.notifyItemChanged(itemPosition);
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
