package com.pelnora.mobile110.entity.bean;

/**
 * A car type the move-car form offers: its code and name.
 */
public class CarTypeBean {
    public String carType;
    public String name;
}
