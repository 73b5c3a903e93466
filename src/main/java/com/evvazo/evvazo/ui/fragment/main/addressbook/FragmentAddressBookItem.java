/*
 * Shows one paged list of address-book entries, with type choosing the endpoint: my follows (1),
 * my followers (2) or friends (3). Page 1 loads when the view is set up, pull-to-refresh resets to
 * page 1, and load-more fetches the next page. Every response goes through updateView, which
 * replaces or extends addressBookList, the list the adapter displays, and advances page. Tapping a
 * row opens the other user's home page, and the action button follows or, after a confirm dialog,
 * unfollows, updating the row locally.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.AddressBookService;
import com.evvazo.evvazo.bean.AddressBookListBean;
import com.evvazo.evvazo.helper.AddressBookHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.adapter.AddressBookListAdapter;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//通讯录
public class FragmentAddressBookItem extends BaseFragment {

    @BindView(R.id.srl_aab)
    SmartRefreshLayout srlMain;
    @BindView(R.id.rv_aab_list)
    RecyclerView rvList;
    /**
     * Also stored in the arguments, from which initAllMembersView reads it back.
     */
    private int type; // 1,是我关注的页面类型，2是关注我的页面类型，3是朋友页面的类型
    /**
     * Bundle key under which the type is saved by the int constructor and read in
     * initAllMembersView.
     */
    public static String PARAM_KEY_TYPE = "param_key_type";
    /**
     * The next page to request. It starts at 1, goes up after each response with data, and is
     * reset to 1 by pull-to-refresh.
     */
    private int page = 1;
    private AddressBookListAdapter addressBookListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<AddressBookListBean.DataBean> addressBookList;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public FragmentAddressBookItem(){
    }

    /**
     * type picks which list endpoint is called and which id in a row identifies the other user.
     * It is kept in the arguments too, which outlive the fragment being recreated.
     */
    public FragmentAddressBookItem(int type){
        this.type=type;
        Bundle args = new Bundle();
        args.putInt(PARAM_KEY_TYPE, type);
        setArguments(args);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Reading from the arguments makes type correct when the system recreates the fragment
        // through the no-argument constructor, which leaves the field at 0.
        type = getArguments().getInt(PARAM_KEY_TYPE);
        // initRv must run before initRefresh, because initRefresh attaches the load-more listener
        // to the adapter that initRv creates.
        initRv();
        initRefresh();
        getAddressBook();
    }

    @Override
    protected void initAllMembersListener() {
        initRVListener();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_address_book_item;
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new RecycleViewDivider(getActivity(), 0, ConvertUtils.dp2px(1f), ContextCompat.getColor(ZApplication.getInstance(), R.color.gray_EFF5F8)));
        addressBookList = new ArrayList<>();
        addressBookListAdapter = new AddressBookListAdapter(addressBookList,type);
        rvList.setAdapter(addressBookListAdapter);
        addressBookListAdapter.bindToRecyclerView(rvList);

    }

    private void initRefresh() {
        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes updateView replace the list instead of appending to it.
                page = 1;
                getAddressBook();

            }
        });
        addressBookListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the page value already advanced by the last response, so it fetches the
                // following page.
                getAddressBook();

            }
        }, rvList);


    }

    private void updateView(AddressBookListBean addressBookListBean) {
        addressBookListAdapter.setType(type);
        List<AddressBookListBean.DataBean> data = addressBookListBean.getData();
        if (data != null) {
            // Page 1 replaces the rows, so a refresh never duplicates entries; later pages append.
            if (page == 1) {
                addressBookList.clear();
                addressBookList.addAll(data);
            } else {
                addressBookList.addAll(data);
            }

            addressBookListAdapter.loadMoreComplete();
            //判断条目加载完 （只有一页）
            if (addressBookList.size() == 0 || addressBookList.size() < 10) {
                addressBookListAdapter.loadMoreEnd(true);
            } else if (data.size() == 0 || data.size() < 20) {  //条目超过10时 判断接口分页 end
                addressBookListAdapter.loadMoreEnd();
            }

            addressBookListAdapter.notifyDataSetChanged();
            // Only advanced when data arrived, so a response with null data does not skip a page.
            page++;
        } else {
            // Null data ends load-more without touching the list or page.
            addressBookListAdapter.loadMoreComplete();
            addressBookListAdapter.loadMoreEnd();
        }
    }

    private void initRVListener() {
        addressBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookListBean.DataBean data = (AddressBookListBean.DataBean) adapter.getItem(position);
                if (data != null) {
                    int userId=0;
                    // In follows and friends rows the other user is the followed id. In follower
                    // rows it is the row's user id. Any other type leaves 0.
                    if(type==1||type==3){
                       userId =  data.getUserFollowedId();
                    }else if(type==2){
                        userId =  data.getUserId();
                    }
                    RouteUtil.toUserHomePage(getActivity(), userId);
                }
            }
        });
        addressBookListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookListBean.DataBean data = (AddressBookListBean.DataBean) adapter.getItem(position);
                if (data != null) {
                    // Only the action button is handled; other child views in the row are ignored.
                    if (view.getId() == R.id.ib_idbl_action) {
                        // Unfollowing asks for confirmation first, while following happens at
                        // once.
                        if (data.isMeFollow()) {
                            openUnFollowHintDialog(data, position);
                        } else {
                            follow(data, position);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Nothing is requested when the user id is 0 or type is outside 1 to 3, so the list stays
     * empty.
     */
    private void getAddressBook(){
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            if(type==1){
                getMyFollowList(userId);
            }else if(type==2){
                getFollowMeList(userId);
            }else if(type==3){
                getMyFriendsList(userId);
            }

        }

    }

    //我的关注列表
    private void getMyFollowList(int userId) {

        ZHttp.RETROFIT()
                .create(AddressBookService.class)
                .getMyFollowList(userId,page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(getActivity(), true, new A2Callback<AddressBookListBean>() {
                    @Override
                    public void onSuccess(AddressBookListBean bean) {
                        // The refresh spinner is finished on success and on failure alike.
                        srlMain.finishRefresh();
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(AddressBookListBean bean) {
                        srlMain.finishRefresh();
                        // Marks load-more as failed; page is not advanced, so a retry asks for the
                        // same page again.
                        addressBookListAdapter.loadMoreFail();
                        ToastUtils.showShort(bean.getMessage());

                    }
                }));
    }

    //关注我的列表
    private void getFollowMeList(int userId) {

        ZHttp.RETROFIT()
                .create(AddressBookService.class)
                .getFollowMeList(userId,page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(getActivity(), true, new A2Callback<AddressBookListBean>() {
                    @Override
                    public void onSuccess(AddressBookListBean bean) {
                        srlMain.finishRefresh();
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(AddressBookListBean bean) {
                        srlMain.finishRefresh();
                        // Same failure handling as the follows list: stop refreshing, fail
                        // load-more, show the server message.
                        addressBookListAdapter.loadMoreFail();
                        ToastUtils.showShort(bean.getMessage());

                    }
                }));
    }

    //我的朋友列表
    private void getMyFriendsList(int userId) {

        ZHttp.RETROFIT()
                .create(AddressBookService.class)
                .getMyFriendsList(userId,page)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(getActivity(), true, new A2Callback<AddressBookListBean>() {
                    @Override
                    public void onSuccess(AddressBookListBean bean) {
                        srlMain.finishRefresh();
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFail(AddressBookListBean bean) {
                        srlMain.finishRefresh();
                        // Same failure handling as the other two lists.
                        addressBookListAdapter.loadMoreFail();
                        ToastUtils.showShort(bean.getMessage());

                    }
                }));
    }


    private void follow(AddressBookListBean.DataBean data,int position){
        int toUserId=0;
        // The target id is chosen by the same rule as the row tap.
        if(type==1||type==3){
            toUserId = data.getUserFollowedId();
        }else if(type==2){
            toUserId = data.getUserId();
        }
        AddressBookHelper.follow(getActivity(),toUserId);
        // The row is marked followed and redrawn right after the call, without reading any result
        // from it.
        data.setMeFollow(true);
        addressBookListAdapter.notifyItemChanged(position);


    }

    //打开提示取消关注弹框
    private void openUnFollowHintDialog(final AddressBookListBean.DataBean data, final int position) {
        String address_book_cancel_follow_hint = getString(R.string.address_book_cancel_follow_hint);
        String address_book_not_followed = getString(R.string.address_book_not_followed);
        String cancel2 = getString(R.string.cancel2);

        OneTitleTwoButtonDialog hintUnFollowDialog = new OneTitleTwoButtonDialog(getActivity(), address_book_cancel_follow_hint, cancel2,address_book_not_followed);
        hintUnFollowDialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void right() {

                // Only right() unfollows; left() does nothing.
                unFollow(data,position);

            }

            @Override
            public void left() {

            }
        });
        hintUnFollowDialog.showPopupWindow();

    }

    private void unFollow(AddressBookListBean.DataBean data,int position) {
        int toUserId=0;
        if(type==1||type==3){
            toUserId = data.getUserFollowedId();
        }else if(type==2){
            toUserId = data.getUserId();
        }
        AddressBookHelper.unFollow(getActivity(),toUserId);
        // Mirrors follow: the row is marked unfollowed and redrawn right after the helper call.
        data.setMeFollow(false);
        addressBookListAdapter.notifyItemChanged(position);
    }
}
