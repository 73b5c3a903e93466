// Stands in for the FlowLayout library (com.zhy.view.flowlayout, flowlayout-lib); the real one is
// not served by any registry here.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a {@link TagFlowLayout}: one tag view per item. The list given is kept, so changes to it
 * show after {@link #notifyDataChanged()}.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the tags of the layout showing this adapter (its selection is cleared). */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /** The view of one tag; the layout wraps it in a checkable frame and adds it itself. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
