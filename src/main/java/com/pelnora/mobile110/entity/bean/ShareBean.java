/*
 * Holds the url, title, description and icon strings used together for sharing.
 */
package com.pelnora.mobile110.entity.bean;

public class ShareBean {

    public String url;
    public String title;
    public String share_desc;
    public String share_icon;

    @Override
    public String toString() {
        // Prints every field in quotes, and a null field shows as 'null'.
        return "ShareBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", share_desc='" + share_desc + '\'' +
                ", share_icon='" + share_icon + '\'' +
                '}';
    }
}
