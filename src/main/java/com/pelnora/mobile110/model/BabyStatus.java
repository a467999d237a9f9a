/*
 * Groups a latest track position with its move session in one serializable value.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class BabyStatus implements Serializable {

    public TrackPosPoint latest_pos;
    public MoveInfo move_info;

}
