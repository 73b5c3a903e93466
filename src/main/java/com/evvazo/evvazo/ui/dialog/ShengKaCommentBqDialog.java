/*
 * Shows a popup placed at the top with a horizontal row of cached comment items; tapping one
 * passes its id and url to the listener and closes the popup. The items come only from the
 * SPHelper cache, read once at construction. When that cache is missing or empty, the list is
 * never set up. onDismiss adds nothing to the base class.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.CommentBqListBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.adapter.ShengkaCommenetBqAdapter;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ShengKaCommentBqDialog extends BasePopupWindow {

    @BindView(R.id.rv_dscb)
    RecyclerView rvBq;
    /**
     * This field and bqList stay null when the cache is empty, because initRv returns before
     * creating them.
     */
    private ShengkaCommenetBqAdapter shengkaCommenetBqAdapter;
    private List<CommentBqListBean.DataBean> bqList;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_shengka_comment_bq);
    }

    public ShengKaCommentBqDialog(Context context) {
        super(context);
        setBackground(0);
        // initRv dereferences rvBq, so the view must already be bound by onViewCreated when the
        // constructor reaches this call.
        initRv();
        setPopupGravity(Gravity.TOP);
        setOffsetX(-10);
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnifeUtil.bind(this, view);
    }

    private void initRv() {
        CommentBqListBean data = SPHelper.getShengKaCommentBqCache();
        // A missing cache, a missing list or an empty list all return early, leaving the
        // RecyclerView with no layout manager or adapter.
        if(data == null || data.getData() == null || data.getData().size() <= 0)
            return;
        bqList = data.getData();
        LinearLayoutManager flm = new LinearLayoutManager(getContext());
        flm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBq.setLayoutManager(flm);
        rvBq.setNestedScrollingEnabled(false);
        shengkaCommenetBqAdapter = new ShengkaCommenetBqAdapter(bqList);
        rvBq.setAdapter(shengkaCommenetBqAdapter);
        shengkaCommenetBqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes after every tap, even when the item is null or no listener is
                // set; the id and url are passed on only when both exist.
                CommentBqListBean.DataBean bean = (CommentBqListBean.DataBean) adapter.getItem(position);
                if(bean != null)
                    if(mListener != null)
                        mListener.choose(bean.getId(), bean.getUrl());
                ShengKaCommentBqDialog.this.dismiss();
            }
        });

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Optional receiver of the chosen item; when it is null, taps just close the popup.
     */
    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }

    public interface OnClickListener{
        void choose(int id, String url);
    }

}
