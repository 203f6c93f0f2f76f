/*
 * Stand-in for Google Maps' CameraUpdate (Play services Maps is a renderer that can't be had
 * here): the camera position that GoogleMap.animateCamera moves to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
