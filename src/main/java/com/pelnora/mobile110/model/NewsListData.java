/*
 * One page of news items together with its page number.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsListData implements Serializable {

    public int page;

    public ArrayList<NewsItem> news_list;

    /**
     * The ArrayList calls each item's toString, so the output includes every item's full content.
     */
    @Override
    public String toString() {
        return "NewsListData{" +
                "page=" + page +
                ", news_list=" + news_list +
                '}';
    }

}
