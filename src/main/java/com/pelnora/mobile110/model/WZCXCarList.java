/*
 * Serializable list of cars for violation lookup; each WZCXCarItem carries its violation counts,
 * fine, points and status.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WZCXCarList implements Serializable {
	public String desc;
	public ArrayList<WZCXCarItem> vios;

	public static class WZCXCarItem implements Serializable{

		public String hphm;
		public String cond;
		public long update_time;
		public String sfzh4;
		public String vio_id;
		public String fdjh4;
		//违章城市
		public int vio_source;
		//违章条数
		public int punish_count;
		//罚款金额
		public String punish_money;
		//扣分
		public int punish_point;
		
		//违章状态
	    public  String status;
	    public  int available;//0 服务器返回不可用

		/**
		 * available defaults to 0, so an item whose available was never set also counts as an
		 * error.
		 */
		public boolean isError(){
			return this.available==0;
		}
	}
}
