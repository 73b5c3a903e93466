package com.zl.frame.utils.use.basepop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds a popup's (or any holder's) @BindView fields and @OnClick methods inside the given view.
 */
public class ButterKnifeUtil {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
