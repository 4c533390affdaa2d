/*
 * Reuses LocationListFragment's onCreate, which fills `locations` and the adapter, and changes
 * only what a tap does. A tap sets the chosen LocationVO as DataSource's location filter, reports
 * its id to the activity, and pops the back stack instead of opening the location's detail.
 */
package fenrinex.net.appsolutjeck.Search;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.Locations.LocationListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

/**
 * Lists the locations as LocationListFragment does; tapping one makes it the location filter
 * and returns to the search screen.
 */
public class SearchLocationListFragment extends LocationListFragment {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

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
        // `locations` is filled by the parent's onCreate in the same order as the list rows.
        LocationVO locationVO = locations.get(position);
        // The filter is set before the listener is called, so the listener sees the new location.
        DataSource.getInstance().setCurrentLocationFilter(locationVO);
        mListener.onFragmentInteraction(locationVO.getLocation_id());
        // Returns to the screen that opened this list.
        getFragmentManager().popBackStack();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String id);
    }
}
