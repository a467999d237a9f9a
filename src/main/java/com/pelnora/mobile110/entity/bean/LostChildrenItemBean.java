/*
 * Minimal holder for a single public name field, with no behavior.
 */
package com.pelnora.mobile110.entity.bean;

public class LostChildrenItemBean {
    public String name;
}
