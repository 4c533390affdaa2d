/*
 * Hosts the app's screens in one container, swapping fragments when a navigation drawer entry, the
 * imprint menu item or another screen asks for it. Every swap replaces R.id.container, pushes a
 * back stack entry named "fragBack" and, except for the imprint, first passes the new fragment's
 * simple class name to updateBanner. updateBanner shows an image banner, loaded with Picasso, only
 * for the date list or a back step named "fragBackFromDetail", and clears it for every other
 * screen. While the banner is shown, a Handler reposts a Runnable that reloads it from DataSource,
 * and onDestroy and the clearing branch cancel that loop. onSectionAttached stores the title that
 * restoreActionBar later shows.
 */
package fenrinex.net.appsolutjeck;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.squareup.picasso.Picasso;

import fenrinex.net.appsolutjeck.DateDetail.DateDetailFragment;
import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.Locations.LocationDetailFragment;
import fenrinex.net.appsolutjeck.Locations.LocationListFragment;
import fenrinex.net.appsolutjeck.NavigationDrawer.NavigationDrawerFragment;
import fenrinex.net.appsolutjeck.Organisations.OrganisationListFragment;
import fenrinex.net.appsolutjeck.Search.SearchCategoryListFragment;
import fenrinex.net.appsolutjeck.Search.SearchFragment;
import fenrinex.net.appsolutjeck.Search.SearchLocationListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends FragmentActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks,
        StartFragment.OnFragmentInteractionListener,
        DateListFragment.OnFragmentInteractionListener,
        SearchCategoryListFragment.OnFragmentInteractionListener,
        SearchLocationListFragment.OnFragmentInteractionListener,
        DateDetailFragment.OnFragmentInteractionListener,
        LocationDetailFragment.OnFragmentInteractionListener {

    private String currentFragmentClass = "StartFragment";
    /**
     * Entry point for banner changes. It receives a fragment's simple class name, or a back stack
     * entry name from onBackPressed.
     */
    public void fragmentChanged(String fragmentClass){
        updateBanner(fragmentClass);
    }

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The drawer fragment is declared in the layout, so it can be looked up only after
        // setContentView.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        // DataSource is initialised with the application context, which outlives this activity.
        // The date list and banner lookups below read from it.
        DataSource.getInstance().initializeData(getApplicationContext());

        // updateBanner returns at once while this field is still null.
        bannerButton = (ImageButton) findViewById(R.id.bannerButton);
    }

    public void onAttachFragment (Fragment fragment){
        super.onAttachFragment(fragment);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // The action bar shows the section's title from the next menu refresh on.
        onSectionAttached(position + 1);
        // update the main content by replacing fragments
        switch (position) {
            // Each case builds its fragment, names it for updateBanner before commit, and pushes
            // "fragBack". The order of steps is the same as in showFragment.
            case 0: {
                StartFragment fragment = new StartFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, getString(R.string.startFragmentTag));
                transaction.addToBackStack("fragBack");
                fragmentChanged(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }
            case 1: {
                // The date list starts at the current moment. The null second argument is passed
                // through to DataSource as is.
                Date date = Calendar.getInstance().getTime();
                ArrayList<DateVO> datesList = DataSource.getInstance().getDatesFromStartDate(date, null);
                DateListFragment fragment = new DateListFragment(datesList);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, getString(R.string.dateListFragmentTag));
                transaction.addToBackStack("fragBack");
                fragmentChanged(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }

            // Drawer positions with no case still update the title through onSectionAttached, but
            // they leave the container unchanged.
            case 2: {
                SearchFragment fragment = SearchFragment.newInstance();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, getString(R.string.searchFragmentTag));
                transaction.addToBackStack("fragBack");
                fragmentChanged(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }
            case 3: {
                OrganisationListFragment fragment = new OrganisationListFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, getString(R.string.organisationListFragmentTag));
                transaction.addToBackStack("fragBack");
                fragmentChanged(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }
            case 4: {
                LocationListFragment fragment = new LocationListFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment, getString(R.string.LocationListFragmentTag));
                transaction.addToBackStack("fragBack");
                fragmentChanged(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }
        }
    }

    /**
     * Replaces the container with the fragment under the tag string tagId and pushes an entry
     * named "fragBack", as the drawer's sections do. Used by the screens that open other screens.
     */
    public void showFragment(Fragment fragment, int tagId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, getString(tagId));
        transaction.addToBackStack("fragBack");
        fragmentChanged(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The number is the drawer position plus one, so position 2 gives 3 and title_section3.
     * Numbers outside 1 to 5 keep the previous title.
     */
    public void onSectionAttached(int number) {
        switch (number) {
            case 1:
                mTitle = getString(R.string.title_section1);
                break;
            case 2:
                mTitle = getString(R.string.title_section2);
                break;
            case 3:
                mTitle = getString(R.string.title_section3);
                break;
            case 4:
                mTitle = getString(R.string.title_section4);
                break;
            case 5:
                mTitle = getString(R.string.title_section5);
                break;
        }
    }

    /**
     * getActionBar is the framework action bar, not the support one. The title set here is the one
     * stored by onSectionAttached.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }


    /**
     * Item id checked in onOptionsItemSelected. It is the only item this activity adds to the
     * menu.
     */
    private static final int MENU_IMPRINT = 10;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu built here. The imprint item and the section title appear
        // only while the drawer is closed.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the _actionbar when the navigation drawer is not shown
            // as the drawer provides the relevant actions for the user in that case.
            menu.add(0, MENU_IMPRINT, 0,"Impressum");

            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == MENU_IMPRINT) {

            // Unlike the drawer sections, this swap skips fragmentChanged, so the banner keeps
            // whatever state it had before.
            ImprintFragment fragment = new ImprintFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, getString(R.string.imprintFragmentTag));
            transaction.addToBackStack("fragBack");
            transaction.commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        FragmentManager fm = getFragmentManager();
        // Handles back here only while more than one entry is stacked. The last entry is left to
        // the default handling.
        if(fm.getBackStackEntryCount() > 1){

            // The top entry's name chooses the banner. Entries pushed in this class are named
            // "fragBack", which makes updateBanner clear it, while an entry named
            // "fragBackFromDetail" shows it again.
            FragmentManager.BackStackEntry backStackEntry = getFragmentManager().
                    getBackStackEntryAt(fm.getBackStackEntryCount()-1);
            FragmentTransaction transaction = fm.beginTransaction();


            // Any fragment tagged with the map tag is removed in its own transaction before the
            // pop.
            Fragment mapFragment = fm.findFragmentByTag(Config.MAP_FRAGMENT_TAG);
            if(mapFragment != null){
                transaction.remove(mapFragment).commit();
            }
            updateBanner(String.valueOf(backStackEntry.getName()));
            fm.popBackStack();
        }
        else{

            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner rotation ends with the activity.
        if (bannerUpdateHandler != null) {
            // Without this, a pending rotation would run updateBanner after the activity is gone.
            bannerUpdateHandler.removeCallbacks(bannerRunnable);
            bannerUpdateHandler = null;
        }
    }

    public void onFragmentInteraction(Uri uri) {

    }

    public void onFragmentInteraction(String id) {

    }

    private ImageButton bannerButton;

    /**
     * Comparisons ignore case, so "datelistfragment" also shows the banner. A null name would
     * throw on equalsIgnoreCase.
     */
    private void updateBanner(String fragmentClass){
        if (bannerButton == null) { return; }
        if (fragmentClass.equalsIgnoreCase("DateListFragment") || fragmentClass.equalsIgnoreCase("fragBackFromDetail")) {
            // The banner is fetched again on every call, so each rotation step shows whatever
            // DataSource now reports as current.
            currentBanner = DataSource.getInstance().getCurrentBanner();
            Picasso.with(this).load(currentBanner.getBanner_image_url()).into(bannerButton);
            // The listener reads the field currentBanner when clicked, not when created, so a
            // click opens the link of the most recently loaded banner.
            bannerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(currentBanner.getBanner_link_url()));
                    startActivity(intent);
                }
            });
            // A null handler means no rotation is pending. This check keeps repeated calls from
            // stacking several delayed runnables.
            if (bannerUpdateHandler == null) {
                bannerUpdateHandler = new Handler();
                // rotate the banner every 5 seconds while the date list is visible
                bannerRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the handler first lets the nested updateBanner call pass the
                        // null check above and schedule the next run. That is how the rotation
                        // repeats.
                        bannerUpdateHandler = null;
                        updateBanner("DateListFragment");
                    }
                };
                // The delay constant is in seconds, so it is multiplied by 1000 for postDelayed,
                // which takes milliseconds.
                bannerUpdateHandler.postDelayed(bannerRunnable, Config.BANNER_ROTATION_DELAY_IN_SECONDS * 1000);
            }
        } else {
            // For any other screen, the image is removed and the pending rotation is cancelled.
            // The click listener stays set.
            bannerButton.setImageDrawable(null);
            if (bannerUpdateHandler != null) {
                bannerUpdateHandler.removeCallbacks(bannerRunnable);
                bannerUpdateHandler = null;
            }
        }
    }

    /**
     * Banner shown and linked to by the click listener. It is replaced on each updateBanner call
     * for the date list.
     */
    private BannerVO currentBanner;
    /**
     * Non-null only while a rotation is scheduled. updateBanner and onDestroy use that as the
     * flag.
     */
    private Handler bannerUpdateHandler;
    private Runnable bannerRunnable;
}
