// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of items, shown with the platform NumberPicker. Items show their
 * {@link TextProvider#provideText()} (or toString()); a pick by the user (or
 * {@link #setCurrentItem(int)}) reports to the OnWheelChangedListener.
 */
public class WheelView extends NumberPicker {

    /** Told when the user picks another item. */
    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private List<?> data = new ArrayList<>();
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(WheelView.this, newVal);
                }
            }
        });
        setData(null, 0);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    /** Shows these items with the one at defaultPosition selected (no listener call). */
    public void setData(List<?> items, int defaultPosition) {
        data = items == null ? new ArrayList<>() : items;
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) {
            labels[i] = formatItem(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setDefaultPosition(defaultPosition);
    }

    /** Selects a position without calling the listener. */
    public void setDefaultPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    /** Selects a position as a user pick would, calling the listener. */
    public void setCurrentItem(int position) {
        int old = getValue();
        setDefaultPosition(position);
        if (onWheelChangedListener != null && getValue() != old) {
            onWheelChangedListener.onWheelSelected(this, getValue());
        }
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /** The selected item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        int position = getValue();
        return position < data.size() ? (T) data.get(position) : null;
    }

    private static String formatItem(Object item) {
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return String.valueOf(item);
    }
}
