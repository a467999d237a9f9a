/*
 * Serves city lookups from a SQLite file, city_list.db, that ships in the app's assets and is
 * copied into the app's databases folder. One lazily created instance holds the application
 * context and a single database handle, which is opened on first use and kept open. Each public
 * query first calls openDatabase, which copies the asset until a boolean preference records a
 * successful copy, then opens the file if no handle is held yet. queryPlateByCity maps a city name
 * to the chepai column by prefix match. getCitySections groups every row of app_citys into
 * sections keyed by each item's index.
 */
package com.pelnora.mobile110.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.CityListContract;
import com.pelnora.mobile110.model.CityListSection;
import com.pelnora.util.FileUtils;
import com.pelnora.util.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * 获取城市列表的接口，数据库
 */
public class CityListDao {

    /**
     * Takes its context from PelnoRaApp, so callers never pass one in.
     */
    private CityListDao() {
        context = PelnoRaApp.getContext();

    }

    /**
     * Double-checked locking: volatile ensures a thread that skips the lock sees a fully
     * constructed instance.
     */
    private static volatile CityListDao instance;

    public static CityListDao getInstance() {
        if (instance == null) {
            synchronized (CityListDao.class) {
                if (instance == null) {
                    instance = new CityListDao();
                }
            }
        }
        return instance;
    }

    private Context context;
    /**
     * Stays null until openDatabase succeeds; after that the same handle is reused for every query
     * and is never closed here.
     */
    private SQLiteDatabase database;

    private String getPackageName() {
        return context.getPackageName();
    }

    private String getDatabasePath() {
        return context.getDatabasePath("city_list.db").getPath();
    }

    /**
     * Deletes any existing city_list.db and writes the asset copy in its place. Returns false only
     * when opening or copying throws IOException; exceptions while closing the streams are logged
     * and do not change the result.
     */
    private boolean copyDatabaseFromAssets() {
        File city_list_db = new File(getDatabasePath());
        if (city_list_db != null && city_list_db.exists()) {
            city_list_db.delete();
        }
        // the databases folder does not exist before the app's first database
        city_list_db.getParentFile().mkdirs();

        AssetManager assetManager = context.getAssets();
        InputStream dbInputStream = null;
        FileOutputStream dbFoutputStream = null;

        try {

            dbInputStream = assetManager.open("city_list.db");
            dbFoutputStream = new FileOutputStream(city_list_db);
            FileUtils.copyStreamSize(dbInputStream, dbFoutputStream);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if (dbInputStream != null) {
                try {
                    dbInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dbFoutputStream != null) {
                try {
                    dbFoutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return true;
    }

    /**
     * Synchronized so two threads cannot both copy the asset or both open a handle. It returns
     * true when a handle is already held, even if a copy attempt just failed, and returns false
     * only when opening throws.
     */
    private synchronized boolean openDatabase() {
        boolean ok = true;
        // The flag is set only after a successful copy, so a failed copy is tried again on the
        // next call.
        if (!PreferenceStore.getBoolPref(context, "key_city_list_db", false)) {
            if (copyDatabaseFromAssets()) {
                PreferenceStore.setBoolPref(context,"key_city_list_db",true);
            }
        }

        if (database == null) {
            try {
                database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(), null);
            } catch (SQLiteException ex) {
                ex.printStackTrace();
                ok = false;
            }
        }
        return ok;
    }

    /**
     * The argument is matched against the pattern, so a row matches when the given city starts
     * with the stored name. For example, a stored name "Ab" matches the input "Abc". Any % or _
     * inside a stored name acts as a wildcard.
     */
    private final String query = "SELECT chepai FROM app_citys WHERE ? like name ||'%';";

    /**
     * Returns null when the database cannot be opened. It returns an empty string when no row
     * matches or the query throws. Otherwise it returns chepai from the first matching row; with
     * several matches the choice is unspecified because the query has no ORDER BY.
     */
    public String queryPlateByCity(String city) {
        String chepai = null;
        if (openDatabase()) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, new String[]{city});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    chepai = cursor.getString(0);
                } else {
                    //涵盖的城市是否太少，在用户定位城市后没有找到相应的车牌省简称
                    chepai = "";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                chepai = "";
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return chepai;
    }

    /**
     * Returns null when the database cannot be opened, when no row yields an item, or on any
     * exception. Otherwise it returns the sections in the order their index is first seen.
     */
    public ArrayList<CityListSection> getCitySections(){
        if (!openDatabase()) {
            return null;
        }
        // 查询并得到cursor对象数据
        Cursor cursor = null;
        try {
            // Rows come back sorted by abbr. A row whose index was already seen joins that earlier
            // section even when other sections came in between.
            cursor = database.query("app_citys",null,null,null,null,null,"abbr");
            if (cursor != null) {
                ArrayList<CityListSection> sections = new ArrayList<CityListSection>();
                // The map finds an existing section by index, while the list keeps the order in
                // which sections were first created.
                HashMap<String, CityListSection> catchedSection = new HashMap<String, CityListSection>();
                while(cursor.moveToNext()) {
                    CityListContract.CityItem item = CityListContract.CityItem.fromCursor(cursor);
                    // Rows for which fromCursor returns null are skipped and create no section.
                    if (item != null) {
                        CityListSection section;
                        if (!catchedSection.containsKey(item.index)) {
                            section = new CityListSection();
                            section.indexName = item.index;
                            section.cityItems = new ArrayList<CityListContract.CityItem>();
                            sections.add(section);
                            catchedSection.put(item.index, section);
                        } else {
                            section = catchedSection.get(item.index);
                        }
                        section.cityItems.add(item);
                        // count is increased alongside each add, so it equals cityItems.size().
                        section.count++;
                    }
                }
                catchedSection.clear();
                // 关闭cursor
                cursor.close();

                if (sections.size() == 0) {
                    return null;
                }
                return sections;
            } // end if (cursor != null)
        } catch (Exception ex) {
            ex.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
