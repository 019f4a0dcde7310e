/*
 * Maps CancelReasonEntity objects to rows of the CANCEL_REASON_ENTITY table, with an autoincrement
 * _id, a nullable REASON_JSON text column and a required UPDATE_TIME. The greenDAO base class
 * drives inserts, loads and updates through overridden hooks, most of which hand off to
 * bindStatement, readRow, readRowInto or updateKey. createTable and dropTable are static and need
 * no DAO instance.
 */
package com.renrenia.czg.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renrenia.czg.database.entity.CancelReasonEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CancelReasonEntityDao extends AbstractDao<CancelReasonEntity, Long> {

    public static final String TABLENAME = "CANCEL_REASON_ENTITY";

    /**
     * Either statement type receives the same three bindings through the matching bindStatement
     * overload.
     */
    @Override
    protected void bindValues(SQLiteStatement statement, CancelReasonEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement statement, CancelReasonEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    public Long getKey(CancelReasonEntity entity) {
        return this.keyOf(entity);
    }

    @Override
    public boolean hasKey(CancelReasonEntity entity) {
        return this.hasKeyValue(entity);
    }

    @Override
    public CancelReasonEntity readEntity(Cursor cursor, int offset) {
        return this.readRow(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, CancelReasonEntity entity, int offset) {
        this.readRowInto(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return this.readKeyColumn(cursor, offset);
    }

    /**
     * Receives the row id SQLite gave the inserted row; the value returned is what the base class
     * treats as the key.
     */
    @Override
    protected Long updateKeyAfterInsert(CancelReasonEntity entity, long rowId) {
        return this.updateKey(entity, rowId);
    }

    public CancelReasonEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing false drops IF NOT EXISTS, so running this on a database that already has the table
     * fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") +
                "\"CANCEL_REASON_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"REASON_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // SQLiteDatabase is final and unrelated to Database, so the check only compiles after
        // casting to Object; a match is run through NBSSQLiteInstrumentation, anything else
        // through the Database itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * ifExists true turns dropping a missing table into a no-op instead of an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") +
                "\"CANCEL_REASON_ENTITY\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    protected final void bindStatement(DatabaseStatement statement, CancelReasonEntity entity) {
        // Reset so that a skipped null below binds NULL, not a value left from an earlier use of
        // this statement.
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
        // A null reason is simply not bound and is stored as NULL, which the nullable TEXT column
        // allows.
        String str = entity.getReasonJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement statement, CancelReasonEntity entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String str = entity.getReasonJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    /**
     * Only the key column is read, at offset itself, returning null for a NULL value.
     */
    public Long readKeyColumn(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    }

    public CancelReasonEntity readRow(Cursor cursor, int offset) {
        return new CancelReasonEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2)
        );
    }

    /**
     * Overwrites all three fields of an existing object, including setting id back to null when
     * the column is NULL.
     */
    public void readRowInto(Cursor cursor, CancelReasonEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setReasonJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
    }

    /**
     * Example: an entity inserted with a null id that becomes row 12 has its id set to 12, and 12
     * is returned.
     */
    protected final Long updateKey(CancelReasonEntity entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    public Long keyOf(CancelReasonEntity entity) {
        return (entity != null ? entity.getId() : null);
    }

    public boolean hasKeyValue(CancelReasonEntity entity) {
        return (entity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property reasonJson = new Property(1, String.class, "reasonJson", false, "REASON_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
