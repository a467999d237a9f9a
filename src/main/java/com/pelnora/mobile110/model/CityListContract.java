/*
 * Defines the column names of a city table and a city row type that is read from a Cursor and
 * written back as ContentValues. fromCursor also builds a one-letter upper-case index for
 * grouping. toContentValues does not store that index, so it is rebuilt on every read.
 */
package com.pelnora.mobile110.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.io.Serializable;

public class CityListContract {

    /**
     * Extends BaseColumns, so the table also carries the standard _id column beside these three.
     */
    public interface CityColumns extends BaseColumns {
        String CITY_NAME = "name";
        String CITY_ABBR = "abbr";
        String CITY_PINYIN = "pinyin";
    }

    public static class CityItem implements Serializable {
        public String name;
        public String abbr;
        public String pinyin;
        public String index;

        public static CityItem fromCursor(Cursor cursor) {
            if(cursor == null) return null;
            CityItem item = new CityItem();
            item.name = cursor.getString(cursor.getColumnIndex(CityColumns.CITY_NAME));
            item.abbr = cursor.getString(cursor.getColumnIndex(CityColumns.CITY_ABBR));
            item.pinyin = cursor.getString(cursor.getColumnIndex(CityColumns.CITY_PINYIN));
            // The index comes from the first letter of abbr, else of pinyin, else "#". For
            // example, abbr "bj" gives "B"; a null abbr with pinyin "shanghai" gives "S"; "#"
            // stays "#" after upper-casing.
            if(!TextUtils.isEmpty(item.abbr) && item.abbr.length() > 0) {
                item.index = item.abbr.substring(0, 1);
            } else if (!TextUtils.isEmpty(item.pinyin) && item.pinyin.length() > 0) {
                item.index = item.pinyin.substring(0, 1);
            } else {
                item.index = "#";
            }
            item.index = item.index.toUpperCase();
            return item;
        }

        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put(CityColumns.CITY_NAME, this.name);
            values.put(CityColumns.CITY_ABBR, this.abbr);
            values.put(CityColumns.CITY_PINYIN, this.pinyin);
            return values;
        }
    }

}
