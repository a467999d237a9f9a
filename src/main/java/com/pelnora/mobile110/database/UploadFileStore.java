/*
 * Queues upload payloads in upload_file_parameter, each row holding an id, its content text and an
 * is_upload flag stored as "1" or "0". Callers insert a model, fetch pending rows through
 * queryNotUploaded, and set the flag with updateUploadState. The private cursor helper feeds the
 * flag-based read. One shared instance built on the application context serves every caller, with
 * its public data methods synchronized on it. Most errors are printed and turned into false or
 * null results.
 */
package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.model.UploadFileDBModel;

import java.util.ArrayList;

public class UploadFileStore {
    private static volatile UploadFileStore instance;
    private static final String TAG = UploadFileStore.class.getSimpleName();
    private Context context;
    private UploadFileDbHelper dbHelper;
    private final String selectSqlFormat = "SELECT * FROM upload_file_parameter WHERE %1$s = '%2$s';";
    private final String deleteSqlFormat = "DELETE FROM upload_file_parameter WHERE %1$s='%2$s'";

    public UploadFileStore(Context context) {
        this.context = context;
        dbHelper = new UploadFileDbHelper(context);
    }

    /**
     * 按是否上传的字段查询 通用，可查未上传，也可查已上传
     *
     * @param isUpload
     * @return
     */
    private Cursor queryByUploadState(boolean isUpload) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Filters on is_upload '1' or '0'. The returned cursor is open and the caller must
            // close it; null comes back if the query throws SQLException.
            String sql = String.format(selectSqlFormat, "is_upload", isUpload ? "1" : "0");
            cursor = db.rawQuery(sql, null);
        } catch (SQLException e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return cursor;
    }

    /**
     * 获取UploadFileStore单例
     *
     * @return UploadFileStore
     */
    public static UploadFileStore getInstance() {
        if (instance == null) {
            synchronized (UploadFileStore.class) {
                if (instance == null) {
                    instance = new UploadFileStore(PelnoRaApp.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 更新数据库文件上传状态
     *
     * @param id
     * @param isUpload
     */
    public synchronized void updateUploadState(String id, boolean isUpload) {
        if (!TextUtils.isEmpty(id)) {
            try {
                SQLiteDatabase dataBase = dbHelper.getWritableDatabase();
                String sql = String.format(
                        "UPDATE upload_file_parameter SET is_upload ='%1$s' WHERE id= ?;",
                        isUpload ? "1" : "0");
                // The flag is formatted into the SQL as '1' or '0' while the id is bound. An empty
                // or null id does nothing, and an unknown id updates no rows.
                dataBase.execSQL(sql, new Object[]{id});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * insert数据库
     *
     * @param uploadFileDBModel 存储对象
     * @return true/false
     */
    public synchronized boolean insert(UploadFileDBModel uploadFileDBModel) {

        boolean isSuccess = false;

        if (uploadFileDBModel != null && dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", uploadFileDBModel.id);
                contentValues.put("content", uploadFileDBModel.mainContent);
                // Stored as the text "1" or "0", the same form the cursor helper filters on.
                contentValues.put("is_upload", uploadFileDBModel.hasUploaded ? "1" : "0");
                writableDatabase.insert("upload_file_parameter", null, contentValues);
                // Set once insert returns without throwing. Because id is the primary key, an
                // existing id makes insert return -1, which is not checked here.
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    /**
     * query UploadDB not uploaded
     *
     * @return 未上传的记录
     */
    public synchronized ArrayList<UploadFileDBModel> queryNotUploaded() {
        Cursor cursor = null;
        ArrayList<UploadFileDBModel> msgList = null;
        if (dbHelper != null) {
            try {

                cursor = queryByUploadState(false);
                ArrayList<UploadFileDBModel> queried;
                if (cursor != null) {
                    // Extract data
                    queried = new ArrayList<UploadFileDBModel>();
                    while (cursor.moveToNext()) {
                        UploadFileDBModel uploadFileDBModel = new UploadFileDBModel();
                        uploadFileDBModel.id = cursor.getString(cursor.getColumnIndex("id"));
                        uploadFileDBModel.mainContent = cursor.getString(cursor.getColumnIndex("content"));
                        // Every row came through the is_upload '0' filter, so the flag is set
                        // without reading the column.
                        uploadFileDBModel.hasUploaded = false;
                        queried.add(uploadFileDBModel);
                    }
                    cursor.close();
                } else {
                    queried = null;
                }
                msgList = queried;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Null means a null dbHelper, a null cursor or an exception, while an empty list means no
        // pending rows.
        return msgList;
    }


}
