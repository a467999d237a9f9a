package com.pelnora.mobile110.model;

/**
 * "title":"上海徐汇：上海徐汇:2月26日 中铁十局进城"
 * "keywords":""
 * "content":"测试字段详情 测试字段详情 测试字段详情"
 *
 */
public class NewPushItem {
    public String title;
    public String keywords;
    public String content;
}
