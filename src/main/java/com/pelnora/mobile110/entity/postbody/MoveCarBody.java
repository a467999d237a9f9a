package com.pelnora.mobile110.entity.postbody;

/**
 * JSON body of movecar/shift: where the car is, which car, the message and the photos.
 */
public class MoveCarBody {
    public double latitude;
    public double longitude;
    public float degree;
    public String address;
    public String city;
    public String province;
    public String area;
    public String cityId;
    public String plateNo;
    public String carType;
    public String message;
    public String imageIds;
}
