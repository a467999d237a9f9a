package com.pelnora.mobile110.entity.bean;

/**
 * 原生新闻卡片
 */
public class NativeCardBean extends NewsCardBean {
}
