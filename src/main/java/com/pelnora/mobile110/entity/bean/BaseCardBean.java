package com.pelnora.mobile110.entity.bean;

/**
 * The common parent of the home cards (NewsCardBean, ImageCardBean); it holds no field of its own
 * that any reader uses.
 */
public class BaseCardBean {
}
