/*
 * Wraps three integer flags and exposes each as a boolean that is true only when the flag equals
 * 1.
 */
package com.pelnora.mobile110.entity.bean;

public class LockStatusBean {
    int lock;
    int appeal;     //申诉
    int lock_user;  //用户锁定

    public boolean isLocked() {
        return lock == 1;
    }

    public boolean isChecking() {
        return appeal == 1;
    }

    public boolean isUserLocked() {
        return lock_user == 1;
    }
}
