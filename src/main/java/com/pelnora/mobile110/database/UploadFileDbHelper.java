/*
 * Opens the shared "mobile110.db" file at version 1 and ensures its upload_file_parameter table
 * exists, keyed by id with an is_upload flag and a text content column.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

class UploadFileDbHelper extends SQLiteOpenHelper {

    private final String createTableSql =
            "CREATE TABLE IF NOT EXISTS %1$s (%2$s varchar(20), %3$s varchar(4), %4$s TEXT, PRIMARY KEY(%5$S));";
    private final String dropTableSql = "DROP TABLE IF EXISTS upload_file_parameter;";

    public UploadFileDbHelper(Context context) {
        super(context, "mobile110.db", null, 1);
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Called directly because SQLiteOpenHelper skips onCreate when the file already
            // exists, as it does if TrackHistoryDbHelper opened it first. CREATE TABLE IF NOT
            // EXISTS keeps a repeat call harmless.
            onCreate(db);
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(String.format(createTableSql, "upload_file_parameter", "id", "is_upload", "content", "id"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
