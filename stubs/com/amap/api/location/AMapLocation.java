// Stands in for com.amap.api.location.AMapLocation of the AMap location SDK (not served by Maven Central):
// a fix from Android's LocationManager with its Geocoder address, or a failure with an error code and detail.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    static final int FIX = 0;
    static final int NO_PROVIDER = 1;
    static final int NO_PERMISSION = 2;

    private final int errorCode;
    private final String locationDetail;
    private String address = "";

    AMapLocation(Location fix) {
        super(fix);
        errorCode = FIX;
        locationDetail = "";
    }

    AMapLocation(int errorCode, String locationDetail) {
        super("");
        this.errorCode = errorCode;
        this.locationDetail = locationDetail;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getAddress() {
        return address;
    }
}
