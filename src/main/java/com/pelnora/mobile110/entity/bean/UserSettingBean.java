/*
 * Carries four alarm on/off flags as plain public int fields, with no logic of its own.
 */
package com.pelnora.mobile110.entity.bean;

public class UserSettingBean {
    public int violation;/** 违章状态闹钟设置，1为打开 */
    public int license_clear;/** 年检状态闹钟设置，1为打开 */
    public int license_expire;/** 驾证状态闹钟设置，1为打开 */
    public int lost_child;/** 丢失儿童闹钟设置，1为打开 */
}
