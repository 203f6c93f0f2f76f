/*
 * Stand-in for Play services' LocationSettingsResponse (the location settings check is a device
 * service that can't be had here): the answer of a settings check that passed.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
