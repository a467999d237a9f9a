/*
 * Holds a next_id string and a list of records, each with point, desc and date strings.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class PointRecordInfoBean {

    public String next_id;
    public List<Record> records;

    public static class Record {

        public String point;
        public String desc;
        public String date;
    }
}
