package com.renrenia.czg.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renrenia.czg.database.entity.ApiVersionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ApiVersionEntity to API_VERSION_ENTITY; column positions 0, 1, 2 here must stay in step
 * with createTable and Properties.
 */
@NBSInstrumented
public class ApiVersionEntityDao extends AbstractDao<ApiVersionEntity, Long> {

    public static final String TABLENAME = "API_VERSION_ENTITY";

    @Override
    protected void bindValues(SQLiteStatement paramSQLiteStatement, ApiVersionEntity paramObject) {
        this.bindStatement(paramSQLiteStatement, paramObject);
    }

    @Override
    protected void bindValues(DatabaseStatement paramDatabaseStatement, ApiVersionEntity paramObject) {
        this.bindStatement(paramDatabaseStatement, paramObject);
    }

    @Override
    public Long getKey(ApiVersionEntity paramObject) {
        return this.keyOf(paramObject);
    }

    @Override
    public boolean hasKey(ApiVersionEntity paramObject) {
        return this.hasKeyValue(paramObject);
    }

    @Override
    public ApiVersionEntity readEntity(Cursor paramCursor, int paramInt) {
        return this.readRow(paramCursor, paramInt);
    }

    @Override
    public void readEntity(Cursor paramCursor, ApiVersionEntity paramObject, int paramInt) {
        this.readRowInto(paramCursor, paramObject, paramInt);
    }

    @Override
    public Long readKey(Cursor paramCursor, int paramInt) {
        return this.readKeyColumn(paramCursor, paramInt);
    }

    @Override
    protected Long updateKeyAfterInsert(ApiVersionEntity paramObject, long paramLong) {
        return this.updateKey(paramObject, paramLong);
    }

    public ApiVersionEntityDao(DaoConfig paramDaoConfig, AppDaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
    }

    /**
     * Passing true adds IF NOT EXISTS so repeated calls on an existing schema do not fail.
     */
    public static void createTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "CREATE TABLE " + (paramBoolean ? "IF NOT EXISTS " : "") +
                "\"API_VERSION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"API_VERSION_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // Plain SQLiteDatabase instances go through the NBS wrapper so the statement is recorded;
        // any other Database runs it directly.
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Passing true adds IF EXISTS so dropping a table that is absent does not throw.
     */
    public static void dropTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "DROP TABLE " + (paramBoolean ? "IF EXISTS " : "") +
                "\"API_VERSION_ENTITY\"";
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Clearing first matters because the statement is reused; a skipped null field would otherwise
     * keep the previous row's value.
     */
    protected final void bindStatement(DatabaseStatement paramDatabaseStatement, ApiVersionEntity paramApiVersionEntity) {
        paramDatabaseStatement.clearBindings();
        Long id = paramApiVersionEntity.getId();
        // With no id bound, the column is NULL and AUTOINCREMENT picks the next key.
        if (id != null) {
            paramDatabaseStatement.bindLong(1, id);
        }
        String str = paramApiVersionEntity.getApiVersionJson();
        if (str != null) {
            paramDatabaseStatement.bindString(2, str);
        }
        paramDatabaseStatement.bindLong(3, paramApiVersionEntity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement paramSQLiteStatement, ApiVersionEntity paramApiVersionEntity) {
        paramSQLiteStatement.clearBindings();
        Long id = paramApiVersionEntity.getId();
        if (id != null) {
            paramSQLiteStatement.bindLong(1, id.longValue());
        }
        String str = paramApiVersionEntity.getApiVersionJson();
        if (str != null) {
            paramSQLiteStatement.bindString(2, str);
        }
        paramSQLiteStatement.bindLong(3, paramApiVersionEntity.getUpdateTime());
    }

    public Long readKeyColumn(Cursor paramCursor, int paramInt) {
        // The offset lets the row start mid-cursor, as in joins; offset 3 reads the key from
        // column 3.
        return (paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)));
    }

    public ApiVersionEntity readRow(Cursor paramCursor, int paramInt) {
        return new ApiVersionEntity(
                paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)),
                paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1),
                paramCursor.getLong(paramInt + 2));
    }

    public void readRowInto(Cursor paramCursor, ApiVersionEntity paramApiVersionEntity, int paramInt) {
        paramApiVersionEntity.setId(paramCursor.isNull(paramInt + 0) ? null : Long.valueOf(paramCursor.getLong(paramInt + 0)));
        paramApiVersionEntity.setApiVersionJson(paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1));
        paramApiVersionEntity.setUpdateTime(paramCursor.getLong(paramInt + 2));
    }

    /**
     * Stores the rowid SQLite returned so later updates and deletes find this row.
     */
    protected final Long updateKey(ApiVersionEntity paramApiVersionEntity, long paramLong) {
        paramApiVersionEntity.setId(Long.valueOf(paramLong));
        return Long.valueOf(paramLong);
    }

    public Long keyOf(ApiVersionEntity paramApiVersionEntity) {
        return (paramApiVersionEntity != null ? paramApiVersionEntity.getId() : null);
    }

    /**
     * Throws on a null entity, unlike keyOf, which returns null for one.
     */
    public boolean hasKeyValue(ApiVersionEntity paramApiVersionEntity) {
        return (paramApiVersionEntity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property apiVersionJson = new Property(1, String.class, "apiVersionJson", false, "API_VERSION_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
