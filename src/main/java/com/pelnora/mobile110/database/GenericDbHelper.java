/*
 * Builds and upgrades a SQLite database entirely from asset scripts named after the database. A
 * new database runs <name>.sql. An upgrade from version a to version b runs <name>_<i>_update.sql
 * for each i from a+1 up to b in order; for example, going from 1 to 3 runs _2_update and then
 * _3_update.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnora.util.AppLogger;

public class GenericDbHelper extends SQLiteOpenHelper {

    private String scriptPrefix;

    public GenericDbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
        scriptPrefix = dbName;

        // Opening the database in the constructor makes onCreate or onUpgrade run at construction
        // time, on the calling thread.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DbUtils.executeSqlScript(db, scriptPrefix);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLogger.logDebug("GenericDBHelper", "on upgrade...");
        // Starts at oldVersion + 1 because the script for oldVersion itself has already been
        // applied.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            String scriptName = String.format("%s_%d_update", scriptPrefix, i);
            AppLogger.logDebug("GenericDBHelper", "on upgrade..." + scriptName);
            DbUtils.executeSqlScript(db, scriptName);
        }
    }
}
