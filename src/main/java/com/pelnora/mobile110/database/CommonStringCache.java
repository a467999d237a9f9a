/*
 * Stores strings by key in the common_string_db table of mobile110.db; each row holds an id, its
 * content and the save time in milliseconds, stored as text. Because id is the primary key, a save
 * replaces any earlier row for that id, so each key holds at most one value. WalkCarHistory
 * objects are stored as Gson JSON under fixed keys for the car destination and the night-walk
 * destination, and are parsed back on read. The shared instance uses the application context, but
 * the public constructor also lets callers create separate instances on the same file.
 */
package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.CommonDBModel;
import com.pelnora.mobile110.model.WalkCarHistory;

public class CommonStringCache {

    private CommonStringDbHelper dbHelper;
    private Context context;

    private static final String tag = CommonStringCache.class.getSimpleName();

    public CommonStringCache(Context context) {
        this.context = context;
        dbHelper = new CommonStringDbHelper(context);
    }

    private static volatile CommonStringCache instance;

    public static CommonStringCache getInstance() {
        if (instance == null) {
            synchronized (CommonStringCache.class) {
                if (instance == null) {
                    instance = new CommonStringCache(PelnoRaApp.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Ignores models whose id is null or empty. Otherwise the row is inserted, or replaced when
     * that id already exists. Errors are logged and swallowed.
     */
    private void saveModel(CommonDBModel dbModel) {
        if (dbModel == null || TextUtils.isEmpty(dbModel.id)) {
            return;
        }
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", dbModel.id);
            values.put("content", dbModel.content);
            // Stored as decimal text, for example 1234 becomes "1234", and read back with
            // Long.parseLong in queryModel.
            values.put("latest_time", String.valueOf(dbModel.updateTime));

            database.insertWithOnConflict("common_string_db", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the column name is put into the string by formatting; the id value itself is bound
     * through the ? placeholder.
     */
    private final String queryTemplate = "SELECT * FROM common_string_db WHERE %1$s = ?;";


    /**
     * Returns null for an empty id, when no row matches, or when reading fails before the model is
     * created. A row with an empty latest_time leaves updateTime at its default value.
     */
    private CommonDBModel queryModel(String id) {
        CommonDBModel model = null;

        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String sql = String.format(queryTemplate, "id");
            cursor = database.rawQuery(sql, new String[]{id});
            if (cursor != null) {
                cursor.moveToFirst();
                // Because id is the primary key, a count of 1 is the only non-empty case.
                if (cursor.getCount() == 0) {
                    cursor.close();
                    return null;
                }
                model = new CommonDBModel();
                model.id = cursor.getString(cursor.getColumnIndex("id"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                String latestTime = cursor.getString(cursor.getColumnIndex("latest_time"));
                if (!TextUtils.isEmpty(latestTime)) {
                    // A non-numeric latest_time throws here. The catch below then returns the
                    // model with its id and content already filled in.
                    model.updateTime = Long.parseLong(latestTime);
                }
                cursor.close();
            }
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
            ex.printStackTrace();
        }
        return model;
    }

    /**
     * Returns an empty string both for a missing row and for a failed query, so callers cannot
     * tell these apart from a stored empty value.
     */
    public synchronized String getContent(String id) {
        CommonDBModel model = queryModel(id);
        if (model == null) {
            return "";
        }
        return model.content;
    }


    public synchronized void saveCarDestination(WalkCarHistory history) {
        saveHistory(history, "id_by_car_destination");
    }

    /**
     * A null history is ignored and does not clear the key; use deleteContent to remove a value.
     */
    public synchronized void saveHistory(WalkCarHistory history, String key) {
        if (history != null) {
            CommonDBModel dbModel = new CommonDBModel();
            dbModel.id = key;
            dbModel.content = new Gson().toJson(history);
            dbModel.updateTime = System.currentTimeMillis();
            saveModel(dbModel);
        }
    }

    /**
     * Unlike saveHistory, this accepts null content and stores it. An empty key is still dropped
     * by saveModel.
     */
    public synchronized void saveContent(String key, String content) {
        CommonDBModel dbModel = new CommonDBModel();
        dbModel.id = key;
        dbModel.content = content;
        dbModel.updateTime = System.currentTimeMillis();
        saveModel(dbModel);
    }

    public synchronized WalkCarHistory getCarDestination() {
        return getHistory("id_by_car_destination");
    }

    /**
     * Unlike the wrappers that call it, this method is not synchronized. It returns null for a
     * missing row or empty content. Malformed JSON makes Gson throw, and that exception is not
     * caught here.
     */
    public WalkCarHistory getHistory(String key) {
        CommonDBModel dbModel = queryModel(key);
        if (null == dbModel) {
            return null;
        }
        if (TextUtils.isEmpty(dbModel.content)) {
            return null;
        }
        return new Gson().fromJson(dbModel.content, WalkCarHistory.class);
    }

    public synchronized void saveNightDestination(WalkCarHistory history) {
        saveHistory(history, "id_walk_night_destination");
    }

    public synchronized WalkCarHistory getNightDestination() {
        return getHistory("id_walk_night_destination");
    }

    /**
     * Deleting a key with no row has no effect; any error is only logged.
     */
    public synchronized void deleteContent(String key) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String sql = String.format(deleteTemplate, "id");
            database.execSQL(sql, new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final String deleteTemplate = "DELETE FROM common_string_db WHERE %1$s=?";

    public synchronized void clearCarDestination() {
        deleteContent("id_by_car_destination");
    }

    public synchronized void clearNightDestination() {
        deleteContent("id_walk_night_destination");
    }

}
