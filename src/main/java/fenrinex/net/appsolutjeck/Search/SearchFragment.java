/*
 * Displays DataSource's day, category and location filters. onCreateView wires each row to the
 * screen that edits that filter, and calls updateLabels to show the current values and the count
 * of matching dates. The search button asks DataSource for the filtered list at tap time and opens
 * it in a DateListFragment. The clear button resets all three filters and calls updateLabels
 * again.
 */
package fenrinex.net.appsolutjeck.Search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows DataSource's day, category and location filters, how many dates they find, and lists
 * those dates. Each row opens the screen that changes its filter.
 */
public class SearchFragment extends Fragment {

    /**
     * Kept because updateLabels also runs from the clear button's listener, after onCreateView has
     * returned.
     */
    private View rootView;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Each of the three rows opens a screen that writes one filter into DataSource and then
        // pops back here.
        rootView.findViewById(R.id.search_date_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showFragment(new SearchDateFragment(), R.string.searchDateFragmentTag);
            }
        });
        rootView.findViewById(R.id.search_category_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showFragment(new SearchCategoryListFragment(), R.string.searchCategoryListFragmentTag);
            }
        });
        rootView.findViewById(R.id.search_location_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showFragment(new SearchLocationListFragment(), R.string.searchLocationListFragmentTag);
            }
        });
        rootView.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filtered list is taken at tap time, so it matches the labels shown.
                DateListFragment fragment = new DateListFragment(DataSource.getInstance().getFilteredDatesList());
                ((MainActivity) getActivity()).showFragment(fragment, R.string.dateListFragmentTag);
            }
        });
        rootView.findViewById(R.id.clearFilterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filters' starting values, as DataSource sets them.
                DataSource dataSource = DataSource.getInstance();
                // An empty title in these objects makes updateLabels show the "all" text.
                dataSource.setCurrentCategoryFilter(new CategoryVO());
                dataSource.setCurrentLocationFilter(new LocationVO());
                // The date filter resets to the current moment, so the day label shows today.
                dataSource.setCurrentDateFilter(new Date());
                updateLabels();
            }
        });

        // Builds the labels as soon as the view exists, so the screen shows the current filters.
        // The clear button calls updateLabels again, because it changes the filters while this
        // screen stays visible.
        updateLabels();
        return rootView;
    }

    private void updateLabels() {
        DataSource dataSource = DataSource.getInstance();

        TextView dateLabel = (TextView) rootView.findViewById(R.id.search_date_label);
        // Formatted as day.month.year, for example 05.02.2024.
        dateLabel.setText(new SimpleDateFormat("dd.MM.yyyy").format(dataSource.getCurrentDateFilter()));

        String categoryTitle = dataSource.getCurrentCategoryFilter().getCategory_title();
        TextView categoryLabel = (TextView) rootView.findViewById(R.id.search_category_label);
        // An empty title means no category is chosen, so the "all categories" string is shown
        // instead.
        categoryLabel.setText(categoryTitle.length() > 0 ? categoryTitle : getString(R.string.all_categories));

        String locationTitle = dataSource.getCurrentLocationFilter().getTitle();
        TextView locationLabel = (TextView) rootView.findViewById(R.id.search_location_label);
        locationLabel.setText(locationTitle.length() > 0 ? locationTitle : getString(R.string.all_locations));

        // The filtered list holds list banners too; only dates (those with a uid) are counted.
        int count = 0;
        // For example, a list of [banner, date A, date B] gives a count of 2.
        for (DateVO dateVO : dataSource.getFilteredDatesList()) {
            if (dateVO.getuID() != null) count++;
        }
        TextView countLabel = (TextView) rootView.findViewById(R.id.search_results_count_label);
        countLabel.setText("Gefundene Termine: " + count);
    }
}
