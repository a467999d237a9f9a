package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.IDCardIdentityResult;

public class IdCardHistoryCache {

    private GenericDbHelper dbHelper;

    public IdCardHistoryCache() {
        // The schema comes from the asset id_card_identity_history.sql at version 1.
        dbHelper = new GenericDbHelper(PelnoRaApp.getContext(), "id_card_identity_history", 1 );
    }

    private static IdCardHistoryCache instance;

    public static IdCardHistoryCache getInstance() {
        if (instance == null) {
            synchronized (IdCardHistoryCache.class) {
                if (instance == null) {
                    instance = new IdCardHistoryCache();
                }
            }
        }
        return instance;
    }

    private final String queryTemplate = "SELECT * FROM id_card_identity_history WHERE %1$s = '%2$s';";

    /**
     * A null result is ignored. CONFLICT_REPLACE replaces any row that clashes on a unique key
     * defined by the asset script. time_request records the save time in milliseconds. Errors are
     * only logged.
     */
    public synchronized void saveResult(IDCardIdentityResult r) {
        if (r == null) {
            return;
        }
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("sid", r.sid);
            values.put("card_id", r.card_id);
            values.put("name", r.name);
            values.put("time_request", System.currentTimeMillis());

            database.insertWithOnConflict("id_card_identity_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
