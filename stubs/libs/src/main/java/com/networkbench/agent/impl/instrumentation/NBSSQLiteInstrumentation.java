// Stand-in for the NetworkBench / Tingyun APM agent (com.networkbench): NBSSQLiteInstrumentation; passes on to SQLiteDatabase.
package com.networkbench.agent.impl.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
