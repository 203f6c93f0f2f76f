/*
 * Stand-in for Google Maps' GoogleMap (Play services Maps is a renderer that can't be had here):
 * keeps the camera and the listeners; it draws no tiles, markers or location dot. animateCamera
 * reports the move as started at once and, like the real animation, reports the camera idle later
 * on the main looper, to the idle listener set by then. onMapLoaded is reported on the main looper
 * once the MapView has been resumed.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    /** Reason given to OnCameraMoveStartedListener: the app moved the camera. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private boolean resumed;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Turns the my-location layer on or off; the stand-in draws no dot for it. */
    public void setMyLocationEnabled(boolean enabled) {
        // No permission is checked here, whereas the real map throws SecurityException when the
        // app holds no location permission.
        myLocationEnabled = enabled;
    }

    /** Removes markers and shapes; the stand-in never has any. */
    public void clear() {
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps to the target at once, so getCameraPosition returns the target straight
        // away, whereas the real map moves there over the length of the animation.
        cameraPosition = update.position;
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (resumed) {
            reportLoaded();
        }
    }

    /** Called by MapView.onResume: a resumed map has loaded. */
    void onResume() {
        if (!resumed) {
            resumed = true;
            reportLoaded();
        }
    }

    private void reportLoaded() {
        final OnMapLoadedCallback callback = mapLoadedCallback;
        if (callback != null) {
            mapLoadedCallback = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }
}
