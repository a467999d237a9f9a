package com.pelnora.mobile110.entity.bean;

/**
 * Result of a violation-car bind task: the bound car's id.
 */
public class BindCarResultBean {
    public int carId;
}
