/*
 * Stand-in for Play services' LocationResult (the fused location provider is a device service that
 * can't be had here): the fix the stand-in FusedLocationProviderClient delivers.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
