/*
 * Stand-in for Play services' LocationCallback (the fused location provider is a device service
 * that can't be had here): the app overrides onLocationResult to get the stand-in client's fixes.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    /** Overridden by the app; the base does nothing with the result. */
    public void onLocationResult(LocationResult result) {
    }
}
