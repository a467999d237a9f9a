/*
 * Holds a response with error and message fields and a data object that has a page number and a
 * list of Child records. Only data, children and lost_time are public; the other fields have
 * package access.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class LostChildrenBean {

    int error;

    String message;

    public Data data;

    public static class Data {

        int page;
        public List<Child> children;

        public static class Child {
            String name;
            int age;
            int is_owner;
            int sex;
            int status;
            public String lost_time;
            String lost_id;
            String file_id;
            String extra_info;
            int lat;
            int lng;
        }
    }
}
