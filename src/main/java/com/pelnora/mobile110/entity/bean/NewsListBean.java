/*
 * Holds a page number and a list of news items.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class NewsListBean {

    public int page;
    public List<Item> news_list;

    /**
     * Item is an inner class, not a static one, so creating one directly needs an enclosing
     * NewsListBean instance.
     */
    public class Item {
        public int news_id;
        public String time;
        public String title;
        public String keywords;
        public String summary_image;
        public String content;
        public int like_num;
        public int follow_num;
        public int liked;
    }
}
