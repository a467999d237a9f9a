/*
 * Exposes a package-private sid string through a getter, with no setter.
 */
package com.pelnora.mobile110.entity.bean.common;

public class SidBean {
    String sid;

    public String getSid() {
        return sid;
    }
}
