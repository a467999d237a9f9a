/*
 * Serializable point on a track: a position, the event at it, and an optional attached file whose
 * kind file_type gives.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class TrackPosPoint implements Serializable{
	
	public UserLocInfo pos;
	public int event_id;
	public String text;
	public int file_duration;
	public String file_id;
	//0: 普通敬礼请求语音
	//1：高速敬礼请求语音
	//2：手动添加敬礼请求语音
	//3：便签视频
	//4：便签文字
	//5：便签语音
	public int file_type;
	public int event_type;
	public String event_desc;
}
