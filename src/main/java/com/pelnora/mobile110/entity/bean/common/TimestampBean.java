/*
 * Single public field holding a timestamp as a string, with no parsing.
 */
package com.pelnora.mobile110.entity.bean.common;

public class TimestampBean {
    public String timestamp;//时间戳
}
