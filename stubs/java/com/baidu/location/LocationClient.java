// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served here; a device service that
// cannot be had). It reports the position the device gives: the newest last known location of Android's
// LocationManager over its providers (a test sets it through Robolectric's ShadowLocationManager), with the
// address from android.location.Geocoder where it answers (the one Geocoder of the process, geocoder(context),
// so a test can set its answers through Robolectric). Coordinates stay as the device gives them (WGS84).
// start(): a fix now, then every scanSpan ms (when >= 1000) until stop(); with no position nothing is reported.
// Listeners get each fix on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;
    private static Geocoder geocoder;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            locate();
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The Geocoder every client asks for addresses. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext() != null ? context.getApplicationContext() : context, Locale.getDefault());
        }
        return geocoder;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(scan);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(scan);
    }

    private void locate() {
        final Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        final BDLocation fix = new BDLocation();
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        fix.radius = location.getAccuracy();
        fix.coorType = "wgs84";
        fix.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            deliver(fix);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        fix.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                        fix.country = a.getCountryName();
                        fix.province = a.getAdminArea();
                        fix.city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                        fix.district = a.getSubLocality();
                        fix.street = a.getThoroughfare();
                    }
                } catch (Exception e) {
                    // no address: the fix goes out with its position only
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
            }
        }, "location-geocoder").start();
    }

    private void deliver(BDLocation fix) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider: nothing from it
            }
        }
        return best;
    }
}
