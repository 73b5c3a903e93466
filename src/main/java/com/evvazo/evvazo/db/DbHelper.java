/*
 * Owns one database connection through a double-checked singleton that holds the open helper, the
 * DaoMaster built on its writable database, and a session from that master. Call init before
 * getDaoSession or getDaoMaster; until then both return null. close clears and drops the session
 * first, then closes the helper.
 */
package com.evvazo.evvazo.db;

import android.content.Context;

import com.evvazo.evvazo.config.AppConfig;

/**
 * 描述：数据库帮助类
 */

public class DbHelper {

    private static final String DB_NAME = AppConfig.DB_NAME;

    private DaoMaster.DevOpenHelper mHelper;

    private DaoMaster mDaoMaster;

    private DaoSession mDaoSession;

    private static DbHelper instance;

    private DbHelper() {

    }

    public static DbHelper getInstance() {
        if (null == instance) {
            synchronized (DbHelper.class) {
                if (null == instance) {
                    instance = new DbHelper();
                }
            }

        }
        return instance;
    }

    /**
     * 以默认名字的为数据库的名字
     *
     * @param context
     */
    public void init(Context context) {

        // getWritableDatabase opens or creates the file named in AppConfig, so the master and the
        // session below both work on that one writable database.
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);

        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());

        mDaoSession = mDaoMaster.newSession();

    }

    /**
     * 自定义数据库名字
     * @param context
     * @param dbName
     */
    public void init(Context context,String dbName) {

        // Same three steps as the other init, using the caller's file name instead of the one from
        // AppConfig.
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);

        mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());

        mDaoSession = mDaoMaster.newSession();

    }


    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Calls clear on the session, then drops it, so getDaoSession returns null until init runs
     * again.
     */
    public void clear(){
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void close() {
        clear();
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    /**
     * Returns the same field as getDaoSession.
     */
    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
