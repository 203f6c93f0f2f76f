/*
 * Stand-in for Play services' LocationRequest (the fused location provider is a device service that
 * can't be had here): how often and how precisely the stand-in FusedLocationProviderClient checks
 * for a fix.
 */
package com.google.android.gms.location;

public class LocationRequest {
    /** GPS and network fixes; any other priority uses network fixes only. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60 * 60 * 1000;
    private long fastestInterval = 10 * 60 * 1000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** The client never checks more often than this. */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    long getInterval() {
        return interval;
    }

    long getFastestInterval() {
        return fastestInterval;
    }

    int getPriority() {
        return priority;
    }
}
