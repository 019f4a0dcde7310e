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

/**
 * Maps CancelReasonEntity to CANCEL_REASON_ENTITY; column positions 0, 1, 2 must stay in step with
 * createTable and Properties.
 */
@NBSInstrumented
public class CancelReasonEntityDao extends AbstractDao<CancelReasonEntity, Long> {

    public static final String TABLENAME = "CANCEL_REASON_ENTITY";

    @Override
    protected void bindValues(SQLiteStatement paramSQLiteStatement, CancelReasonEntity paramObject) {
        this.bindStatement(paramSQLiteStatement, paramObject);
    }

    @Override
    protected void bindValues(DatabaseStatement paramDatabaseStatement, CancelReasonEntity paramObject) {
        this.bindStatement(paramDatabaseStatement, paramObject);
    }

    @Override
    public Long getKey(CancelReasonEntity paramObject) {
        return this.keyOf(paramObject);
    }

    @Override
    public boolean hasKey(CancelReasonEntity paramObject) {
        return this.hasKeyValue(paramObject);
    }

    @Override
    public CancelReasonEntity readEntity(Cursor paramCursor, int paramInt) {
        return this.readRow(paramCursor, paramInt);
    }

    @Override
    public void readEntity(Cursor paramCursor, CancelReasonEntity paramObject, int paramInt) {
        this.readRowInto(paramCursor, paramObject, paramInt);
    }

    @Override
    public Long readKey(Cursor paramCursor, int paramInt) {
        return this.readKeyColumn(paramCursor, paramInt);
    }

    @Override
    protected Long updateKeyAfterInsert(CancelReasonEntity paramObject, long paramLong) {
        return this.updateKey(paramObject, paramLong);
    }

    public CancelReasonEntityDao(DaoConfig paramDaoConfig, AppDaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
    }

    /**
     * Passing true adds IF NOT EXISTS so an existing table is left alone instead of raising an
     * error.
     */
    public static void createTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "CREATE TABLE " + (paramBoolean ? "IF NOT EXISTS " : "") +
                "\"CANCEL_REASON_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"REASON_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // SQLiteDatabase instances are routed through the NBS wrapper; any other Database
        // implementation executes the SQL itself.
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Passing true adds IF EXISTS so the call succeeds even when the table was never created.
     */
    public static void dropTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "DROP TABLE " + (paramBoolean ? "IF EXISTS " : "") +
                "\"CANCEL_REASON_ENTITY\"";
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Bindings are cleared because the compiled statement is reused and skipped nulls would keep
     * stale values.
     */
    protected final void bindStatement(DatabaseStatement paramDatabaseStatement, CancelReasonEntity paramCancelReasonEntity) {
        paramDatabaseStatement.clearBindings();
        Long id = paramCancelReasonEntity.getId();
        // Leaving the id unbound stores NULL, which makes AUTOINCREMENT generate the key.
        if (id != null) {
            paramDatabaseStatement.bindLong(1, id);
        }
        String str = paramCancelReasonEntity.getReasonJson();
        if (str != null) {
            paramDatabaseStatement.bindString(2, str);
        }
        paramDatabaseStatement.bindLong(3, paramCancelReasonEntity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement paramSQLiteStatement, CancelReasonEntity paramCancelReasonEntity) {
        paramSQLiteStatement.clearBindings();
        Long id = paramCancelReasonEntity.getId();
        if (id != null) {
            paramSQLiteStatement.bindLong(1, id.longValue());
        }
        String str = paramCancelReasonEntity.getReasonJson();
        if (str != null) {
            paramSQLiteStatement.bindString(2, str);
        }
        paramSQLiteStatement.bindLong(3, paramCancelReasonEntity.getUpdateTime());
    }

    public Long readKeyColumn(Cursor paramCursor, int paramInt) {
        // Key sits at the row offset; with offset 0 it is the first cursor column.
        return (paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)));
    }

    public CancelReasonEntity readRow(Cursor paramCursor, int paramInt) {
        // Argument order matches the three-argument constructor: id, reason JSON, update time.
        return new CancelReasonEntity(
                paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)),
                paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1),
                paramCursor.getLong(paramInt + 2)
        );
    }

    public void readRowInto(Cursor paramCursor, CancelReasonEntity paramCancelReasonEntity, int paramInt) {
        paramCancelReasonEntity.setId(paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)));
        paramCancelReasonEntity.setReasonJson(paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1));
        paramCancelReasonEntity.setUpdateTime(paramCursor.getLong(paramInt + 2));
    }

    /**
     * Copies the generated rowid into the entity so it can later be updated or deleted by key.
     */
    protected final Long updateKey(CancelReasonEntity paramCancelReasonEntity, long paramLong) {
        paramCancelReasonEntity.setId(Long.valueOf(paramLong));
        return Long.valueOf(paramLong);
    }

    public Long keyOf(CancelReasonEntity paramCancelReasonEntity) {
        return (paramCancelReasonEntity != null ? paramCancelReasonEntity.getId() : null);
    }

    /**
     * Dereferences the entity, so a null argument throws rather than returning false.
     */
    public boolean hasKeyValue(CancelReasonEntity paramCancelReasonEntity) {
        return (paramCancelReasonEntity.getId() != null);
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
