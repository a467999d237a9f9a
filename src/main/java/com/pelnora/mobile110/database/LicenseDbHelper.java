/*
 * Opens version 1 of mobile110.db, the same file CommonStringDbHelper uses, and makes sure the
 * license_history table exists with qid as its primary key.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

class LicenseDbHelper extends SQLiteOpenHelper {

    public LicenseDbHelper(Context context) {
        super(context, "mobile110.db", null, 1);
        try {
            // Runs onCreate on every construction because a file already created at version 1 by
            // the other helper would never trigger it. IF NOT EXISTS makes the repeat a no-op.
            onCreate(this.getWritableDatabase());
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = String.format(createTableSql, "license_history", "qid", "name", "left_score", "update_time", "qid");
        db.execSQL(sql);
    }

    /**
     * Creates the columns qid, name, left_score and update_time, all as varchar; the last
     * placeholder repeats qid for the primary key.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS %1$s (" +
            "%2$s varchar(20)," +
            " %3$s varchar(50)," +
            " %4$s varchar(10)," +
            "%5$s varchar(20)," +
            " PRIMARY KEY(%6$S));";
    private final String dropTableSql = "DROP TABLE IF EXISTS license_history;";

    /**
     * Does nothing, so a version change leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }
}
