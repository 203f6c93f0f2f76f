/*
 * Stand-in for Google Maps' OnMapReadyCallback (Play services Maps is a renderer that can't be had
 * here): MapView.getMapAsync hands the map to it on the main looper.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
