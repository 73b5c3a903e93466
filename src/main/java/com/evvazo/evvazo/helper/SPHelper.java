/*
 * Gives typed access to the app's key-value store through the SPUtils singleton, plus small JSON
 * caches kept as strings. The profile getters read fixed SPConstant keys with defaults: 0 for user
 * id, empty for nickname, photo and token, 1 for sex and false for login. Each cache getter reads
 * a JSON string and returns null when it is empty or fails to parse, and the matching setter
 * serializes a bean with fastjson. The article label history keeps up to three distinct labels and
 * drops the oldest when a new one arrives.
 */
package com.evvazo.evvazo.helper;

import com.alibaba.fastjson.JSON;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.bean.CommentBqListBean;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.config.SPConstant;
import com.zl.frame.utils.SPUtils;
import com.zl.frame.utils.StringUtils;

import java.util.ArrayList;

public class SPHelper {

    public static void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defaultVaue) {
        return SPUtils.getInstance().getInt(key, defaultVaue);
    }

    public static String getString(String key, String defaultVaue) {
        return SPUtils.getInstance().getString(key, defaultVaue);
    }

    public static boolean getBoolean(String key, boolean defaultVaue) {
        return SPUtils.getInstance().getBoolean(key, defaultVaue);
    }

    /**
     * 0 means no user id is stored; RongHelper.connetPre skips connecting in that case.
     */
    public static int getUserId() {
        return getInt(SPConstant.USER_ID, 0);
    }

    public static String getNickName() {
        return getString(SPConstant.USER_NICK_NAME, "");
    }

    public static String getPhotoUrl() {
        return getString(SPConstant.PHOTO_URL, "");
    }

    public static int getSex() {
        return getInt(SPConstant.SEX, 1);
    }

    public static String getUserToken() {
        return getString(SPConstant.TOKEN, "");
    }

    public static boolean isLogin() {
        return getBoolean(SPConstant.IS_LOGIN, false);
    }

    /**
     * Registration is judged only by a non-empty stored nickname, so a user with an empty nickname
     * counts as unregistered.
     */
    public static boolean isRegistered() {
        return StringUtils.isNotEmpty(getNickName());
    }

    /**
     * Returns null when nothing is cached or the stored JSON cannot be parsed; the exception is
     * printed and swallowed.
     */
    public static ArticleListBean getHomepageArticleCache() {
        try {
            String cacheStr = getString(SPConstant.CACHE_FOR_HOMEPAGE_ARTICLE, "");
            if (StringUtils.isNotEmpty(cacheStr)) {
                ArticleListBean bean = JSON.parseObject(cacheStr, ArticleListBean.class);
                return bean;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setHomepageArticleCache(ArticleListBean bean) {
        String str = JSON.toJSONString(bean);
        put(SPConstant.CACHE_FOR_HOMEPAGE_ARTICLE, str);
    }

    public static ShengKaListBean getHomepageShengKaCache() {
        try {
            String cacheStr = getString(SPConstant.CACHE_FOR_HOMEPAGE_SHENGKA, "");
            if (StringUtils.isNotEmpty(cacheStr)) {
                ShengKaListBean bean = JSON.parseObject(cacheStr, ShengKaListBean.class);
                return bean;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload shares the article setter's name but writes the ShengKaListBean cache read by
     * getHomepageShengKaCache; the argument's type decides which key is written.
     */
    public static void setHomepageArticleCache(ShengKaListBean bean) {
        String str = JSON.toJSONString(bean);
        put(SPConstant.CACHE_FOR_HOMEPAGE_SHENGKA, str);
    }

    public static CommentBqListBean getShengKaCommentBqCache() {
        try {
            String cacheStr = getString(SPConstant.CACHE_FOR_SHENGKA_COMMENT_BQ, "");
            if (StringUtils.isNotEmpty(cacheStr)) {
                CommentBqListBean bean = JSON.parseObject(cacheStr, CommentBqListBean.class);
                return bean;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setShengkaCommentBqCache(CommentBqListBean bean) {
        String str = JSON.toJSONString(bean);
        put(SPConstant.CACHE_FOR_SHENGKA_COMMENT_BQ, str);
    }

    /**
     * Returns null, not an empty list, when no history is stored. The list is parsed as a raw
     * ArrayList, so its entries are whatever the stored JSON holds.
     */
    public static ArrayList<String> getArticleLabelHistory() {
        try {
            String str = getString(SPConstant.ARTICLE_LABEL_HISTORY, "");
            if (StringUtils.isNotEmpty(str)) {
                ArrayList<String> lsit = JSON.parseObject(str, ArrayList.class);
                return lsit;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void setArticleLabelHistory(String label) {
        try {
            String str = getString(SPConstant.ARTICLE_LABEL_HISTORY, "");
            if (StringUtils.isNotEmpty(str)) {
                ArrayList<String> lsit = JSON.parseObject(str, ArrayList.class);
                // A label already present returns early without reordering or writing.
                for (String s : lsit){
                    if (s.equals(label)){
                        return;
                    }
                }
                // Eviction happens only at a size of exactly 3: ["a","b","c"] plus "d" becomes
                // ["b","c","d"].
                if (lsit.size() == 3) {
                    lsit.remove(0);
                    lsit.add(label);
                } else {
                    lsit.add(label);
                }
                String json = JSON.toJSONString(lsit);
                put(SPConstant.ARTICLE_LABEL_HISTORY, json);
            } else {
                // With no stored history, a new one-element list is written.
                ArrayList<String> list = new ArrayList<>();
                list.add(label);
                String json = JSON.toJSONString(list);
                put(SPConstant.ARTICLE_LABEL_HISTORY, json);
            }
        } catch (Exception e) {
            // On a parse failure the error is printed and nothing is written, so the old stored
            // value stays.
            e.printStackTrace();
        }
    }
}
