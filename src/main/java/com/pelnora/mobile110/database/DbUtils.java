/*
 * Reads an SQL script from assets, named by the given base name plus ".sql", and runs it one
 * statement at a time against the given database.
 */
package com.pelnora.mobile110.database;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelnora.util.AppLogger;
import com.pelnora.util.FileUtils;

public class DbUtils {

    public static void executeSqlScript(SQLiteDatabase database, String fileName) {
        String sql = FileUtils.readAssetAsString(fileName + ".sql");
        if (TextUtils.isEmpty(sql)) {
            // When the read text is null or empty, this logs it and returns without touching the
            // database.
            AppLogger.logDebug("DBUtils", "read assets :" + sql);
            return;
        }
        // Splits only where a semicolon is directly followed by a newline. For example, "a;\nb;"
        // yields "a" and "b;", while CRLF line endings leave the whole script as one piece.
        String[] sqls = sql.split(";\n");
        if (sqls == null || sqls.length == 0) {
            return;
        }
        // 单条语句失败不影响后续语句执行
        for (int i = 0; i < sqls.length; i++) {
            try {
                String s = sqls[i];
                database.execSQL(s);
                AppLogger.logDebug("DBUtils", "db exec sql :" + s);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
