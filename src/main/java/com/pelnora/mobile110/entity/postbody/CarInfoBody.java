package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body (sent encrypted) of violation/cars/sign and violation/cars/{id}/transfer/sign.
 */
public class CarInfoBody {
    public String plateNo;
    public String carVin;
    public String engineNo;
    public String carCondition;
    public boolean isBind;
    public int relSource;
    public boolean isOwner;
    public String ownerId;
}
