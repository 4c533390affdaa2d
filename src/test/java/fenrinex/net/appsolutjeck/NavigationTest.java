/*
 * Checks MainActivity's navigation drawer and options menu. Each drawer row opens its fragment
 * under its tag, sets the action bar title and closes the drawer. The home button opens and closes
 * the drawer. The options menu holds the imprint only while the drawer is closed. Drawer moves are
 * animated, so settleDrawer advances the looper and draws frames until the slide ends.
 */
package fenrinex.net.appsolutjeck;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.Locations.LocationListFragment;
import fenrinex.net.appsolutjeck.Organisations.OrganisationListFragment;
import fenrinex.net.appsolutjeck.Search.SearchFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    private DrawerLayout drawer() {
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private ListView drawerList() {
        // The drawer fragment's view is the ListView itself.
        return (ListView) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    /** The drawer slides while it is drawn: draws frames until it rests. */
    private void settleDrawer() {
        View decor = activity.getWindow().getDecorView();
        // The canvas is the size of the decor view, so each frame draws the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give the slide about one second of looper time.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    private void openDrawer() {
        drawer().openDrawer(GravityCompat.START);
        settleDrawer();
    }

    private void homeButton() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
    }

    private Menu optionsMenu() {
        // A fresh menu on each call reflects the drawer's state at that moment.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
        startApp();
        int[] tags = {R.string.startFragmentTag, R.string.dateListFragmentTag, R.string.searchFragmentTag,
                R.string.organisationListFragmentTag, R.string.LocationListFragmentTag};
        Class<?>[] screens = {StartFragment.class, DateListFragment.class, SearchFragment.class,
                OrganisationListFragment.class, LocationListFragment.class};
        // Going from the last row down, each click differs from the screen shown before, ending on
        // the start screen.
        for (int position = 4; position >= 0; position--) {
            openDrawer();
            assertTrue(drawer().isDrawerOpen(GravityCompat.START));
            ListView rows = drawerList();
            TextView title = rows.getAdapter().getView(position, null, rows).findViewById(R.id.title);
            // The section titles are consecutive string resources, so adding the position picks
            // the row's title.
            assertEquals(activity.getString(R.string.title_section1 + position), title.getText().toString());

            // The clicked view may be null here: the click goes by position.
            rows.performItemClick(null, position, position);
            settleDrawer();
            assertTrue(screens[position].isInstance(activity.getFragmentManager().findFragmentByTag(activity.getString(tags[position]))));
            assertTrue(screens[position].isInstance(shown()));
            assertFalse(drawer().isDrawerOpen(GravityCompat.START));
            // The action bar takes the row's title.
            assertEquals(title.getText(), activity.getActionBar().getTitle());
        }
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        startApp();
        homeButton();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        homeButton();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void imprintIsInTheMenuWhileTheDrawerIsClosed() {
        startApp();
        Menu menu = optionsMenu();
        // With the drawer closed, the imprint is the menu's first item.
        assertEquals("Impressum", menu.getItem(0).getTitle());

        shadowOf(activity).clickMenuItem(menu.getItem(0).getItemId());
        idle();
        assertTrue(shown() instanceof ImprintFragment);
        assertTrue(((TextView) view(R.id.imprintTextField)).getText().toString().contains("Haftungsausschluss"));
    }

    @Test
    public void menuHasNoImprintWhileTheDrawerIsOpen() {
        startApp();
        openDrawer();
        // With the drawer open, the menu stays empty.
        assertEquals(0, optionsMenu().size());
    }
}
