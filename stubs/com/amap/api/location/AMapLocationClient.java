// Stands in for com.amap.api.location.AMapLocationClient of the AMap location SDK (not served by Maven Central):
// fixes from Android's LocationManager at the option's interval, the address from Geocoder, failures as codes.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(app);
    }

    /** The device's own providers need no key. */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        List<String> providers = new ArrayList<>();
        String first = option.gpsFirst ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = option.gpsFirst ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        for (String p : new String[]{first, second}) {
            if (manager.isProviderEnabled(p)) providers.add(p);
        }
        if (providers.isEmpty()) {
            report(new AMapLocation(AMapLocation.NO_PROVIDER, "no location provider is enabled"));
            return;
        }
        // all four methods: before API 30 the last three have no default
        LocationListener l = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        updates = l;
        try {
            for (String p : providers) {
                manager.requestLocationUpdates(p, option.interval, 0, l, Looper.getMainLooper());
            }
            Location last = option.locationCacheEnable ? manager.getLastKnownLocation(providers.get(0)) : null;
            if (last != null) deliver(last);
        } catch (SecurityException e) {
            stopLocation();
            // Codes 1 and 2 are this stub's own constants, while the AMap SDK reports a missing
            // permission and other failures with its own error codes, so a check written against
            // the SDK's AMapLocation constants won't match here.
            report(new AMapLocation(AMapLocation.NO_PERMISSION, "location permission not granted"));
        }
    }

    public void stopLocation() {
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    /** Stops the updates and drops the listener; the client isn't used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (option.onceLocation) stopLocation();
        AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress || !Geocoder.isPresent()) {
            report(location);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                    location.setAddress(found.get(0).getAddressLine(0));
                }
            } catch (Exception e) {
                // no address: the fix is still reported
            }
            report(location);
        }).start();
    }

    private void report(AMapLocation location) {
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
