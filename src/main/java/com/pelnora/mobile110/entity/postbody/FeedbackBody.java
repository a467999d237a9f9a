package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body of feedback/message.
 */
public class FeedbackBody {
    public String content;
    public String contact;
    public String imageIds;
    public String extraContent;
    public String hideContent;
    public int type;
}
