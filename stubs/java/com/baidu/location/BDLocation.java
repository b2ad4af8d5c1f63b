// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served here): one fix as LocationClient
// reports it: the device position (coordinates as the device gives them, WGS84), its accuracy, how it was found
// (61 satellite, 161 network) and the address parts android.location.Geocoder answered (null where it did not).
package com.baidu.location;

public class BDLocation {

    double latitude, longitude;
    float radius;
    String coorType;
    int locType;
    String addrStr, country, province, city, district, street, adCode, town;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTown() {
        return town;
    }
}
