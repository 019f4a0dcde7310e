/*
 * Maps RefundReasonEntity objects to rows of the REFUND_REASON_ENTITY table, whose primary key is
 * the entity's own String id rather than a generated number. Writes bind id, REASON_JSON and
 * UPDATE_TIME as parameters 1 to 3; reads take the same three columns from offset onward. Because
 * the key is supplied by the caller, updateKey ignores the SQLite row id and just returns the id
 * already on the entity.
 */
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

@NBSInstrumented
public class RefundReasonEntityDao extends AbstractDao<RefundReasonEntity, String> {

    public static final String TABLENAME = "REFUND_REASON_ENTITY";

    /**
     * Both overloads give the same bindings, whichever statement type the base class uses.
     */
    @Override
    protected void bindValues(SQLiteStatement statement, RefundReasonEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement statement, RefundReasonEntity entity) {
        this.bindStatement(statement, entity);
    }

    @Override
    public String getKey(RefundReasonEntity entity) {
        return this.keyOf(entity);
    }

    @Override
    public boolean hasKey(RefundReasonEntity entity) {
        return this.hasKeyValue(entity);
    }

    @Override
    public RefundReasonEntity readEntity(Cursor cursor, int offset) {
        return this.readRow(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, RefundReasonEntity entity, int offset) {
        this.readRowInto(cursor, entity, offset);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return this.readKeyColumn(cursor, offset);
    }

    /**
     * For this table the key does not depend on rowId; see updateKey.
     */
    @Override
    protected String updateKeyAfterInsert(RefundReasonEntity entity, long rowId) {
        return this.updateKey(entity, rowId);
    }

    public RefundReasonEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ID is TEXT PRIMARY KEY NOT NULL, so every row needs a non-null id supplied by the code;
     * nothing is generated.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") +
                "\"REFUND_REASON_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"REASON_JSON\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );";
        // The Object cast lets the instanceof compile, since SQLiteDatabase is final and not a
        // Database; matching databases go through NBSSQLiteInstrumentation.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") +
                "\"REFUND_REASON_ENTITY\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    protected final void bindStatement(DatabaseStatement statement, RefundReasonEntity entity) {
        // Clearing makes a skipped field bind NULL instead of a value from the statement's
        // previous use.
        statement.clearBindings();
        String str = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects, so set the id
        // before inserting.
        if (str != null) {
            statement.bindString(1, str);
        }
        str = entity.getReasonJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        // The primitive updateTime is always bound; an entity never given one stores 0.
        statement.bindLong(3, entity.getUpdateTime());
    }

    protected final void bindStatement(SQLiteStatement statement, RefundReasonEntity entity) {
        statement.clearBindings();
        String str = entity.getId();
        if (str != null) {
            statement.bindString(1, str);
        }
        str = entity.getReasonJson();
        if (str != null) {
            statement.bindString(2, str);
        }
        statement.bindLong(3, entity.getUpdateTime());
    }

    /**
     * Reads the key as text from the first column at offset; NULL gives null.
     */
    public String readKeyColumn(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * Column order offset, offset+1, offset+2 must match the CREATE TABLE order and the Properties
     * ordinals.
     */
    public RefundReasonEntity readRow(Cursor cursor, int offset) {
        return new RefundReasonEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2));
    }

    public void readRowInto(Cursor cursor, RefundReasonEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setReasonJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
    }

    /**
     * rowId is ignored: inserting an entity with id r1 returns r1 whatever row id SQLite used.
     */
    protected final String updateKey(RefundReasonEntity entity, long rowId) {
        return entity.getId();
    }

    public String keyOf(RefundReasonEntity entity) {
        return (entity != null ? entity.getId() : null);
    }

    /**
     * Unlike keyOf, this expects a non-null entity.
     */
    public boolean hasKeyValue(RefundReasonEntity entity) {
        return (entity.getId() != null);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        /**
         * The primary key flag is true here and the column name is ID, not _id.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property reasonJson = new Property(1, String.class, "reasonJson", false, "REASON_JSON");
        public final static Property updateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
