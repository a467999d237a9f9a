package com.pp.sdk.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载进程的数据库: 任务表 downloader_task 和片段表 downloader_seg
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static volatile DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, "rpp_downloader.db", null, 1);
	}

	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS downloader_task ([u_id] long PRIMARY KEY, [time] long, [info] blob)");
		SegmentDao.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 保存或替换一个任务. 任务以Parcel的字节保存, 表只在本应用内部使用
	 */
	public void saveTask(RPPDTaskInfo info) {
		Parcel parcel = Parcel.obtain();
		try {
			info.writeToParcel(parcel, 0);
			ContentValues values = new ContentValues();
			values.put("u_id", info.getUniqueId());
			values.put("time", info.getTime());
			values.put("info", parcel.marshall());
			getWritableDatabase().replace("downloader_task", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			parcel.recycle();
		}
	}

	public void deleteTask(long uniqueId) {
		try {
			getWritableDatabase().delete("downloader_task", "u_id=?", new String[] { String.valueOf(uniqueId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 按创建时间读出全部任务 */
	public List<RPPDTaskInfo> queryTasks() {
		List<RPPDTaskInfo> list = new ArrayList<RPPDTaskInfo>();
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery("select info from downloader_task order by time", null);
			while (cursor.moveToNext()) {
				byte[] bytes = cursor.getBlob(0);
				Parcel parcel = Parcel.obtain();
				try {
					parcel.unmarshall(bytes, 0, bytes.length);
					parcel.setDataPosition(0);
					list.add(RPPDTaskInfo.CREATOR.createFromParcel(parcel));
				} finally {
					parcel.recycle();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}
