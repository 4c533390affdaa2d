/*
 * Drives the organisations screen from the navigation drawer and checks the sorted organisation
 * list, the detail view with its website link, and the per-organisation date list with its back
 * navigation. Each test calls openOrganisations first, then works through the shared helpers of
 * AppTestBase. The expected names, uids and counts assume the data set the app starts with.
 */
package fenrinex.net.appsolutjeck;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.Organisations.OrganisationDetailFragment;
import fenrinex.net.appsolutjeck.Organisations.OrganisationListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrganisationsTest extends AppTestBase {

    private void openOrganisations() {
        startApp();
        activity.onNavigationDrawerItemSelected(3);
        // Every navigation step here is followed by idle() before the shown fragment is read.
        idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void drawerListsTheOrganisationsSortedAndOneOpensItsDetail() {
        openOrganisations();
        ListAdapter adapter = ((OrganisationListFragment) shown()).getListAdapter();
        assertEquals(3, adapter.getCount());
        // The expected string is in alphabetical order, so the list must come out sorted.
        assertEquals("Blaue Funken,Ehrengarde,Rote Funken", adapter.getItem(0) + "," + adapter.getItem(1) + "," + adapter.getItem(2));

        // After sorting, row 0 is "Blaue Funken", the organisation whose label and link are
        // checked below.
        clickRow(0);
        assertEquals(activity.getString(R.string.organisationDetailFragmentTag), shown().getTag());
        assertEquals("Blaue Funken", text(R.id.organisation_detail_label));
        assertEquals("https://blaue.example", text(R.id.organisation_detail_linkbutton));
        click(R.id.organisation_detail_linkbutton);
        // The link button must start an activity whose data string is the shown URL.
        assertEquals("https://blaue.example", nextStarted().getDataString());
    }

    @Test
    public void organisationWithoutWebsiteHidesIt() {
        openOrganisations();
        clickRow(1);
        assertEquals("Ehrengarde", text(R.id.organisation_detail_label));
        // When an organisation has no website, both the button and its caption are hidden, not
        // just left empty.
        assertEquals(View.GONE, view(R.id.organisation_detail_linkbutton).getVisibility());
        assertEquals(View.GONE, view(R.id.organisation_website_label).getVisibility());
    }

    @Test
    public void datesButtonListsExactlyItsDatesAndBackReturnsStepByStep() {
        openOrganisations();
        clickRow(0);
        click(R.id.organisation_detail_show_dates_button);

        assertEquals(activity.getString(R.string.dateListFragmentTag), shown().getTag());
        ListAdapter adapter = ((DateListFragment) shown()).getListAdapter();
        ArrayList<DateVO> dates = new ArrayList<DateVO>();
        // The adapter items are copied into a list so that DataSourceTest.uids can format them for
        // one comparison.
        for (int i = 0; i < adapter.getCount(); i++) dates.add((DateVO) adapter.getItem(i));
        assertEquals("0,1,7,8", DataSourceTest.uids(dates));

        // Each back press pops one level: first the date list, then the detail view.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof OrganisationDetailFragment);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof OrganisationListFragment);
    }

    @Test
    public void aDateWhoseStartDoesNotParseShowsWithoutDayAndTime() throws Exception {
        addDate(date("9", "Ohne Termin", "bald", "", SITZUNG, GUERZENICH, ROTE));
        openOrganisations();
        // Row 2 after sorting is "Rote Funken", the organisation ROTE that the added date belongs
        // to.
        clickRow(2);
        click(R.id.organisation_detail_show_dates_button);
        DateListFragment list = (DateListFragment) shown();
        // The added date is expected at position 3, after that organisation's three other dates; a
        // null convertView makes the adapter build a fresh row.
        View row = list.getListAdapter().getView(3, null, list.getListView());
        assertEquals("Ohne Termin", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A start that cannot be parsed leaves the month field empty, while the title is still
        // shown.
        assertEquals("", ((TextView) row.findViewById(R.id.dateMonth)).getText().toString());
    }
}
