package com.pelnora.mobile110.entity.bean.common;

/**
 * Answer of idcard/check/face: status 1 = the face matches.
 */
public class FaceCheckState {
    private int status;

    public int getStatus() {
        return status;
    }
}
