/*
 * Stand-in for Google Play services' MapFragment, which is not served here and needs the Play
 * services app on the device. It draws no map: it shows a plain placeholder that lists the
 * markers and the camera the app gives its GoogleMap. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<OnMapReadyCallback>();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /** Calls back once the map's view exists, at once when it already does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(getActivity());
        placeholder.setBackgroundColor(Color.rgb(200, 230, 200));
        placeholder.setTextColor(Color.BLACK);
        placeholder.setPadding(16, 16, 16, 16);
        map = new GoogleMap(placeholder);
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(map);
        }
        waiting.clear();
        return placeholder;
    }
}
