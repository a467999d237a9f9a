/*
 * Reads and writes the two timestamps kept per id in track_history_time through one shared
 * instance. queryById returns a TrackTime or null, and save upserts by id, so a later queryById on
 * the same id reads back the most recent values.
 */
package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;

public class TrackHistoryStore {
	private static volatile TrackHistoryStore instance;
	private TrackHistoryDbHelper dbHelper;
	private final String selectSqlFormat = "SELECT * FROM track_history_time WHERE %1$s = '%2$s';";

	public TrackHistoryStore() {
		dbHelper = new TrackHistoryDbHelper(PelnoRaApp.getInstance());
	}

	public static TrackHistoryStore getInstance() {
		if (instance == null) {
			synchronized (TrackHistoryStore.class) {
				if (instance == null) {
					instance = new TrackHistoryStore();
				}
			}
		}
		return instance;
	}

	/**
	 * 根据id查询Track时间
	 *
	 * @param id
	 * @return Track时间
	 */
	public synchronized TrackTime queryById(String id) {

		TrackTime trackTime = null;
		// A null or empty id skips the query and returns null; otherwise the id is bound as an
		// argument.
		if (!TextUtils.isEmpty(id)) {
			TrackTime queried = new TrackTime();
			Cursor cursor = null;
			try {
				SQLiteDatabase db = dbHelper.getReadableDatabase();
				cursor = db.rawQuery("SELECT * FROM track_history_time WHERE id = ?;", new String[]{id});
				if (cursor != null) {
					cursor.moveToFirst();
					// With no matching row, the cursor is closed and the result stays null, as it
					// does when any exception is caught.
					if (cursor.getCount() == 0) {
						cursor.close();
					} else {
						queried.infoTime = cursor.getLong(cursor.getColumnIndex("info_time"));
						queried.lineTime = cursor.getLong(cursor.getColumnIndex("line_time"));
						cursor.close();
						trackTime = queried;
					}
				}
			} catch (Exception e) {
				if (cursor != null) {
					cursor.close();
				}
				e.printStackTrace();
			}
		}
		return trackTime;
	}

	/**
	 * 保存Track时间，id已存在时替换
	 *
	 * @param id
	 * @param trackTime
	 */
	public synchronized void save(String id, TrackTime trackTime) {
		try {
			SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("id", id);
			contentValues.put("info_time", trackTime.infoTime);
			contentValues.put("line_time", trackTime.lineTime);
			// CONFLICT_REPLACE on the id primary key means that saving id "a" twice keeps one row
			// holding the second call's times. A null trackTime throws inside the try and is only
			// printed.
			writableDatabase.insertWithOnConflict("track_history_time", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
