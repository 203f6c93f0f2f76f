/*
 * Stand-in for Google Maps' MapsInitializer (Play services Maps is a renderer that can't be had
 * here): the stand-in needs no Play services, so initializing always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** The result code of a successful initialization (ConnectionResult.SUCCESS). */
    private static final int SUCCESS = 0;

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        // Always success here, while the real call can return an error code when Play services are
        // missing or out of date.
        return SUCCESS;
    }
}
