package com.pp.sdk.stat.log;

/**
 * 日志字段的取值
 */
public class LogHelper {

	public static String getResTypeName(int resType) {
		switch (resType) {
		case 0:
			return "soft";
		case 1:
			return "game";
		default:
			return String.valueOf(resType);
		}
	}

	/** 按钮状态对应的点击目标 */
	public static String getClickTarget(int resState) {
		switch (resState) {
		case 1:
		case 2:
			return "stop";
		case 3:
		case 5:
			return "continue";
		case 102:
		case 104:
			return "down";
		case 103:
			return "up";
		case 106:
			return "open";
		case 107:
		case 108:
		case 109:
		case 117:
			return "install";
		case 111:
			return "unzip";
		default:
			return "unknown";
		}
	}
}
