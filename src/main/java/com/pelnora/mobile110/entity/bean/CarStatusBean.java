package com.pelnora.mobile110.entity.bean;

/**
 * Answer of violation/users/lockStatus.
 */
public class CarStatusBean {
    public boolean isUserLock;
    public boolean isAppealed;
}
