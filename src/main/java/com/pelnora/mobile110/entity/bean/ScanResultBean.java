/*
 * Holds a url and an sid, with a toString that prints both in quotes.
 */
package com.pelnora.mobile110.entity.bean;

public class ScanResultBean {
    public String url;
    public String sid;

    @Override
    public String toString() {
        return "ScanResultBean{" +
                "url='" + url + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
