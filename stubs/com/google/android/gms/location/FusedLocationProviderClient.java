/*
 * Stand-in for Play services' FusedLocationProviderClient (the fused location provider is a device
 * service that can't be had here): reports the device location from Android's LocationManager.
 * While updates are requested it checks the last known fix of the GPS (high accuracy only) and
 * network providers every interval, on the caller's looper, and hands the newest one to the
 * callback whenever there is one.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, Runnable> updates = new HashMap<>();
    private final Map<LocationCallback, Handler> handlers = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Needs a location permission, as the real client does. A callback already requested is restarted. */
    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        final Handler handler = new Handler(looper);
        // Checks once per interval, or once per fastest interval if that is longer, whereas the
        // real client also passes on fixes that arrive sooner, down to the fastest interval.
        final long period = Math.max(request.getInterval(), request.getFastestInterval());
        Runnable check = new Runnable() {
            @Override
            public void run() {
                // Only the last known fix is read, and no provider is asked for a new one, so the
                // same fix can come back every period, whereas the real client delivers fresh
                // fixes.
                Location location = lastKnownLocation(request.getPriority());
                if (location != null) {
                    callback.onLocationResult(new LocationResult(location));
                }
                if (updates.get(callback) == this) {
                    handler.postDelayed(this, period);
                }
            }
        };
        updates.put(callback, check);
        handlers.put(callback, handler);
        handler.post(check);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Runnable check = updates.remove(callback);
        if (check != null) {
            handlers.remove(callback).removeCallbacks(check);
        }
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation(int priority) {
        Location newest = null;
        String[] providers = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
