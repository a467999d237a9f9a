// Stand-in for the Baidu location SDK's LocationClientOption (the SDK is not served): keeps the
// options the app sets; LocationClient reads the scan span.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean needDeviceDirect;
    boolean openGps;
    String coorType = "gcj02";
    boolean isNeedAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setNeedDeviceDirect(boolean need) { this.needDeviceDirect = need; }
    public void setOpenGps(boolean open) { this.openGps = open; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
