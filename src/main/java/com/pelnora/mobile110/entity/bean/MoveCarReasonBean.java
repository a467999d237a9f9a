/*
 * Pairs a numeric reasonId with its content string.
 */
package com.pelnora.mobile110.entity.bean;

/**
 * 挪车理由
 */
public class MoveCarReasonBean {

    public int reasonId;
    public String content;

}
