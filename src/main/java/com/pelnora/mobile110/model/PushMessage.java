/*
 * Holds one push message as a serializable set of public fields: ids, text, time, custom data,
 * read state and unread count. It also defines the numeric message-group codes and a static lookup
 * that turns a group code into the string resource id of its title. The lookup needs no instance,
 * and toString joins the fields into one string.
 */
package com.pelnora.mobile110.model;

import com.pelnora.mobile110.R;

import java.io.Serializable;

public class PushMessage implements Serializable {

	/************************** 消息组 ******************************/
	public static final int		MSG_GROUP_SYSTEM		= 1;					//系统通知
	public static final int		MSG_GROUP_SAVE_OUT		= 2;					//安全护航
	public static final int		MSG_GROUP_ID_VERIFY		= 3; 					//身份认证
	public static final int		MSG_GROUP_MOVE_CAR      = 4;					//移车
	public static final int		MSG_GROUP_POLICE_NOTE   = 5;					//警员便签
	public static final int		MSG_GROUP_NEWS			= 7;					//新闻资讯
	public static final int		MSG_GROUP_LOST			= 8; 					//车辆与遗失物品
	public static final int		MSG_GROUP_WZCX			= 9; 					//违章查询
	public static final int		MSG_GROUP_WZCX_DEBLOCK	= 10; 					//违章查询-车辆解禁
	public static final int     MSG_GROUP_CUSTOM        = 11;                   //登陆页面自定义消息
	public static final int		MSG_GROUP_LISENCE		= 12; 					//驾驶证
	public static final int		MSG_GROUP_CAR			= 13; 					//行驶证
	public static final int		MSG_GROUP_FEEDBACK		= 14; 					//意见反馈

	/**
	 * Maps a group code to a string resource id by switch. Any code without its own case falls to
	 * the default and returns the system-notice title. That covers MSG_GROUP_SYSTEM,
	 * MSG_GROUP_WZCX_DEBLOCK (10), MSG_GROUP_CUSTOM (11), 6 (no constant uses it) and unknown
	 * values. For example, 9 returns message_group_wzcx while 10 returns message_group_system.
	 */
	public static int getGroupTitle(int msgGroup) {
		int title = R.string.message_group_system;
		switch (msgGroup) {
		case MSG_GROUP_SAVE_OUT: 	//安全护航
			title = R.string.message_group_save_out;
			break;
		case MSG_GROUP_ID_VERIFY: //身份认证
			title = R.string.message_group_id_identity;
			break;
		case MSG_GROUP_MOVE_CAR: //移车
			title = R.string.message_group_move_car;
			break;
		case MSG_GROUP_POLICE_NOTE: //警员便签
			title = R.string.message_group_police;
			break;
		case MSG_GROUP_NEWS: //新闻资讯
			title = R.string.message_group_news;
			break;
		case MSG_GROUP_LOST: //车辆与遗失物品
			title = R.string.message_group_lost;
			break;
		case MSG_GROUP_WZCX: //违章查询
			title = R.string.message_group_wzcx;
			break;
		case MSG_GROUP_LISENCE: //驾驶证
			title = R.string.message_group_license;
			break;
		case MSG_GROUP_CAR: // 行驶证
			title = R.string.message_group_car;
			break;
		case MSG_GROUP_FEEDBACK: // 反馈
			title = R.string.message_group_feedback;
			break;
		default:
			title = R.string.message_group_system;
			break;
		}
		return title;
	}

	public String			msg_id;

	public String			title;

	public String			content;

	public String			time;

	public String			custom_content;			// 自定义的数据

	public boolean			isFeedback;

	public int				msg_type;

	public String			observer_id;			// 接车人

	public String			target_id;				// 求助者

	public String			move_id;

	public int				category;

	public int				event_id;				// 求助求助这发生危难事件的ID

	
	/**
	 * Not set or read by any code here, and left out of toString.
	 */
	public long             unReadCount;            //消息分组表中:未读条数

	public String token;

	public boolean			isRead;

		/**
		 * Unset strings print inside quotes as the word null, e.g. msg_id='null'; unReadCount is
		 * not part of the output.
		 */
		@Override
		public String toString() {
			return "PushMessage{" +
					"msg_id='" + msg_id + '\'' +
					", title='" + title + '\'' +
					", content='" + content + '\'' +
					", time='" + time + '\'' +
					", custom_content='" + custom_content + '\'' +
					", isFeedback=" + isFeedback +
					", msg_type=" + msg_type +
					", observer_id='" + observer_id + '\'' +
					", target_id='" + target_id + '\'' +
					", move_id='" + move_id + '\'' +
					", category=" + category +
					", event_id=" + event_id +
					", token='" + token + '\'' +
					", isRead=" + isRead +
					"'}";
		}
}
