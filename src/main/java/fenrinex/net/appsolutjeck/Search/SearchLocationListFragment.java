package fenrinex.net.appsolutjeck.Search;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

import java.util.ArrayList;

/**
 * Lists the locations; tapping one makes it the location filter and returns to the search screen.
 */
public class SearchLocationListFragment extends ListFragment {

    private OnFragmentInteractionListener mListener;
    private ArrayList<LocationVO> locations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locations = DataSource.getInstance().getLocations();
        ArrayList<String> titles = new ArrayList<String>();
        for (LocationVO locationVO : locations) {
            titles.add(locationVO.getTitle());
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.location_list_item, titles));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        LocationVO locationVO = locations.get(position);
        DataSource.getInstance().setCurrentLocationFilter(locationVO);
        mListener.onFragmentInteraction(locationVO.getLocation_id());
        getFragmentManager().popBackStack();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String id);
    }
}
