package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location result: an Android Location plus an error code (0 = located) and
 * error text.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
