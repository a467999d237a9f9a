/*
 * Opens version 1 of mobile110.db and makes sure the common_string_db table exists, with id as its
 * primary key.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

class CommonStringDbHelper extends SQLiteOpenHelper {

    public CommonStringDbHelper(Context context) {
        super(context, "mobile110.db", null, 1);
        try {
            // Runs onCreate on every construction, not just when the file is new. That way the
            // table is created even if mobile110.db already exists at version 1 from
            // LicenseDbHelper. IF NOT EXISTS turns repeat runs into no-ops.
            onCreate(this.getWritableDatabase());
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = String.format(createTableSql, "common_string_db", "id", "latest_time", "content", "id");
        db.execSQL(sql);
    }

    /**
     * The placeholders are, in order: table name, key column, time column, content column, and the
     * key column again for the primary key.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS %1$s (%2$s varchar(20), %3$s varchar(10), %4$s TEXT, PRIMARY KEY(%5$S));";
    private final String dropTableSql = "DROP TABLE IF EXISTS common_string_db;";

    /**
     * Does nothing, so a version change leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }
}
