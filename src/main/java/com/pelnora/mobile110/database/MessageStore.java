/*
 * Keeps push messages in a local SQLite table, message_db, behind one shared instance whose
 * database comes from GenericDbHelper. Inserts stamp each row with the current user's id, and the
 * paging, unread-count and latest-per-category reads filter on that id. The feedback, read-flag
 * and delete calls match only on ids or categories. Every read turns rows into PushMessage objects
 * through toPushMessage, and most failures are caught and printed, so callers get an empty list,
 * null, zero or false instead of an exception.
 */
package com.pelnora.mobile110.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.PushMessage;

import java.util.ArrayList;

public class MessageStore {
    /**
     * Double-checked locking in getInstance depends on this being volatile, so other threads see a
     * fully built instance once they skip the lock.
     */
    private static volatile MessageStore instance;
    private GenericDbHelper dbHelper;
    private final String selectSqlFormat = "SELECT * FROM message_db WHERE %1$s = '%2$s';";
    private final String deleteSqlFormat = "DELETE FROM message_db WHERE %1$s='%2$s'";
    private final String deleteAllSql = "DELETE FROM message_db;";

    private MessageStore(Context context) {
        this.dbHelper = new GenericDbHelper(context, "app_messages", 1);
    }

    /**
     * 获取MessageStore单例
     *
     * @return MessageStore
     */
    public static MessageStore getInstance() {
        if (instance == null) {
            synchronized (MessageStore.class) {
                if (instance == null) {
                    // Built from PelnoRaApp.getInstance(), so callers of getInstance need no
                    // context of their own.
                    instance = new MessageStore(PelnoRaApp.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * The cursor must already sit on a row. Columns are found by name, so the order that SELECT *
     * returns them in does not matter.
     */
    private PushMessage toPushMessage(Cursor cursor) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.msg_id = cursor.getString(cursor.getColumnIndex("id"));
        pushMessage.content = cursor.getString(cursor.getColumnIndex("content"));
        pushMessage.custom_content = cursor.getString(cursor.getColumnIndex("custom_content"));
        // Always false here, whatever col_status holds, so these objects never carry the stored
        // feedback state.
        pushMessage.isFeedback = false;
        // insert writes 1 or 0; any value other than 1 reads as unread.
        pushMessage.isRead = cursor.getInt(cursor.getColumnIndex("is_read")) == 1 ? true : false;
        pushMessage.time = cursor.getString(cursor.getColumnIndex("col_time"));
        pushMessage.title = cursor.getString(cursor.getColumnIndex("title"));
        pushMessage.msg_type = cursor.getInt(cursor.getColumnIndex("msg_type"));
        pushMessage.observer_id = cursor.getString(cursor.getColumnIndex("observer_id"));
        pushMessage.target_id = cursor.getString(cursor.getColumnIndex("target_id"));
        pushMessage.move_id = cursor.getString(cursor.getColumnIndex("move_id"));
        pushMessage.category = cursor.getInt(cursor.getColumnIndex("category"));
        try {
            pushMessage.event_id = cursor.getInt(cursor.getColumnIndex("event_id"));
        } catch (Exception e) {
            // event_id列可能不存在，忽略异常
        }
        return pushMessage;
    }

    /**
     * 根据category分页查询
     *
     * @param id       查询小于id
     * @param category 消息分类
     * @return
     */
    public synchronized ArrayList<PushMessage> queryPageByCategory(int id, int category) {

        ArrayList<PushMessage> msgList = null;
        if (dbHelper != null) {
            Cursor cursor = null;
            try {
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                // Keyset paging returns up to 20 of the current user's messages in the category,
                // newest first, with id below the argument. For example, if the last item of a
                // page has id 41, passing 41 fetches the next page of rows below 41.
                String sql = String.format("select * from message_db where id< %1$s and category = %2$s and uid = %3$s order by id desc limit %4$s", id, category,
                        UserManager.getUserId(PelnoRaApp.getInstance()), 20);
                cursor = readableDatabase.rawQuery(sql, null);
                if (cursor != null) {
                    // Extract data
                    msgList = new ArrayList<PushMessage>();
                    while (cursor.moveToNext()) {
                        PushMessage pushMessage = toPushMessage(cursor);
                        msgList.add(pushMessage);
                    }
                    cursor.close();
                    return msgList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cursor != null) {
                cursor.close();
            }
            // An exception closes the cursor and yields an empty list; only a null dbHelper makes
            // this method return null.
            msgList = new ArrayList<PushMessage>();
        }
        return msgList;
    }

    /**
     * 根据category删除
     *
     * @param category
     */
    public synchronized void deleteByCategory(int category) {
        if (dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // No uid condition is applied, so rows of this category are removed for every
                // user.
                writableDatabase.execSQL(String.format("DELETE FROM message_db where category = %d;", category));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * delete message by id
     *
     * @param id
     */
    public synchronized void deleteById(String id) {
        // A null or empty id skips the delete; otherwise the id is bound as an argument.
        if (!TextUtils.isEmpty(id) && dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                writableDatabase.execSQL("DELETE FROM message_db WHERE id=?", new Object[]{id});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将消息置为已反馈
     *
     * @param ids
     */
    public synchronized void markFeedbackByIds(ArrayList<String> ids) {
        if (ids != null && ids.size() != 0) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Runs one UPDATE per id without a transaction, so an exception part way leaves
                // the earlier ids set to "1" and the rest unchanged. Rows set to "1" no longer
                // match queryNotFeedback's "0" filter.
                for (String id : ids)
                    writableDatabase.execSQL(String.format("UPDATE message_db SET col_status ='%1$s' WHERE id= ?;", "1"), new Object[]{id});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * insert a message
     *
     * @param pushMessage
     * @return true/false
     */
    public synchronized boolean insert(PushMessage pushMessage) {

        boolean isSuccess = false;
        if (pushMessage != null && dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", pushMessage.msg_id);
                contentValues.put("title", pushMessage.title);
                contentValues.put("content", pushMessage.content);
                contentValues.put("custom_content", pushMessage.custom_content);
                contentValues.put("col_time", pushMessage.time);
                contentValues.put("is_read", pushMessage.isRead ? 1 : 0);
                contentValues.put("msg_type", pushMessage.msg_type);
                contentValues.put("observer_id", pushMessage.observer_id);
                contentValues.put("target_id", pushMessage.target_id);
                contentValues.put("move_id", pushMessage.move_id);
                contentValues.put("event_id", pushMessage.event_id);
                contentValues.put("category", pushMessage.category);
                // Ties the row to the user who is current at insert time; the uid-filtered queries
                // only return rows for whoever is current when they run.
                contentValues.put("uid", UserManager.getUserId(PelnoRaApp.getInstance()));
                // Stores "1" or "0" as text, the same form that markFeedbackByIds writes and
                // queryNotFeedback filters on.
                contentValues.put("col_status", pushMessage.isFeedback ? "1" : "0");
                writableDatabase.insert("message_db", null, contentValues);
                // Set once insert returns without throwing. The row id that insert returns, which
                // is -1 when no row is stored, is not examined.
                isSuccess = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    /**
     * query message not feedback
     *
     * @return PushMessageList
     */
    public synchronized ArrayList<PushMessage> queryNotFeedback() {
        Cursor cursor = null;
        ArrayList<PushMessage> msgList = null;
        if (dbHelper != null) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // Expands to a col_status = '0' filter with no uid condition, so unfed messages of
                // all users are returned.
                String sql = String.format(selectSqlFormat, "col_status", "0");
                cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    // Extract data
                    ArrayList<PushMessage> queried = new ArrayList<PushMessage>();
                    while (cursor.moveToNext()) {
                        PushMessage pushMessage = toPushMessage(cursor);
                        queried.add(pushMessage);
                    }
                    cursor.close();
                    return queried;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        // Still null here, so a null dbHelper or a failed query returns null rather than an empty
        // list.
        return msgList;
    }

    /**
     * 根据category设置已读
     *
     * @param category
     */
    public void markReadByCategory(int category) {
        if (dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Marks every row in the category as read for all users, since no uid condition is
                // applied.
                String sql = String.format("update message_db set is_read = 1 where category = %d", category);
                writableDatabase.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据id设置已读
     *
     * @param id
     */
    public synchronized void markReadById(String id) {
        if (dbHelper != null) {
            try {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Formats to "update message_db set is_read=1 where id=?", with the id bound when
                // the statement runs.
                String sql = String.format("update %s set %s=%s where id=?", "message_db", "is_read", 1);
                writableDatabase.execSQL(sql, new Object[]{id});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询当前用户的未读消息数
     *
     * @return 未读消息数
     */
    public long countUnread() {
        long count = 0;
        if (dbHelper != null) {
            // Opened outside the try, so a failure to open the database reaches the caller; a
            // failing query only leaves count at 0.
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            try {
                String s = String.format("select count(*) from message_db where is_read=0 and uid=%s", UserManager.getUserId(PelnoRaApp.getInstance()));
                count = DatabaseUtils.longForQuery(readableDatabase, s, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return count;
    }

    /**
     * 每个category的最新一条消息，附带该category的未读数
     *
     * @return
     */
    public ArrayList<PushMessage> queryLatestPerCategory() {

        ArrayList<PushMessage> pushMessages = null;
        try {
            if (dbHelper != null) {
                pushMessages = new ArrayList<>();
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                // The subquery takes the highest id per category across all users, and the outer
                // filter keeps that row only if it belongs to the current user. A category whose
                // newest row is another user's is therefore left out. For example, top ids 12 and
                // 30 come back as 30, then 12.
                String sql = String.format("select * from message_db where uid = %s and id in (select max(id) from message_db group by category) order by id desc;", UserManager.getUserId(PelnoRaApp.getInstance()));
                Cursor cursor = readableDatabase.rawQuery(sql, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        PushMessage pushMessage = toPushMessage(cursor);
                        // Fills unReadCount with one extra count query per row, covering that
                        // user's unread messages in the row's category.
                        long count = DatabaseUtils.longForQuery(readableDatabase, String.format("select count(*) from message_db where is_read=0 and uid=%s and category=%s", UserManager.getUserId(PelnoRaApp.getInstance()), pushMessage.category), null);
                        pushMessage.unReadCount = count;
                        pushMessages.add(pushMessage);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The list exists before the query runs, so an exception mid-loop returns the rows already
        // gathered; only a null dbHelper returns null.
        return pushMessages;
    }

}
