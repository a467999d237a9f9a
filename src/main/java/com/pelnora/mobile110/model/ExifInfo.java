/*
 * Holds image metadata: a date, a nested camera Exif block and a nested Ext block with pixel
 * height and width.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class ExifInfo implements Serializable {
	
	/**
	 * This class and both nested classes declare fixed serial ids, so data serialized earlier
	 * stays readable after compatible field changes.
	 */
	private static final long serialVersionUID = 2631674568990713679L;
	
	public long date;
    
    /**
     * Exif
     */
    public static class Exif implements Serializable {
		private static final long serialVersionUID = 6944487900301985102L;
		
		public String Model;
        public String ISOSpeedRatings;
        public String ExposureTime;
        public String FNumber;
        public String FocalLength;
        public String Make;
    }

	/**
     * Ext
     */
    public static class Ext implements Serializable {
		private static final long serialVersionUID = 2260734951928934245L;
		
		public int height;
        public int width;
    }

    public Exif exif;
    public Ext ext;
}
