package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body (sent encrypted) of un/scan/sign.
 */
public class ScanBody {
    public String code;
    public String sid;
}
