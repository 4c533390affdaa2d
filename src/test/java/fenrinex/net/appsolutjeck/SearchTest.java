/*
 * Drives the search screen from the navigation drawer. It picks a category, a location and a date
 * through their sub-screens, then checks the labels, the result count, the resulting date list and
 * what clearing and back do. chooseFilters sets all three filters in the order a user would, and
 * the tests build on it. The expected counts, 9 unfiltered and 1 filtered, assume the data set the
 * app starts with.
 */
package fenrinex.net.appsolutjeck;

import android.app.ListFragment;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.Search.SearchCategoryListFragment;
import fenrinex.net.appsolutjeck.Search.SearchFragment;
import fenrinex.net.appsolutjeck.Search.SearchLocationListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    private void openSearch() {
        startApp();
        // Drawer position 2 has to open the search, because the tests then expect a
        // SearchFragment.
        activity.onNavigationDrawerItemSelected(2);
        idle();
    }

    private String label(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String rows() {
        ListAdapter adapter = ((ListFragment) shown()).getListAdapter();
        ArrayList<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        // List.toString gives "[a, b]", which is the shape compared in chooseFilters.
        return items.toString();
    }

    /** Chooses Sitzung, Sartory and 10 January 2099, as a user does. */
    private void chooseFilters() {
        click(R.id.search_category_container);
        assertTrue(shown() instanceof SearchCategoryListFragment);
        // The categories come sorted, so row 1 is "Sitzung".
        assertEquals("[Party, Sitzung, Zug]", rows());
        clickRow(1);

        click(R.id.search_location_container);
        assertTrue(shown() instanceof SearchLocationListFragment);
        // Row 1 is "Sartory" in the sorted location list.
        assertEquals("[Gürzenich, Sartory]", rows());
        clickRow(1);

        click(R.id.search_date_container);
        assertEquals(activity.getString(R.string.searchDateFragmentTag), shown().getTag());
        ((DatePicker) view(R.id.startDatePicker)).updateDate(2099, 0, 10);
        // The go button has to lead back to the SearchFragment, which the test after chooseFilters
        // asserts.
        click(R.id.goButtonSearchDate);
    }

    @Test
    public void chosenFiltersShowInTheRowsAndListExactlyTheirDates() {
        openSearch();
        assertEquals("Gefundene Termine: 9", label(R.id.search_results_count_label));
        chooseFilters();

        assertTrue(shown() instanceof SearchFragment);
        assertEquals("Sitzung", label(R.id.search_category_label));
        assertEquals("Sartory", label(R.id.search_location_label));
        assertEquals("10.01.2099", label(R.id.search_date_label));
        // With all three filters set, exactly one date is left, so the count drops from 9 to 1.
        assertEquals("Gefundene Termine: 1", label(R.id.search_results_count_label));

        click(R.id.searchButton);
        assertEquals(activity.getString(R.string.dateListFragmentTag), shown().getTag());
        DateVO only = (DateVO) ((DateListFragment) shown()).getListAdapter().getItem(0);
        // Count and title together prove that the list holds only the filtered date.
        assertEquals(1, ((DateListFragment) shown()).getListAdapter().getCount());
        assertEquals("Nachsitzung", only.getTitle());

        // Back from the result list must return to the search screen, not to the drawer item
        // before it.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof SearchFragment);
    }

    @Test
    public void clearingShowsAllAgain() {
        openSearch();
        chooseFilters();
        click(R.id.clearFilterButton);

        assertEquals(activity.getString(R.string.all_categories), label(R.id.search_category_label));
        assertEquals(activity.getString(R.string.all_locations), label(R.id.search_location_label));
        // Clearing resets the date filter to today, so the expected label is built from the run
        // time's current date in the same dd.MM.yyyy form.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), label(R.id.search_date_label));
        assertEquals("Gefundene Termine: 9", label(R.id.search_results_count_label));
    }

    @Test
    public void backFromAListReturnsToTheSearchScreen() {
        openSearch();
        // The location list is opened but left without choosing a row, so the location label has
        // to stay at "all locations".
        click(R.id.search_location_container);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof SearchFragment);
        assertEquals(activity.getString(R.string.all_locations), label(R.id.search_location_label));
    }
}
