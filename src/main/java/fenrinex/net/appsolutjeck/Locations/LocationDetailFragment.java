/*
 * Shows a location by reading a LocationVO from DataSource in onCreate, using the id that
 * newInstance put in the arguments. onCreateView fills in the views and stores "street, city" in
 * DataSource. The navigation button and onMapReady both read that shared string back instead of
 * using locationVO. onCreateView also adds a MapFragment to the activity's fragment manager and
 * registers this fragment for its ready callback. onMapReady geocodes on a worker thread, then
 * posts the marker and camera move to the main thread through a Handler.
 */
package fenrinex.net.appsolutjeck.Locations;

import android.app.Fragment;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fenrinex.net.appsolutjeck.Config;
import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

import java.util.List;
import java.util.Locale;

/**
 * One location: its address, website, a navigation button and a map with a marker at the
 * geocoded address. The map fragment goes into the activity's fragment manager under
 * Config.MAP_FRAGMENT_TAG, where MainActivity.onBackPressed removes it.
 */
public class LocationDetailFragment extends Fragment implements OnMapReadyCallback {
    /**
     * This key is written by newInstance and read by onCreate, so both must use the same name.
     */
    private static final String ARG_LOCATION_ID = "locationID";
    /**
     * Set in onCreate, which runs before onCreateView and before the map callback, both of which
     * read it.
     */
    private LocationVO locationVO;

    public static LocationDetailFragment newInstance(String locationID) {
        LocationDetailFragment fragment = new LocationDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LOCATION_ID, locationID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments only holds the id when the fragment was made through newInstance.
        locationVO = DataSource.getInstance().getLocationVOForUid(getArguments().getString(ARG_LOCATION_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location_detail, container, false);

        TextView label = (TextView) rootView.findViewById(R.id.location_detail_label);
        // For example, the label reads "Title", then "Street", then "City, Part of town", each on
        // its own line.
        label.setText(locationVO.getTitle() + "\n" + locationVO.getStreet() + "\n"
                + locationVO.getCity() + ", " + locationVO.getPart_of_town());

        Button linkButton = (Button) rootView.findViewById(R.id.location_detail_linkbutton);
        // A website of 3 characters or fewer counts as none, as on the date detail.
        if (locationVO.getWebsite().length() > 3) {
            linkButton.setText(locationVO.getWebsite());
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(locationVO.getWebsite()));
                    startActivity(i);
                }
            });
        } else {
            linkButton.setVisibility(View.GONE);
        }

        // This is shared state. Both the navigation click and onMapReady read whatever address was
        // stored last, not this fragment's own field.
        DataSource.getInstance().setCurrentLocationStringForMap(locationVO.getStreet() + ", " + locationVO.getCity());

        rootView.findViewById(R.id.location_detail_navigation_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the address to the device's maps app, which starts the navigation.
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Uri.encode escapes spaces and commas, so "Main St 1, Town" becomes
                // "Main%20St%201%2C%20Town" in the query.
                i.setData(Uri.parse("google.navigation:q=" + Uri.encode(DataSource.getInstance().getCurrentLocationStringForMap())));
                startActivity(i);
            }
        });

        MapFragment mapFragment = MapFragment.newInstance();
        // commit runs the transaction later, and getMapAsync calls onMapReady once the map is
        // ready, not right away.
        getFragmentManager().beginTransaction().add(R.id.mapFragment, mapFragment, Config.MAP_FRAGMENT_TAG).commit();
        mapFragment.getMapAsync(this);

        return rootView;
    }

    /**
     * Puts a marker with the location's title at the geocoded address and moves the camera there.
     * An address that does not geocode leaves the map empty.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        final Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        final String addressString = DataSource.getInstance().getCurrentLocationStringForMap();
        // Created on the main thread, so the runnables it posts run there. Map objects must be
        // changed on that thread.
        final Handler mainThread = new Handler();
        // The lookup blocks, so it runs on its own thread; the map is changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one match.
                    List<Address> addresses = geocoder.getFromLocationName(addressString, 1);
                    // An empty result means the address did not geocode, so nothing is drawn.
                    if (addresses.size() > 0) {
                        final LatLng position = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                googleMap.addMarker(new MarkerOptions().position(position).title(locationVO.getTitle()));
                                // Zoom level 15 centred on the found position.
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                            }
                        });
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null". A failure is only
                    // logged, and the map stays empty.
                    Log.d("KARNEVALSMAP ERROR: ", String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
