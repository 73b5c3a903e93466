/*
 * Wraps one private SharedPreferences file named after the package, written and read through typed
 * put and get methods. Each getInstance call builds a new wrapper around the file the system
 * returns for that name. Writes go through apply, so they show in memory at once and reach disk in
 * the background.
 */
package com.zl.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zl.frame.utils.use.ZUtils;

/**
 * SharedPreferences 工具. getInstance() is the app's default preferences file
 * (&lt;package&gt;_preferences).
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        Context app = ZUtils.getApp();
        return new SPUtils(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /**
     * Each put opens and applies its own editor, so several puts in a row make several separate
     * writes rather than one batch.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The stored text, or "" when absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key (used at logout).
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
