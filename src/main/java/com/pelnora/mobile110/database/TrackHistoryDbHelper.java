/*
 * Opens the shared "mobile110.db" file at version 1 and ensures its track_history_time table
 * exists, keyed by a text id with two long time columns.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

class TrackHistoryDbHelper extends SQLiteOpenHelper {

    private final String createTableSql =
            "CREATE TABLE IF NOT EXISTS %1$s (%2$s varchar(10), %3$s long, %4$s long, PRIMARY KEY(%5$S));";
    private final String dropTableSql = "DROP TABLE IF EXISTS track_history_time;";

    public TrackHistoryDbHelper(Context context) {
        super(context, "mobile110.db", null, 1);
        try {
            SQLiteDatabase db = getWritableDatabase();
            // SQLiteOpenHelper runs onCreate only for a new file, and UploadFileDbHelper opens the
            // same file, so this call creates the table even if that helper created the file
            // first. IF NOT EXISTS keeps a repeat call harmless.
            onCreate(db);
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(String.format(createTableSql, "track_history_time", "id", "info_time", "line_time", "id"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
