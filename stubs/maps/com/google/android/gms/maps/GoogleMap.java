/*
 * Stand-in for Google Play services' GoogleMap (see MapFragment in this folder). It keeps the
 * markers and the camera it is given and writes them on the placeholder view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    /** The real method returns a Marker; the app does not use it. */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("Karte (Platzhalter)");
        for (MarkerOptions marker : markers) {
            text.append("\nMarker: ").append(marker.getTitle()).append(" @ ").append(marker.getPosition());
        }
        if (camera != null) {
            text.append("\nKamera: ").append(camera.target).append(", Zoom ").append(camera.zoom);
        }
        view.setText(text);
    }
}
