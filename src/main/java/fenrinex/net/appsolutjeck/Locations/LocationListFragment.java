/*
 * Lists locations by taking them from DataSource once in onCreate. Titles go into the adapter in
 * the same order, so a list position indexes both the titles and `locations`. A tap hands that
 * location's id to LocationDetailFragment.newInstance, and MainActivity.showFragment displays the
 * result.
 */
package fenrinex.net.appsolutjeck.Locations;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

import java.util.ArrayList;

/**
 * Lists the locations by title; tapping one opens its detail.
 */
public class LocationListFragment extends ListFragment {

    /**
     * Protected so that SearchLocationListFragment can reuse both the list and the onCreate that
     * fills it.
     */
    protected ArrayList<LocationVO> locations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locations = DataSource.getInstance().getLocations();
        ArrayList<String> titles = new ArrayList<String>();
        for (LocationVO locationVO : locations) {
            titles.add(locationVO.getTitle());
        }
        // The list stays as loaded in onCreate. Later changes in DataSource do not appear until a
        // new fragment is made.
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.location_list_item, titles));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        LocationDetailFragment fragment = LocationDetailFragment.newInstance(locations.get(position).getLocation_id());
        ((MainActivity) getActivity()).showFragment(fragment, R.string.locationDetailFragmentTag);
    }
}
