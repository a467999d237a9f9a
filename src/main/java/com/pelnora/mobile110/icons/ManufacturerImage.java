/*
 * Picks the image constant for the device: one manufacturer string gets its own image, and every
 * other value, including null, gets the default.
 */
package com.pelnora.mobile110.icons;

import com.pelnora.mobile110.gallery.ImageManager;
import com.pelnora.util.AppInfo;

public class ManufacturerImage {
	
	/**
	 * 返回统的主图片
	 */
	public static String getManufacturerImage(){
		String manufacturer = AppInfo.getManufacturer();
		if(manufacturer != null){
			manufacturer = manufacturer.toLowerCase();
		}
		if("lenovo".equals(manufacturer)){
			return ImageManager.LENOVO_IMAGE;
		}else{
			return ImageManager.DEFAULT_IMAGE;
		}
	}
}
