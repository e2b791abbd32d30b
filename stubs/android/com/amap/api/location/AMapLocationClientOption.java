package com.amap.api.location;

/**
 * Stand-in for the AMap location options; AMapLocationClient reports once per startLocation
 * whatever they say.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /**
         * GPS first, then the network provider.
         */
        Hight_Accuracy
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }
}
