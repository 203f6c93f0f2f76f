/*
 * Stand-in for Play services' SettingsClient (the location settings check is a device service that
 * can't be had here): there is no Play services settings dialog to resolve, so the settings count
 * as on and every check succeeds.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
