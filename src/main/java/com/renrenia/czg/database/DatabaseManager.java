/*
 * Holds one process-wide greenDAO session over a writable SQLite database named kiso_db: init
 * builds the open helper, database, master and session in that order, each from the one before,
 * and getDaoSession returns the result.
 */
package com.renrenia.czg.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renrenia.czg.database.greendao.AppDaoMaster;
import com.renrenia.czg.database.greendao.AppDaoSession;

public class DatabaseManager {
    private static AppDaoMaster.AppDevOpenHelper openHelper;
    private static SQLiteDatabase database;
    private static AppDaoMaster daoMaster;
    private static AppDaoSession daoSession;
    private static DatabaseManager instance;

    static {
        instance = new DatabaseManager();
    }

    public static void init(Context context) {
        openHelper = new AppDaoMaster.AppDevOpenHelper(context, "kiso_db", null);
        database = openHelper.getWritableDatabase();
        daoMaster = new AppDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * Returns null until init has run; a later init replaces the session.
     */
    public static AppDaoSession getDaoSession() {
        return daoSession;
    }
}
