package com.zl.frame.loader;

/**
 * Holds the image loader the app uses (ZApplication sets a GlideLoader).
 */
public class LoaderManager {

    private static ILoader loader;

    public static void setLoader(ILoader iLoader) {
        loader = iLoader;
    }

    public static ILoader getLoader() {
        return loader;
    }
}
