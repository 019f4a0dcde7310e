/*
 * Maps ApiVersionEntity objects to rows of the API_VERSION_ENTITY table for the greenDAO base
 * class, most of whose overridden hooks delegate to a helper below. Writes go through
 * bindStatement, filling parameters 1 to 3 in column order; reads go through readRow or
 * readRowInto, taking columns offset to offset+2. After an insert, updateKey copies the SQLite row
 * id back into the entity.
 */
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

@NBSInstrumented
public class ApiVersionEntityDao extends AbstractDao<ApiVersionEntity, Long> {

    public static final String TABLENAME = "API_VERSION_ENTITY";

    /**
     * Both overloads bind identically, so it does not matter which statement type the base class
     * passes.
     */
    @Override
    protected void bindValues(SQLiteStatement statement, ApiVersionEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement statement, ApiVersionEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    public Long getKey(ApiVersionEntity entity) {
        return this.keyOf(entity);
    }

    @Override
    public boolean hasKey(ApiVersionEntity entity) {
        return this.hasKeyValue(entity);
    }

    @Override
    public ApiVersionEntity readEntity(Cursor cursor, int offset) {
        return this.readRow(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, ApiVersionEntity entity, int offset) {
        this.readRowInto(cursor, entity, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return this.readKeyColumn(cursor, offset);
    }

    /**
     * The base class calls this after an insert with the new row id and uses the result as the
     * entity's key.
     */
    @Override
    protected Long updateKeyAfterInsert(ApiVersionEntity entity, long rowId) {
        return this.updateKey(entity, rowId);
    }

    public ApiVersionEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so it does nothing
     * when the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") +
                "\"API_VERSION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"API_VERSION_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // The Object cast is needed because SQLiteDatabase is final and does not implement
        // Database, so a direct instanceof would not compile.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") +
                "\"API_VERSION_ENTITY\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Clearing first matters because a statement may be reused; otherwise a null field would keep
     * the previous entity's value instead of becoming NULL.
     */
    protected final void bindStatement(DatabaseStatement statement, ApiVersionEntity entity) {
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh _id from the AUTOINCREMENT
        // key.
        if (id != null) {
            statement.bindLong(1, id);
        }
        String str = entity.getApiVersionJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement statement, ApiVersionEntity entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String str = entity.getApiVersionJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    /**
     * offset is this entity's first column in the cursor row; a NULL _id gives null rather than 0.
     */
    public Long readKeyColumn(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    }

    /**
     * With offset 3, for example, _id comes from column 3, API_VERSION_JSON from 4 and UPDATE_TIME
     * from 5.
     */
    public ApiVersionEntity readRow(Cursor cursor, int offset) {
        return new ApiVersionEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2));
    }

    public void readRowInto(Cursor cursor, ApiVersionEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setApiVersionJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
    }

    /**
     * If SQLite numbers the new row 7, the entity's id becomes 7 and 7 is returned as its key.
     */
    protected final Long updateKey(ApiVersionEntity entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    public Long keyOf(ApiVersionEntity entity) {
        return (entity != null ? entity.getId() : null);
    }

    /**
     * Unlike keyOf, this expects a non-null entity.
     */
    public boolean hasKeyValue(ApiVersionEntity entity) {
        return (entity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 2 match readRow's column offsets and, plus one, bindStatement's parameter
     * indexes.
     */
    public static class Properties {

        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property apiVersionJson = new Property(1, String.class, "apiVersionJson", false, "API_VERSION_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
