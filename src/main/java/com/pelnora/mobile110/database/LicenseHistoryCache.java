/*
 * Gives shared access to the license_history table in mobile110.db through LicenseDbHelper. Apart
 * from getInstance, the only public operation is deleting a row by qid. The deletion is
 * synchronized on the single lazily created instance.
 */
package com.pelnora.mobile110.database;

import android.database.sqlite.SQLiteDatabase;

import com.pelnora.application.PelnoRaApp;

public class LicenseHistoryCache {

    private LicenseDbHelper dbHelper;

    public LicenseHistoryCache() {
        dbHelper = new LicenseDbHelper(PelnoRaApp.getContext());
    }

    /**
     * Double-checked locking; volatile ensures other threads see the fully constructed instance.
     */
    private static volatile LicenseHistoryCache instance;


    public static LicenseHistoryCache getInstance() {
        if (instance == null) {
            synchronized (LicenseHistoryCache.class) {
                if (instance == null) {
                    instance = new LicenseHistoryCache();
                }
            }
        }
        return instance;
    }

    // 列出所有车牌
    private final String listQuery = "SELECT * FROM license_history";

    /**
     * Removes the row whose qid equals queryId, which is bound as a parameter. A missing row has
     * no effect, and errors are only logged.
     */
    public synchronized void deleteLicense(String queryId) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            String sql = String.format(deleteTemplate, "qid");
            database.execSQL(sql, new Object[]{queryId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final String deleteTemplate = "DELETE FROM license_history WHERE %1$s=?";
}
