/*
 * Holds a user's account data: identifier, profile and phone strings, verify_level and gender as
 * ints, and several token and password strings.
 */
package com.pelnora.mobile110.entity.bean;

public class UserDataBean {

    public String uid;
    public String avatar;
    public String token;
    public String user_phone;
    public String user_name;
    public int verify_level;

    public int gender;
    public String fingerprint_pwd;
    public String ges_pwd;
    public String xtoken;

    @Override
    public String toString() {
        // Joins all ten fields in declaration order, quoting the strings and leaving the two ints
        // bare. A null string appears as 'null'.
        return "UserDataBean{" +
                "uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", token='" + token + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_name='" + user_name + '\'' +
                ", verify_level=" + verify_level +
                ", gender=" + gender +
                ", fingerprint_pwd='" + fingerprint_pwd + '\'' +
                ", ges_pwd='" + ges_pwd + '\'' +
                ", xtoken='" + xtoken + '\'' +
                '}';
    }
}
