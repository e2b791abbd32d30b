package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location client (no AMap server here): startLocation reports, on the main
 * looper, the device's last known location from Android's LocationManager (GPS, else network), or
 * error code 12 when there is none.
 */
public class AMapLocationClient {
    public static final int ERROR_NO_LOCATION = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is dropped here, while AMap applies its mode and once flag to how and how often
     * it reports.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * One report per call; the option's once flag asks for nothing more.
     */
    public void startLocation() {
        handler.post(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            listener.onLocationChanged(location != null ? new AMapLocation(location)
                    : new AMapLocation(ERROR_NO_LOCATION, "no location available"));
        }
    };
}
