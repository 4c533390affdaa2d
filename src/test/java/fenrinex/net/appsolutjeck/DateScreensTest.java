/*
 * Drives the date screens through MainActivity. Picking a day on the start screen and tapping its
 * button lists the dates with list banners, and a row opens a detail screen whose texts and
 * buttons are checked. The top banner is followed through loading, rotation, clearing and return
 * across screens, back presses, recreation and a second activity. Picasso loads banner images on
 * its own thread, so the banner tests wait with waitForBanner before reading the drawable.
 */
package fenrinex.net.appsolutjeck;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DateDetail.DateDetailFragment;
import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DateScreensTest extends AppTestBase {

    /** Picks 5 January 2099 on the start screen and taps its button. */
    private void listFromFifthOfJanuary() {
        startApp();
        // The start screen's web view must have loaded a page with the app_page=1 query.
        assertTrue(shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl().contains("app_page=1"));
        ((DatePicker) view(R.id.startDatePicker)).updateDate(2099, 0, 5);
        click(R.id.goButton);
    }

    private View row(int position) {
        DateListFragment list = (DateListFragment) shown();
        // Builds the row view through the adapter, as clickRow does, so no layout pass is needed.
        return list.getListAdapter().getView(position, null, list.getListView());
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ImageButton bannerButton() {
        // The banner button belongs to the activity's layout, not to the shown fragment, so it is
        // looked up through activity.
        return (ImageButton) activity.findViewById(R.id.bannerButton);
    }

    /** Lets Picasso load the banner on its own thread, then hand it to the main thread. */
    private void waitForBanner() throws InterruptedException {
        waitUntil(() -> bannerButton().getDrawable() != null);
    }

    private String bannerLink() {
        bannerButton().performClick();
        // Reading the intent takes it off the queue, so each link comes from its own click.
        return nextStarted().getDataString();
    }

    @Test
    public void startButtonListsTheDatesFromThePickedDayWithListBanners() {
        listFromFifthOfJanuary();
        assertEquals(activity.getString(R.string.dateListFragmentTag), shown().getTag());
        ArrayList<DateVO> rows = new ArrayList<DateVO>();
        for (int i = 0; i < ((DateListFragment) shown()).getListAdapter().getCount(); i++) {
            rows.add((DateVO) ((DateListFragment) shown()).getListAdapter().getItem(i));
        }
        // Uid 0 lies before the picked day and is left out. The banner follows the sixth entry.
        assertEquals("1,2,3,4,5,6,B,7,8", DataSourceTest.uids(rows));

        assertEquals("Mittagsparty", text(row(1), R.id.title));
        // The day of the month is followed by a point.
        assertEquals("5.", text(row(1), R.id.dateDay));
        // Start time, then the date's first organiser.
        assertEquals("12:30 - Ehrengarde", text(row(1), R.id.time));
        assertEquals("Sartory", text(row(1), R.id.locationID));
        // Date rows hide the banner image; the banner entry shows it with an empty title.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.bannerImage).getVisibility());
        // A location without title shows its street.
        assertEquals("Heumarkt 1", text(row(2), R.id.locationID));

        assertEquals(View.VISIBLE, row(6).findViewById(R.id.bannerImage).getVisibility());
        assertEquals("", text(row(6), R.id.title));
        clickRow(6);
        // Either list banner may be the current one, since they rotate.
        assertTrue(nextStarted().getDataString().matches("https://list[12].example"));
    }

    @Test
    public void dateRowOpensItsDetailWhoseButtonsStartTheirIntents() throws Exception {
        listFromFifthOfJanuary();
        clickRow(0);
        assertTrue(shown() instanceof DateDetailFragment);

        // Uid 1's category has an empty image, so the detail shows the default header.
        assertEquals(R.drawable.keine_kategorie_header,
                shadowOf(((ImageView) view(R.id.categoryImageView)).getDrawable()).getCreatedFromResId());
        assertEquals("Sitzung", text(shown().getView(), R.id.dateDetailCategory));
        assertEquals("Prunksitzung", text(shown().getView(), R.id.dateDetailTitle));
        // Only the first two of the three organisers are named, followed by "u.a.".
        assertEquals("Blaue Funken\nRote Funken u.a.", text(shown().getView(), R.id.dateDetailOrganisation));
        assertEquals("05.01.2099 19:00", text(shown().getView(), R.id.dateDetailDate));
        assertEquals("Gürzenich\nMartinstraße 29\n50667 Köln, Altstadt", text(shown().getView(), R.id.dateDetailLocation));
        assertEquals("Einlass ab 18 Uhr", text(shown().getView(), R.id.dateDetailInformation));
        // This info text is not a web address, so the tickets button is hidden.
        assertEquals(View.GONE, view(R.id.date_detail_tickets_button).getVisibility());
        // The address lookups keep off the main thread.
        waitUntil(() -> NameGeocoder.lookupThread != null);
        assertNotSame(Thread.currentThread(), NameGeocoder.lookupThread);

        click(R.id.date_detail_linkbutton);
        // The link button opens the first organiser's website.
        assertEquals("https://blaue.example", nextStarted().getDataString());
        click(R.id.imageButtonShare);
        Intent share = nextStarted();
        // Sharing wraps the text intent in a chooser, so the date title is found in the inner
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Prunksitzung"));
        click(R.id.imageButtonTaxi);
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
        click(R.id.imageButtonHotel);
        assertEquals("http://hotel.example", nextStarted().getDataString());
        click(R.id.imageButtonKVB);
        assertTrue(nextStarted().getDataString().startsWith("http://auskunft.kvb-koeln.de/"));
    }

    @Test
    public void detailHidesWhatADateLacks() {
        listFromFifthOfJanuary();
        clickRow(1);
        // Info text that is an address opens the tickets; a 3-character website is none.
        click(R.id.date_detail_tickets_button);
        assertEquals("https://tickets.example/2", nextStarted().getDataString());
        // Uid 2's only organiser has a three-character website, so its link button is hidden.
        assertEquals(View.GONE, view(R.id.date_detail_linkbutton).getVisibility());

        activity.onBackPressed();
        idle();
        // Row 2 is uid 3, whose location has no title.
        clickRow(2);
        // A short title with a long street still shows the location.
        assertEquals("\nHeumarkt 1\n50667 Köln, Altstadt", text(shown().getView(), R.id.dateDetailLocation));

        activity.onBackPressed();
        idle();
        // Row 3 is uid 4: no organisers, no location title, website or part, a two-character
        // street and plain info text, so all five views are gone.
        clickRow(3);
        for (int id : new int[]{R.id.dateDetailLocation, R.id.date_detail_location_label, R.id.date_detail_linkbutton,
                R.id.dateDetailInformation, R.id.date_detail_tickets_button}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    @Test
    public void dateListComesBackAfterTheActivityIsRecreated() {
        listFromFifthOfJanuary();
        // recreate rebuilds the activity, so the field must point at the new instance before the
        // back press is tested.
        controller.recreate();
        activity = controller.get();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof DateListFragment);
        assertEquals("Prunksitzung", text(row(0), R.id.title));
    }

    @Test
    public void topBannerRotatesOnTheDateListClearsElsewhereAndReturnsOnBack() throws Exception {
        listFromFifthOfJanuary();
        waitForBanner();
        assertNotNull(bannerButton().getDrawable());
        String first = bannerLink();
        // Moving the clock by the rotation delay lets the rotation take one turn to the other top
        // banner.
        ShadowLooper.idleMainLooper(Config.BANNER_ROTATION_DELAY_IN_SECONDS, TimeUnit.SECONDS);
        assertNotEquals(first, bannerLink());

        clickRow(0);
        // The detail screen clears the banner.
        assertNull(bannerButton().getDrawable());

        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof DateListFragment);
        // The banner loads again on the way back, so the test waits for it.
        waitForBanner();
        assertNotNull(bannerButton().getDrawable());
    }

    @Test
    public void anotherWindowLeavesTheBannerAndAClosedOneStopsItsRotation() throws Exception {
        listFromFifthOfJanuary();
        waitForBanner();
        MainActivity first = activity;
        ActivityController<MainActivity> firstController = controller;
        // startApp puts the second activity into activity and controller, and the first keeps its
        // banner.
        startApp();
        assertNotNull(((ImageButton) first.findViewById(R.id.bannerButton)).getDrawable());

        firstController.pause().stop().destroy();
        // Two banners take turns: a rotation left running would take the next turn itself.
        BannerVO current = DataSource.getInstance().getCurrentBanner();
        ShadowLooper.idleMainLooper(Config.BANNER_ROTATION_DELAY_IN_SECONDS, TimeUnit.SECONDS);
        // In one delay only the second activity's rotation runs, so the current banner changes
        // exactly once.
        assertNotSame(current, DataSource.getInstance().getCurrentBanner());
    }
}
