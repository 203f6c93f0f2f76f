/*
 * Stand-in for Google Maps' MapView (Play services Maps is a renderer that can't be had here): a
 * FrameLayout with a plain background instead of map tiles. It holds one GoogleMap from onCreate
 * on and hands it to getMapAsync callers on the main looper.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub draws only this flat colour; the real MapView draws map tiles here.
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap();
    }

    public void onResume() {
        map.onResume();
    }

    /** Must follow onCreate, as with the real MapView. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        final GoogleMap readyMap = map;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(readyMap);
            }
        });
    }
}
