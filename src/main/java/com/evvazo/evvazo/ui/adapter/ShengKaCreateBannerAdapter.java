/*
 * Shows a list of sentences in a banner, one sentence per page. The list goes to the base banner
 * adapter, onCreateHolder builds each page in code as a bare TextView with no layout file, and
 * onBindView puts that page's sentence into it.
 */
package com.evvazo.evvazo.ui.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.evvazo.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 描述：录制声卡时逐句显示台词的 Banner 适配器，每页一句
 */
public class ShengKaCreateBannerAdapter extends BannerAdapter<String, ShengKaCreateBannerAdapter.SentenceHolder> {

    /**
     * The list goes straight to the base adapter, which keeps it and passes one item per page to
     * onBindView.
     */
    public ShengKaCreateBannerAdapter(List<String> sentences) {
        super(sentences);
    }

    /**
     * Each page is a centred TextView that fills the banner (ViewPager2 pages must match the
     * parent).
     */
    @Override
    public SentenceHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        // The size is in sp, so the text follows the user's font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.black_222C2C));
        // No extra pixels are added, and each line is 1.3 times its normal height, which spaces
        // out sentences that wrap onto several lines.
        textView.setLineSpacing(0, 1.3f);
        // 16dp is converted to pixels for this screen, e.g. 48 px at density 3.0; the cast drops
        // any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return new SentenceHolder(textView);
    }

    @Override
    public void onBindView(SentenceHolder holder, String data, int position, int size) {
        // Only the text changes per page, and all styling is fixed in onCreateHolder, so a reused
        // holder needs nothing reset.
        holder.tvSentence.setText(data);
    }

    public static class SentenceHolder extends RecyclerView.ViewHolder {
        public TextView tvSentence;

        /**
         * The holder takes a TextView so tvSentence can point at the page's root view without any
         * lookup.
         */
        public SentenceHolder(TextView view) {
            super(view);
            tvSentence = view;
        }
    }
}
