/*
 * Ties the five entity DAOs into one greenDAO schema at version 1. The constructor registers each
 * DAO class so that its config lands in the inherited config map, and newSession passes that map
 * to a session, which builds the DAO instances. The static create and drop helpers run each DAO's
 * table statement in turn. The open helpers use them when a database is first created and, in the
 * dev helper, on any version change.
 */
package com.renrenia.czg.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base master; raising it sends existing databases
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ApiVersionEntityDao.createTable(db, ifNotExists);
        CancelReasonEntityDao.createTable(db, ifNotExists);
        RefundReasonEntityDao.createTable(db, ifNotExists);
        SendComEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ApiVersionEntityDao.dropTable(db, ifExists);
        CancelReasonEntityDao.dropTable(db, ifExists);
        RefundReasonEntityDao.dropTable(db, ifExists);
        SendComEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class AppOpenHelper extends DatabaseOpenHelper {
        public AppOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // With false, a plain CREATE TABLE is issued, which fails if the table already exists;
            // onCreate runs only on a database that has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class AppDevOpenHelper extends AppOpenHelper {
        public AppDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from an older schema does not abort the
            // drop. All stored rows are lost, and onCreate then recreates every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so that both constructors go through the greenDAO Database
        // path.
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration stores a DaoConfig keyed by the DAO class. AppDaoSession looks these
        // configs up by the same class keys, so a DAO left out here makes its lookup there return
        // null.
        registerDaoClass(ApiVersionEntityDao.class);
        registerDaoClass(CancelReasonEntityDao.class);
        registerDaoClass(RefundReasonEntityDao.class);
        registerDaoClass(SendComEntityDao.class);
        registerDaoClass(UserEntityDao.class);
    }
    
    public AppDaoSession newSession() {
        // With Session scope, an entity loaded twice by the same key within one session comes back
        // as the same object.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }
    
}
