package com.zl.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Describe： BaseFragment, the fragment form of BaseActivity: inflates getLayout(), binds the
 * ButterKnife fields, then calls initAllMembersView and initAllMembersListener once the view
 * exists. The bindings are released with the view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Layout resource inflated as the fragment's view.
     */
    protected abstract int getLayout();

    /**
     * 初始化view
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    protected abstract void initAllMembersListener();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAllMembersView(savedInstanceState);
        initAllMembersListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
