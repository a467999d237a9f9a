/*
 * Keeps a history of ID card identity checks in the id_card_identity_history database, through
 * GenericDbHelper. The table itself is defined by the id_card_identity_history.sql asset script.
 * One lazily created shared instance guards saves and reads with its own lock. saveResult writes
 * sid, card_id, name and the current time, and getHistory reads these back into new
 * IDCardIdentityResult objects.
 */
package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.IDCardIdentityResult;

public class IdCardHistoryCache {

    private GenericDbHelper dbHelper;

    public IdCardHistoryCache() {
        // With version 1, the database is built from the asset script the first time it is opened,
        // on whichever thread first calls getInstance.
        dbHelper = new GenericDbHelper(PelnoRaApp.getContext(), "id_card_identity_history", 1 );
    }

    /**
     * Double-checked locking; volatile publishes the fully built instance to threads that skip the
     * lock.
     */
    private static volatile IdCardHistoryCache instance;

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
     * Ignores a null result. A row that clashes on a unique or primary key in the table is
     * replaced, so whether repeated checks are all kept depends on the schema in the script.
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
            // This is the save time in milliseconds, not a value taken from the result.
            values.put("time_request", System.currentTimeMillis());

            database.insertWithOnConflict("id_card_identity_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks asked from this device, newest first.
     */
    public synchronized java.util.List<IDCardIdentityResult> getHistory() {
        // Returns an empty list, never null, when there are no rows or the query fails. If reading
        // fails partway through, it returns the rows read so far.
        java.util.List<IDCardIdentityResult> list = new java.util.ArrayList<>();
        android.database.Cursor c = null;
        try {
            c = dbHelper.getReadableDatabase().query("id_card_identity_history",
                    new String[]{"sid", "card_id", "name", "time_request"}, null, null, null, null,
                    "time_request DESC");
            while (c.moveToNext()) {
                IDCardIdentityResult r = new IDCardIdentityResult();
                // Column indexes follow the projection order given above, not the table's own
                // column order.
                r.sid = c.getString(0);
                r.card_id = c.getString(1);
                r.name = c.getString(2);
                r.requestTime = c.getLong(3);
                list.add(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }
}
