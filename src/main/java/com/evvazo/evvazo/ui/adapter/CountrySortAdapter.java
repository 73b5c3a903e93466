/*
 * Feeds a ListView with country entries from mList and shows a letter header above the first entry
 * of each letter group. For each row, getView asks getSectionForPosition for the row's first sort
 * character, and asks getPositionForSection for the first index starting with that character. The
 * header shows only when that index is the row itself. The list has to be sorted by letter: a
 * group split in two would show its header only above the first part. updateListView swaps the
 * whole list and redraws.
 */
package com.evvazo.evvazo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.mode.CountrySortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择国家/地区代码的列表适配器。列表已按首字母排好序，每组第一项上方显示该组的字母
 */
public class CountrySortAdapter extends BaseAdapter {

    private final Context mContext;
    private List<CountrySortModel> mList;

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        this.mContext = context;
        // A null list becomes empty, so getCount and getView don't need null checks.
        this.mList = list == null ? new ArrayList<CountrySortModel>() : list;
    }

    /**
     * Shows list (the full list or a search result) instead of the current one.
     */
    public void updateListView(List<CountrySortModel> list) {
        this.mList = list == null ? new ArrayList<CountrySortModel>() : list;
        // Redraws every row, since headers depend on the whole list's order.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CountrySortModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its holder, so every view is reset below, including the header's
        // visibility.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_country_sort, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = convertView.findViewById(R.id.tv_ics_letter);
            holder.tvName = convertView.findViewById(R.id.tv_ics_name);
            holder.tvNumber = convertView.findViewById(R.id.tv_ics_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CountrySortModel model = mList.get(position);
        // 该组的第一项显示字母标题
        int section = getSectionForPosition(position);
        // The -1 check keeps the char cast from running on a missing letter. Example: for the list
        // [A Albania, A Algeria, B Brazil], row 1 has section 'A' whose first position is 0, so no
        // header shows; row 2 has section 'B' which maps to 2, so its header shows.
        if (section != -1 && position == getPositionForSection((char) section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getCountryName());
        holder.tvNumber.setText(model.getCountryNumber());
        return convertView;
    }

    /**
     * The first character of the sort letter at position ('A'..'Z' or '#'), or -1 when it has
     * none.
     */
    public int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        if (letters == null || letters.isEmpty()) {
            return -1;
        }
        // The char is widened to int, so callers compare its code, for example 65 for 'A'.
        return letters.charAt(0);
    }

    /**
     * The first position whose sort letter starts with section (case-insensitive), or -1 when
     * none does.
     */
    public int getPositionForSection(char section) {
        // Upper-cases only the search key and each entry's first character, so 'a' finds an entry
        // starting with 'A'.
        char wanted = Character.toUpperCase(section);
        // A linear scan, so the header check costs O(n) for each row bound.
        for (int i = 0; i < getCount(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty()
                    && Character.toUpperCase(letters.charAt(0)) == wanted) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches the row's three text views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        TextView tvNumber;
    }
}
