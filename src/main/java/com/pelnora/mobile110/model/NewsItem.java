/*
 * One news article: its id, time string, title, keywords, cover image, HTML content, a follow
 * count, a liked flag stored as an int, and a like count.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class NewsItem implements Serializable {
    /**
     * 新闻id
     */
    public int news_id;
    /**
     * 时间戳
     */
    public String time;
    /**
     * 标题
     */
    public String title;
    /**
     * 关键词
     */
    public String keywords;
    /**
     * 封面图
     */
    public String summary_image;
    /**
     * 详情html
     */
    public String content;
    /**
     * 评论数
     */
    public int follow_num;
    /**
     * 是否点赞过
     */
    public int liked;
    /**
     * 点赞数
     */
    public int like_num;

    /**
     * Prints every field, including the full HTML content, so a logged item can be very long.
     */
    @Override
    public String toString() {
        return "NewsItem{" +
                "news_id=" + news_id +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", keywords='" + keywords + '\'' +
                ", summary_image='" + summary_image + '\'' +
                ", content='" + content + '\'' +
                ", follow_num=" + follow_num +
                ", liked=" + liked +
                ", like_num=" + like_num +
                '}';
    }
}
