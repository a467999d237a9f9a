/*
 * Holds one page of report entries: a page number plus Child records, each with an image
 * reference, id, time, addr and extra text.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class LostChildrenMyVertifyBean {
    public int page;
    public List<Child> items;

    public static class Child {
        public String upload_img; //证明上传的图片
        public String report_id;
        public String report_time;
        public String addr;
        public String extra;
    }
}
