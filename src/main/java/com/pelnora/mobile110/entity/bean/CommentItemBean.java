package com.pelnora.mobile110.entity.bean;

/**
 * One of my comments or likes (discover/user/{comment|like}); comment_time is in seconds, and the
 * like count is shown only for a published item.
 */
public class CommentItemBean {
    public String avatar;
    public String user_name;
    public String comment_time;
    public String content;
    public String cover;
    public String like_count;
    public int published;
    public String title;
    public String visit_url;

    public boolean published() {
        return published == 1;
    }
}
