/*
 * Stand-in for Google Play services' OnMapReadyCallback (see MapFragment in this folder).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
