/*
 * Serializable pair of an avatar reference and a new-comment count for a move conversation.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class MoveCarStatusTalk implements Serializable {

    /**
     *   "avatar":"dsfsdf.png", // 挪车人的头像图片
     *   "new_comments":1 // int 新信息条数
     */

    public String avatar;
    public int new_comments;

}
