package com.renrenia.czg.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renrenia.czg.database.entity.SendComEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SendComEntity to SEND_COM_ENTITY with a caller-supplied text key in column 0.
 */
@NBSInstrumented
public class SendComEntityDao extends AbstractDao<SendComEntity, String> {

    public static final String TABLENAME = "SEND_COM_ENTITY";

    @Override
    protected void bindValues(SQLiteStatement paramSQLiteStatement, SendComEntity paramObject) {
        this.bindStatement(paramSQLiteStatement, paramObject);
    }

    @Override
    protected void bindValues(DatabaseStatement paramDatabaseStatement, SendComEntity paramObject) {
        this.bindStatement(paramDatabaseStatement, paramObject);
    }

    @Override
    public String getKey(SendComEntity paramObject) {
        return this.keyOf(paramObject);
    }

    @Override
    public boolean hasKey(SendComEntity paramObject) {
        return this.hasKeyValue(paramObject);
    }

    @Override
    public SendComEntity readEntity(Cursor paramCursor, int paramInt) {
        return this.readRow(paramCursor, paramInt);
    }

    @Override
    public void readEntity(Cursor paramCursor, SendComEntity paramObject, int paramInt) {
        this.readRowInto(paramCursor, paramObject, paramInt);
    }

    @Override
    public String readKey(Cursor paramCursor, int paramInt) {
        return this.readKeyColumn(paramCursor, paramInt);
    }

    @Override
    protected String updateKeyAfterInsert(SendComEntity paramObject, long paramLong) {
        return this.updateKey(paramObject, paramLong);
    }

    public SendComEntityDao(DaoConfig paramDaoConfig, AppDaoSession paramDaoSession) {
        super(paramDaoConfig, paramDaoSession);
    }

    /**
     * ID is TEXT PRIMARY KEY NOT NULL, so every insert needs a non-null id set beforehand.
     */
    public static void createTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "CREATE TABLE " + (paramBoolean ? "IF NOT EXISTS " : "") +
                "\"SEND_COM_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"COMPANY_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // SQLiteDatabase statements pass through the NBS wrapper; other Database types run them
        // directly.
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Passing true adds IF EXISTS so the drop succeeds when the table is absent.
     */
    public static void dropTable(Database paramDatabase, boolean paramBoolean) {
        String sql = "DROP TABLE " + (paramBoolean ? "IF EXISTS " : "") +
                "\"SEND_COM_ENTITY\"";
        if (!((Object) paramDatabase instanceof SQLiteDatabase)) {
            paramDatabase.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) paramDatabase, sql);
        }
    }

    /**
     * Clearing prevents a value bound for the previous row from surviving when this row's field is
     * null.
     */
    protected final void bindStatement(DatabaseStatement paramDatabaseStatement, SendComEntity paramSendComEntity) {
        paramDatabaseStatement.clearBindings();
        String str = paramSendComEntity.getId();
        if (str != null) {
            paramDatabaseStatement.bindString(1, str);
        }
        str = paramSendComEntity.getCompanyJson();
        if (str != null) {
            paramDatabaseStatement.bindString(2, str);
        }
        paramDatabaseStatement.bindLong(3, paramSendComEntity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement paramSQLiteStatement, SendComEntity paramSendComEntity) {
        paramSQLiteStatement.clearBindings();
        String str = paramSendComEntity.getId();
        if (str != null) {
            paramSQLiteStatement.bindString(1, str);
        }
        str = paramSendComEntity.getCompanyJson();
        if (str != null) {
            paramSQLiteStatement.bindString(2, str);
        }
        paramSQLiteStatement.bindLong(3, paramSendComEntity.getUpdateTime());
    }

    public String readKeyColumn(Cursor paramCursor, int paramInt) {
        // Reads the text key at the given row offset; NULL maps to null.
        return (paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0));
    }

    public SendComEntity readRow(Cursor paramCursor, int paramInt) {
        return new SendComEntity(
                paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0),
                paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1),
                paramCursor.getLong(paramInt + 2));
    }

    public void readRowInto(Cursor paramCursor, SendComEntity paramSendComEntity, int paramInt) {
        paramSendComEntity.setId(paramCursor.isNull(paramInt + 0) ? null : paramCursor.getString(paramInt + 0));
        paramSendComEntity.setCompanyJson(paramCursor.isNull(paramInt + 1) ? null : paramCursor.getString(paramInt + 1));
        paramSendComEntity.setUpdateTime(paramCursor.getLong(paramInt + 2));
    }

    /**
     * SQLite's rowid is discarded since the string id already identifies the row.
     */
    protected final String updateKey(SendComEntity paramSendComEntity, long paramLong) {
        return paramSendComEntity.getId();
    }

    public String keyOf(SendComEntity paramSendComEntity) {
        return (paramSendComEntity != null ? paramSendComEntity.getId() : null);
    }

    /**
     * Throws when the entity itself is null, unlike keyOf.
     */
    public boolean hasKeyValue(SendComEntity paramSendComEntity) {
        return (paramSendComEntity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property companyJson = new Property(1, String.class, "companyJson", false, "COMPANY_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
