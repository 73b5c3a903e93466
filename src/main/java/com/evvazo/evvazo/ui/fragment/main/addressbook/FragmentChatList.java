/*
 * Shows the user's Rong IM conversations in a pull-to-refresh list with paged loading. onResume,
 * pull-to-refresh and every received message reload from the first page. Reaching the end of the
 * list asks for the next page, using the sent time of the last loaded conversation as the cursor.
 * Results come back through a RongHelper callback and pass to updateView. updateView changes
 * chatLists, the list shared with ChatListAdapter, and decides whether more pages may be loaded.
 * The receive listener registered in initAllMembersListener is removed again in onDestroyView.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.helper.RongHelper;
import com.evvazo.evvazo.ui.adapter.ChatListAdapter;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.ArrayList;
import java.util.List;

public class FragmentChatList extends BaseFragment {

    @BindView(R.id.srl_fcl_chat_list)
    SmartRefreshLayout srlChatList;
    @BindView(R.id.rv_fcl_chat_list)
    RecyclerView rvChatList;

    /**
     * The same list instance is held by chatListAdapter, so changes here must be followed by a
     * notify call.
     */
    private List<Conversation> chatLists;
    private ChatListAdapter chatListAdapter;
    /**
     * Kept so onDestroyView can unregister exactly the instance that was added.
     */
    private OnReceiveMessageWrapperListener receiveMessageListener;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initRv();
        initRefresh();
    }

    @Override
    protected void initAllMembersListener() {
        initRVListener();
        initRongListener();
    }

    private void initRv() {
        rvChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChatList.setNestedScrollingEnabled(false);
        rvChatList.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,
                ConvertUtils.dp2px(1), ContextCompat.getColor(ZApplication.getInstance(),R.color.gray_EFF5F8)));
        chatLists = new ArrayList<>();
        chatListAdapter = new ChatListAdapter(chatLists);
        rvChatList.setAdapter(chatListAdapter);
        chatListAdapter.bindToRecyclerView(rvChatList);
    }

    private void initRefresh() {
        srlChatList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHistoryChatList(true);
            }
        });
        // Fires when the list is scrolled to its end and requests the page after the last loaded
        // item.
        chatListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHistoryChatList(false);
            }
        },rvChatList);
    }


    /**
     * With null results the list is left as is and load-more is closed. Otherwise a refresh
     * replaces the list and a load-more appends to it. Fewer than 10 results counts as the last
     * page: 7 results call loadMoreEnd(true), while 10 leave load-more open.
     */
    private void updateView(boolean isRefresh, List<Conversation> conversations) {
        if (conversations != null) {
            if (isRefresh)    chatLists.clear();
            chatLists.addAll(conversations);
            chatListAdapter.loadMoreComplete();
            if (conversations.size() == 0 || conversations.size() < 10) {
                chatListAdapter.loadMoreEnd(true);
            }
            // Needed because chatLists was changed directly rather than through the adapter.
            chatListAdapter.notifyDataSetChanged();
        } else {
            chatListAdapter.loadMoreComplete();
            chatListAdapter.loadMoreEnd();
        }
    }

    /** RecycleView listener **/
    private void initRVListener() {
        // ---item点击事件---
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, hence the check.
                Conversation conversation = (Conversation) adapter.getItem(position);
                if (conversation != null) {
                    RouteUtil.toChat(getActivity(), conversation.getConversationType(), conversation.getTargetId());
                }
            }
        });
    }

    private void initRongListener() {
        //监听收到消息
        receiveMessageListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                // Any incoming message reloads the whole first page instead of inserting the
                // single conversation.
                initData();
            }
        };
        RongIMClient.addOnReceiveMessageListener(receiveMessageListener);
    }

    @Override
    public void onDestroyView() {
        // Clearing the field makes a second call do nothing.
        if (receiveMessageListener != null) {
            RongIMClient.removeOnReceiveMessageListener(receiveMessageListener);
            receiveMessageListener = null;
        }
        super.onDestroyView();
    }

    private void initData() {
        getHistoryChatList(true);
    }

    @OnClick(R.id.rl_fcl_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_fcl_search) {
            ToastUtils.showShort("搜索-开发中...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible, so the list catches up on messages
        // received while it was hidden.
        initData();
    }

    private void getHistoryChatList(boolean isRefresh) {
        // 0 is passed for a refresh; a load-more passes the sent time of the last item shown.
        long dateTime = 0;
        if (!isRefresh) {
            // Index of the last loaded conversation, e.g. 9 when 10 are shown.
            int size = chatListAdapter.getData().size() - 1;
            dateTime = chatListAdapter.getData().get(size).getSentTime();
        }
        RongHelper.getHistoryChatList(dateTime, new RongHelper.OnChatListHistoryListener() {
            @Override
            public void success(List<Conversation> conversations) {
                // Ends the refresh animation on every callback, whether this was a refresh or a
                // load-more.
                srlChatList.finishRefresh();
                updateView(isRefresh, conversations);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_list;
    }
}
