package com.pelnora.mobile110.entity.bean;

/**
 * One entry of violation/conditions: a plate prefix and what its query needs.
 */
public class CarCityBean {
    public String prefix;
    public String city;
    /** -1: the owner's ID number tail is asked; 0: not */
    public int cond;
    public int engineLength;
    public int vinLength;
}
