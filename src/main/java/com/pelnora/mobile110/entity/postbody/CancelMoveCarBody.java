package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body of movecar/shift/{id}/cancel_reason.
 */
public class CancelMoveCarBody {
    public int cancelReasonId;
    public String cancelReasonExtra;
}
