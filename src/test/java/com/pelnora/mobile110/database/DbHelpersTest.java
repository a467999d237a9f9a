package com.pelnora.mobile110.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    /** Both helpers share mobile110.db at version 1; the second must still get its own table. */
    @Test
    public void helpersSharingOneFileEachMakeTheirTable() {
        new LicenseDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = new TrackHistoryDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (?, ?)",
                new String[]{"license_history", "track_history_time"});
        assertEquals(2, c.getCount());
        c.close();
    }
}
