/*
 * Runs the navigation drawer. onAttach requires the activity to implement
 * NavigationDrawerCallbacks, and onCreate selects section 0. onCreateView builds the section list,
 * and the activity must then call setUp with its DrawerLayout to connect the toggle. Every
 * selection goes through selectItem: it checks the row, closes the drawer and reports the
 * position. Each of these steps runs only for the parts that exist at that moment.
 */
package fenrinex.net.appsolutjeck.NavigationDrawer;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.R;

/**
 * The drawer with the five sections. Tapping a row closes the drawer and hands its position to the
 * activity's NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Titles and icons are paired by index, so section 2 uses the third title and the third icon.
     * getCount uses the titles' length, so the icon array needs at least as many entries.
     */
    private static final int[] SECTION_TITLES = {R.string.title_section1, R.string.title_section2,
            R.string.title_section3, R.string.title_section4, R.string.title_section5};
    private static final int[] SECTION_ICONS = {R.drawable.ic_action_home, R.drawable.ic_action_calendar,
            R.drawable.ic_action_magnify, R.drawable.ic_action_gesellschaften, R.drawable.ic_action_orte};

    /**
     * Set in onAttach and cleared in onDetach, so selections made while detached are not reported.
     */
    private NavigationDrawerCallbacks mCallbacks;
    /**
     * Created in setUp. onOptionsItemSelected uses it without a null check, so setUp must run
     * before any menu item is clicked.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    /**
     * Null until onCreateView runs.
     */
    private ListView mDrawerListView;
    /**
     * Null until setUp runs. closeDrawer and isDrawerOpen use it to know which drawer to act on.
     */
    private View mFragmentContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app opens on the start screen. This runs before the activity's onCreate has found
        // its banner button, which updateBanner allows for.
        selectItem(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the home button reach onOptionsItemSelected below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // The adapter is given no items. getCount and getView are overridden, so the rows come
        // from the two arrays alone.
        mDrawerListView.setAdapter(new ArrayAdapter<Integer>(getActivity(), R.layout.drawer_list_item, R.id.title) {
            @Override
            public int getCount() {
                return SECTION_TITLES.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as it is, and only its text and icon are reset.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.title)).setText(SECTION_TITLES[position]);
                ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(SECTION_ICONS[position]);
                return convertView;
            }
        });
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        return mDrawerListView;
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has run.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Joins this fragment to the activity's drawer layout and makes the action bar's home button
     * open and close it.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.drawable.ic_drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The activity shows its own menu items only while the drawer is closed.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        // Posted so that syncState runs after the code currently running on the looper. The toggle
        // then matches the drawer's actual open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    /**
     * The null checks let this run from onCreate. There onAttach has set mCallbacks, but the list
     * and drawer do not exist yet, so only the callback fires.
     */
    private void selectItem(int position) {
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the interface the activity must implement.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button and returns true. Any other item goes to the default
        // handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }
}
