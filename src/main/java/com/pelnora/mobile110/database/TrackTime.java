package com.pelnora.mobile110.database;

/**
 * TrackTime模型
 */
public class TrackTime {
	/**
	 * 信息时间
	 */
	public long infoTime;
	/**
	 * 路线时间
	 */
	public long lineTime;
}
