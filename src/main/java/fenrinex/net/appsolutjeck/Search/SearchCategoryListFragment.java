/*
 * Lists categories by reading them from DataSource in onCreate, keeping titles in the same order.
 * A tap writes the chosen CategoryVO into DataSource, reports its id to the activity, and pops the
 * back stack. SearchFragment reads the filter from DataSource in updateLabels, so its labels show
 * the new filter whenever its view is next built.
 */
package fenrinex.net.appsolutjeck.Search;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;

import java.util.ArrayList;

/**
 * Lists the categories; tapping one makes it the category filter and returns to the search screen.
 */
public class SearchCategoryListFragment extends ListFragment {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Kept in the same order as the adapter's titles, so a position indexes both.
     */
    private ArrayList<CategoryVO> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categories = DataSource.getInstance().getCategories();
        ArrayList<String> titles = new ArrayList<String>();
        for (CategoryVO categoryVO : categories) {
            titles.add(categoryVO.getCategory_title());
        }
        // Each title goes into the TextView with id search_category_list_title inside the
        // category_list_item row.
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.category_list_item, R.id.search_category_list_title, titles));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onAttach rejects any activity that does not implement the interface, with a message
            // naming that activity.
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
        CategoryVO categoryVO = categories.get(position);
        // The filter is set before the listener is called, so the listener already sees the new
        // category.
        DataSource.getInstance().setCurrentCategoryFilter(categoryVO);
        mListener.onFragmentInteraction(categoryVO.getCategory_id());
        // Returns to the screen that opened this list.
        getFragmentManager().popBackStack();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String id);
    }
}
