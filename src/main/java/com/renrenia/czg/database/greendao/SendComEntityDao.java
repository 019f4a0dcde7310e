/*
 * Maps SendComEntity objects to rows of the SEND_COM_ENTITY table, keyed by the entity's own
 * String id, with a nullable COMPANY_JSON text column and a required UPDATE_TIME. The greenDAO
 * base class calls the overridden hooks; most forward to bindStatement for writes, readRow or
 * readRowInto for loads, and updateKey after inserts, which returns the existing id since no key
 * is generated.
 */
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

@NBSInstrumented
public class SendComEntityDao extends AbstractDao<SendComEntity, String> {

    public static final String TABLENAME = "SEND_COM_ENTITY";

    @Override
    protected void bindValues(SQLiteStatement statement, SendComEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement statement, SendComEntity entity) {
        this.bindStatement(statement, entity);
    }

    /**
     * Null-safe through keyOf: a null entity yields a null key.
     */
    @Override
    public String getKey(SendComEntity entity) {
        return this.keyOf(entity);
    }

    @Override
    public boolean hasKey(SendComEntity entity) {
        return this.hasKeyValue(entity);
    }

    @Override
    public SendComEntity readEntity(Cursor cursor, int offset) {
        return this.readRow(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, SendComEntity entity, int offset) {
        this.readRowInto(cursor, entity, offset);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return this.readKeyColumn(cursor, offset);
    }

    /**
     * Returns the entity's id unchanged; rowId plays no part for a TEXT key.
     */
    @Override
    protected String updateKeyAfterInsert(SendComEntity entity, long rowId) {
        return this.updateKey(entity, rowId);
    }

    public SendComEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The three columns are created in the order that bindStatement and readRow index them;
     * reordering one side alone would misplace every value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") +
                "\"SEND_COM_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"COMPANY_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // The cast through Object is required for instanceof to compile, as SQLiteDatabase is
        // final and does not implement Database.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * With ifExists false, dropping a table that does not exist raises an error from execSQL.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") +
                "\"SEND_COM_ENTITY\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    protected final void bindStatement(DatabaseStatement statement, SendComEntity entity) {
        // A reused statement could still hold the last entity's parameters; clearing them makes
        // each skipped null below bind as NULL.
        statement.clearBindings();
        String str = entity.getId();
        if (str != null) {
            statement.bindString(1, str);
        }
        // The same local is reused for the company JSON; a null value is left unbound and stored
        // as NULL.
        str = entity.getCompanyJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement statement, SendComEntity entity) {
        statement.clearBindings();
        String str = entity.getId();
        if (str != null) {
            statement.bindString(1, str);
        }
        str = entity.getCompanyJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    /**
     * Returns the text in the key column at offset, or null when that column is NULL.
     */
    public String readKeyColumn(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    public SendComEntity readRow(Cursor cursor, int offset) {
        return new SendComEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2));
    }

    /**
     * Refreshes an existing object in place; a NULL COMPANY_JSON sets the field to null, while
     * UPDATE_TIME is read directly since the column is NOT NULL.
     */
    public void readRowInto(Cursor cursor, SendComEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanyJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
    }

    protected final String updateKey(SendComEntity entity, long rowId) {
        return entity.getId();
    }

    public String keyOf(SendComEntity entity) {
        return (entity != null ? entity.getId() : null);
    }

    /**
     * Expects a non-null entity, unlike keyOf; an entity without an id reports false.
     */
    public boolean hasKeyValue(SendComEntity entity) {
        return (entity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        /**
         * ID is the primary key column name, matching CREATE TABLE.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property companyJson = new Property(1, String.class, "companyJson", false, "COMPANY_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
