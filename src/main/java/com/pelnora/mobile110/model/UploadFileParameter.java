/*
 * Serializable parameters for one file upload; the filename doubles as its database id.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

/** 上传文件辅助参数 */
public class UploadFileParameter implements Serializable {
	public MoveContext context;
	public int file_type;
	public String filename;
	public String raw_filename;
	public String move_id;
	public String msg_ids;
	public UserLocInfo pos;
	
	/** 上传文件成功后删除此条数据的id */
	public String getIdInDb() {
		// String.valueOf turns a null filename into the text "null" rather than returning null.
		return String.valueOf(filename);
	}
}
