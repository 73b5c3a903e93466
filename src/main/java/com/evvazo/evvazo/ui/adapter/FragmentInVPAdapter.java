package com.evvazo.evvazo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 描述：ViewPager2 中的 Fragment 页面适配器，每页是 fragments 中的一个
 */
public class FragmentInVPAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    /**
     * Pages are held by the activity's fragment manager.
     */
    public FragmentInVPAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    /**
     * Pages are held by fragmentManager (e.g. a fragment's child manager) and follow the
     * activity's lifecycle.
     */
    public FragmentInVPAdapter(@NonNull FragmentManager fragmentManager, @NonNull FragmentActivity activity,
                               List<Fragment> fragments) {
        super(fragmentManager, activity.getLifecycle());
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
