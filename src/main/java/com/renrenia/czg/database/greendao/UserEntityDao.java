/*
 * Maps KeyValueEntity objects to rows of USER_ENTITY: the entity key goes to a text primary key,
 * the value to USER_JSON, and the update time to a numeric column. Binding writes the fields to
 * slots 1 to 3 in column order, and the cursor readers read the same order from an offset. The
 * Properties ordinals, the CREATE statement, both bind overloads and both readers must therefore
 * change together. Table statements go through the instrumentation wrapper when the database
 * object is a platform SQLiteDatabase, and straight to execSQL otherwise.
 */
package com.renrenia.czg.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renrenia.czg.database.entity.KeyValueEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY".
*/
@NBSInstrumented
public class UserEntityDao extends AbstractDao<KeyValueEntity, String> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity KeyValueEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the bind and read offsets;
         * only Id carries the primary key flag.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserJson = new Property(1, String.class, "userJson", false, "USER_JSON");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public UserEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS the statement does nothing on an existing table; without it, creating
        // over an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_JSON\" TEXT," + // 1: userJson
                "\"UPDATE_TIME\" INTEGER NOT NULL );"; // 2: updateTime
        // The (Object) casts let the instanceof test against the platform class compile. Any other
        // Database implementation runs the SQL directly.
        if((Object) db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,sql);
        }else{
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        if((Object) db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }else{
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValueEntity entity) {
        // Clearing first matters because a null key or value skips its bind. Without the clear, a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String id = entity.getKey();
        if (id != null) {
            // A null key leaves slot 1 unbound, so it is NULL, which the NOT NULL primary key
            // rejects.
            stmt.bindString(1, id);
        }
 
        String userJson = entity.getValue();
        if (userJson != null) {
            stmt.bindString(2, userJson);
        }
        // updateTime is a primitive long, so slot 3 is bound on every call.
        stmt.bindLong(3, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValueEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();
 
        String id = entity.getKey();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userJson = entity.getValue();
        if (userJson != null) {
            stmt.bindString(2, userJson);
        }
        stmt.bindLong(3, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column. It is nonzero when these columns
        // follow others in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyValueEntity readEntity(Cursor cursor, int offset) {
        KeyValueEntity entity = new KeyValueEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJson
            cursor.getLong(offset + 2) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyValueEntity entity, int offset) {
        // Fills an existing object in place, using the same column order as the constructing
        // reader.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(KeyValueEntity entity, long rowId) {
        // The row id is ignored: the key is the string the caller set, not a generated number.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KeyValueEntity entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operate on these entities.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(KeyValueEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so the argument must be non-null.
        return entity.getKey() != null;
    }

}
