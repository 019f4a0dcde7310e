package com.renrenia.czg.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renrenia.czg.database.entity.RefundReasonEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RefundReasonEntity to REFUND_REASON_ENTITY using a text primary key, so keys come from the
 * caller, not SQLite.
 */
@NBSInstrumented
public class RefundReasonEntityDao extends AbstractDao<RefundReasonEntity, String> {

    public static final String TABLENAME = "REFUND_REASON_ENTITY";

    @Override
    protected void bindValues(SQLiteStatement paramSQLiteStatement, RefundReasonEntity paramObject) {
        this.bindStatement(paramSQLiteStatement, paramObject);
    }

    @Override
    protected void bindValues(DatabaseStatement paramDatabaseStatement, RefundReasonEntity paramObject) {
        this.bindStatement(paramDatabaseStatement, paramObject);
    }

    @Override
    public String getKey(RefundReasonEntity paramObject) {
        return this.keyOf(paramObject);
    }

    @Override
    public boolean hasKey(RefundReasonEntity paramObject) {
        return this.hasKeyValue(paramObject);
    }

    @Override
    public RefundReasonEntity readEntity(Cursor paramCursor, int paramInt) {
        return this.readRow(paramCursor, paramInt);
    }

    @Override
    public void readEntity(Cursor paramCursor, RefundReasonEntity paramObject, int paramInt) {
        this.readRowInto(paramCursor, paramObject, paramInt);
    }

    @Override
    public String readKey(Cursor paramCursor, int paramInt) {
        return this.readKeyColumn(paramCursor, paramInt);
    }

    @Override
    protected String updateKeyAfterInsert(RefundReasonEntity paramObject, long paramLong) {
        return this.updateKey(paramObject, paramLong);
    }

    public RefundReasonEntityDao(DaoConfig paramDaoConfig, AppDaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
    }

    /**
     * The ID column is TEXT PRIMARY KEY NOT NULL, so inserting an entity with a null id fails.
     */
    public static void createTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "CREATE TABLE " + (paramBoolean ? "IF NOT EXISTS " : "") +
                "\"REFUND_REASON_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"REASON_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // SQLiteDatabase goes through the NBS wrapper; other Database types execute the SQL
        // directly.
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Passing true adds IF EXISTS so dropping a missing table is not an error.
     */
    public static void dropTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "DROP TABLE " + (paramBoolean ? "IF EXISTS " : "") +
                "\"REFUND_REASON_ENTITY\"";
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Clearing is required since the statement is reused; a null id or JSON would otherwise carry
     * over from the last row.
     */
    protected final void bindStatement(DatabaseStatement paramDatabaseStatement, RefundReasonEntity paramRefundReasonEntity) {
        paramDatabaseStatement.clearBindings();
        String str = paramRefundReasonEntity.getId();
        // A null id leaves position 1 unbound, which the NOT NULL key constraint then rejects.
        if (str != null) {
            paramDatabaseStatement.bindString(1, str);
        }
        str = paramRefundReasonEntity.getReasonJson();
        if (str != null) {
            paramDatabaseStatement.bindString(2, str);
        }
        paramDatabaseStatement.bindLong(3, paramRefundReasonEntity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement paramSQLiteStatement, RefundReasonEntity paramRefundReasonEntity) {
        paramSQLiteStatement.clearBindings();
        String str = paramRefundReasonEntity.getId();
        if (str != null) {
            paramSQLiteStatement.bindString(1, str);
        }
        str = paramRefundReasonEntity.getReasonJson();
        if (str != null) {
            paramSQLiteStatement.bindString(2, str);
        }
        paramSQLiteStatement.bindLong(3, paramRefundReasonEntity.getUpdateTime());
    }

    public String readKeyColumn(Cursor paramCursor, int paramInt) {
        // Reads the text key at the row offset, returning null when that column is NULL.
        return (paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0));
    }

    public RefundReasonEntity readRow(Cursor paramCursor, int paramInt) {
        return new RefundReasonEntity(
                paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0),
                paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1),
                paramCursor.getLong(paramInt + 2));
    }

    public void readRowInto(Cursor paramCursor, RefundReasonEntity paramRefundReasonEntity, int paramInt) {
        paramRefundReasonEntity.setId(paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0));
        paramRefundReasonEntity.setReasonJson(paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1));
        paramRefundReasonEntity.setUpdateTime(paramCursor.getLong(paramInt + 2));
    }

    /**
     * The rowid is ignored because the key is the caller's string, which insert does not change.
     */
    protected final String updateKey(RefundReasonEntity paramRefundReasonEntity, long paramLong) {
        return paramRefundReasonEntity.getId();
    }

    public String keyOf(RefundReasonEntity paramRefundReasonEntity) {
        return (paramRefundReasonEntity != null ? paramRefundReasonEntity.getId() : null);
    }

    /**
     * Throws on a null entity; keyOf instead returns null for one.
     */
    public boolean hasKeyValue(RefundReasonEntity paramRefundReasonEntity) {
        return (paramRefundReasonEntity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property reasonJson = new Property(1, String.class, "reasonJson", false, "REASON_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
