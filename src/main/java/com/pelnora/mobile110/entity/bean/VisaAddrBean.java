/*
 * Plain holder of the expedited delivery details sent by the server: area code, address, name,
 * phone, suggested morning and afternoon times, and a date string.
 */
package com.pelnora.mobile110.entity.bean;

public class VisaAddrBean {
    public String areaCode;/** 加急地区code,服务器从城市列表找出市级的code并返回给客户端 */
    public String bookAddress;/** 加急递送地址 */
    public String bookJddtName;/** 加急递送地址名称 */
    public String bookRefertel;/** 加急电话 */
    public String bookTimeAm;/** 12点前的推荐时间 */
    public String bookTimePm;/** 12点后的推荐时间 */
    public String bookWeek;/** 加急递送日期，格式是 20111111 */
}
