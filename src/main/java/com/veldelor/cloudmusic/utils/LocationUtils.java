/*
 * Finds the device's location once and looks up an address for it. getInstance keeps a single
 * instance built on the application context, and setAddressCallback replaces the one callback that
 * every later report goes to. showLocation announces onGetting, picks a provider and uses its last
 * known fix or asks for one update. Each fix goes through onLocation, which reports the
 * coordinates and then the first geocoded address, or fails. Every report is skipped while no
 * callback is set.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One-shot location of the device and the address found for it, reported to the callback set
 * last. onFailed gets 1001 when no location provider is on, 1002 when the location permission is
 * missing and 1003 when no address is found.
 */
public class LocationUtils {

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double lat, double lng);

        void onFailed(int error);

        void onGetting();
    }

    private static LocationUtils instance;

    private final Context context;
    private final LocationManager locationManager;
    private AddressCallback addressCallback;

    /**
     * Only onLocationChanged acts; each fix it gets goes to onLocation.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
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

    private LocationUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the long-lived instance holds no activity.
            instance = new LocationUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns this, so a call such as getInstance(c).setAddressCallback(cb).showLocation() can be
     * chained.
     */
    public LocationUtils setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        return this;
    }

    public void showLocation() {
        if (addressCallback != null) {
            addressCallback.onGetting();
        }
        String provider = null;
        // The network provider wins when both are on; GPS is used only when network is off.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            failed(1001);
            return;
        }
        try {
            // A cached fix is reported at once, however old it is; a fresh update is asked for
            // only when there is none.
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last);
            } else {
                // Delivers the one update on the main thread's looper.
                locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            failed(1002);
        }
    }

    private void onLocation(Location location) {
        if (addressCallback != null) {
            // Coordinates are reported before the address lookup, so onGetLocation runs even when
            // 1003 follows.
            addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                if (addressCallback != null) {
                    addressCallback.onGetAddress(addresses.get(0));
                }
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the geocoder returns nothing or throws IOException; both cases give 1003.
        failed(1003);
    }

    private void failed(int error) {
        if (addressCallback != null) {
            addressCallback.onFailed(error);
        }
    }
}
