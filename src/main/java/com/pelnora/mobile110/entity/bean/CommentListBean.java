package com.pelnora.mobile110.entity.bean;

import java.util.List;

/**
 * A page of discover/user/{comment|like}; last_id "END" marks the last page.
 */
public class CommentListBean {
    public String last_id;
    public List<CommentItemBean> comment_list;
}
