package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body of violation/unlock.
 */
public class UnlockBody {
    public String carNos;
    public String where;
    public String count;
    public String drivingLicenseFileIds;
}
