// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served here): the options the
// app sets. The stand-in acts on scanSpan (>= 1000 ms: a fix every scanSpan ms while started, else one) and
// isNeedAddress (ask Geocoder for the address); the others are kept and have no effect on a device stand-in.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe, needDeviceDirect, locationNotify, ignoreKillProcess = true,
            isNeedLocationPoiList, ignoreCacheException = true, openGps, isNeedAltitude;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        isNeedLocationDescribe = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        isNeedLocationPoiList = need;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAltitude(boolean need) {
        isNeedAltitude = need;
    }
}
