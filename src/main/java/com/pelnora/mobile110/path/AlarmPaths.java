/*
 * Builds storage paths for alarm media files, naming them as video, audio or picture.
 */
package com.pelnora.mobile110.path;

import com.pelnora.util.AppUtils;

/**
 * 警情相关的文件地址
 */
public class AlarmPaths {

    /**
     * Each path is built once, when the class loads, so its generated part stays fixed for the
     * whole process.
     */
    public static String videoFilePath = "/alarm/video" + AppUtils.generateUuid() + ".mp4";
    public static String picFilePath = "/alarm/pic" + AppUtils.generateUuid() + ".jpg";
    public static String mediaFilePath = "/alarm/media"+ AppUtils.generateUuid() + ".mp3";

    /**
     * url must be non-null; any suffix other than .mp4 or .mp3 falls back to a .jpg picture path.
     */
    public static String buildAlarmPath(String url, String alarmId) {
        if(url.endsWith(".mp4")){
            return "/alarm/mobile110/video" + alarmId + ".mp4";
        }else if(url.endsWith(".mp3")){
            return "/alarm/mobile110/media" + alarmId + ".mp3";
        }else{
            return "/alarm/mobile110/pic" + alarmId + ".jpg";
        }
    }
}
