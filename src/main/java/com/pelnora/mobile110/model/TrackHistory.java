/*
 * Serializable track record: pos_track starts as an empty array, pos_track_simple as a final empty
 * list, and mConvertPoints as null.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackHistory implements Serializable{

	public MoveInfo move_info;
	
	public TrackPosPoint[] pos_track = new TrackPosPoint[0];
	public final List<TrackPosPoint> pos_track_simple = new ArrayList<TrackPosPoint>();
	public ArrayList<UserLocInfo> mConvertPoints;
}
