package com.pelnora.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * MD5加密工具类
 */
public class Md5Util {

    /**
     * MD5加密
     * @param src 源字符串
     */
    public static String md5(String src) {
        if (src == null || src.trim().length() < 1)
            return null;

        String des;
        try {
            des = md5Hex(src.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return des;
    }

    /**
     * MD5加密
     * @param src 源字节数组
     */
    public static String md5Hex(byte[] src) {
        try {
            return HexUtil.toHexString(
                    MessageDigest.getInstance("MD5").digest(src));
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

}
