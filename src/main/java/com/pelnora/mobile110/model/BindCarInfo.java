/*
 * Serializable holder for the single hphm value of a bound car.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class BindCarInfo implements Serializable{
    //号牌号码
    public String hphm;
}
