package com.evvazo.evvazo.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO session over the app's database. With no entities it holds no DAOs, so clear() has no
 * identity scope to empty.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }

    /**
     * Clears the identity scope (the cached entities) of every DAO.
     */
    public void clear() {
    }
}
