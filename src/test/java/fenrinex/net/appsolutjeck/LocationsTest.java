/*
 * Checks the location screens. The drawer's fifth row lists the titled locations, and a row opens
 * the detail, whose map marker uses the one address the geocoder returns. The date detail's map
 * button also opens a location detail, and its map fragment is removed on back. The @Before here
 * runs after the base class's, which has just emptied NameGeocoder.addresses.
 */
package fenrinex.net.appsolutjeck;

import android.app.Fragment;
import android.location.Address;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DateDetail.DateDetailFragment;
import fenrinex.net.appsolutjeck.Locations.LocationDetailFragment;
import fenrinex.net.appsolutjeck.Locations.LocationListFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LocationsTest extends AppTestBase {

    @Before
    public void geocoderFindsTheAddress() {
        // Every lookup in these tests finds this one address.
        Address address = new Address(Locale.GERMANY);
        address.setLatitude(50.9375);
        address.setLongitude(6.955);
        NameGeocoder.addresses.add(address);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Fragment map() {
        // The map fragment is found by its tag, not in the container.
        return activity.getFragmentManager().findFragmentByTag(Config.MAP_FRAGMENT_TAG);
    }

    @Test
    public void drawerListsTheLocationsAndOneOpensItsDetailWithMap() throws Exception {
        startApp();
        // Position 4 is the locations row.
        activity.onNavigationDrawerItemSelected(4);
        idle();
        ListAdapter adapter = ((LocationListFragment) shown()).getListAdapter();
        // Only the two locations with a title are listed.
        assertEquals(2, adapter.getCount());
        assertEquals("Gürzenich,Sartory", adapter.getItem(0) + "," + adapter.getItem(1));

        clickRow(0);
        assertEquals(activity.getString(R.string.locationDetailFragmentTag), shown().getTag());
        assertEquals("Gürzenich\nMartinstraße 29\n50667 Köln, Altstadt", text(R.id.location_detail_label));
        String marker = "Marker: Gürzenich @ lat/lng: (50.9375,6.955)";
        // Under these tests the map's view is a TextView listing its markers. The marker appears
        // once the lookup on the other thread has handed its result back.
        waitUntil(() -> ((TextView) map().getView()).getText().toString().contains(marker));
        assertTrue(((TextView) map().getView()).getText().toString().contains(marker));
        // The lookup uses the street, zip and city, without the title or part.
        assertEquals("Martinstraße 29, 50667 Köln", NameGeocoder.lastName);
        // The address lookup keeps off the main thread.
        assertNotSame(Thread.currentThread(), NameGeocoder.lookupThread);

        click(R.id.location_detail_linkbutton);
        assertEquals("https://guerzenich.example", nextStarted().getDataString());
        click(R.id.location_detail_navigation_button);
        // The navigation address is the same text, URL-encoded.
        assertEquals("google.navigation:q=Martinstra%C3%9Fe%2029%2C%2050667%20K%C3%B6ln", nextStarted().getDataString());
    }

    @Test
    public void dateDetailMapButtonOpensTheLocationAndBackRemovesTheMap() throws Exception {
        startApp();
        // Position 1 is the date list, from now on, so row 1 is uid 1.
        activity.onNavigationDrawerItemSelected(1);
        idle();
        clickRow(1);
        // The map button shows only once the lookup has returned a position, so the test waits for
        // it.
        waitUntil(() -> view(R.id.date_detail_map_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.date_detail_map_button).getVisibility());

        click(R.id.date_detail_map_button);
        assertTrue(shown() instanceof LocationDetailFragment);
        assertTrue(text(R.id.location_detail_label).startsWith("Gürzenich\n"));
        assertTrue(map().isAdded());

        activity.onBackPressed();
        idle();
        // Back removes the map fragment along with the location detail.
        assertNull(map());
        assertTrue(shown() instanceof DateDetailFragment);
    }
}
