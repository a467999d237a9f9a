package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * A page of discover/user/{comment|like}; last_id "END" marks the last page.
 */
public class CommentListBean {
    public String last_id;
    public List<Comment> comment_list;

    public static class Comment {
        public String avatar;
        public String user_name;
        public String comment_time;
        public String content;
        public String cover;
        public int like_count;
        public int published;
        public String title;
        public String visit_url;
    }
}
