/*
 * Lists events and banners held in a static list through DateListAdapter, with the dividers
 * removed. A tap on an entry with a UID replaces the container content with that event's
 * DateDetailFragment and tells MainActivity. A tap on an entry without one opens the banner's
 * link. The static list is shared by every instance: the list constructor replaces it, and the
 * no-argument constructor reuses it.
 */
package fenrinex.net.appsolutjeck.DateList;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DateDetail.DateDetailFragment;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import java.util.ArrayList;
import java.util.Date;

public class DateListFragment extends ListFragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Static so the no-argument constructor can reach the last list given; it is shared by all
     * instances and outlives any one of them.
     */
    private static ArrayList<DateVO> currentDateList;

    private static Date startDate;

    public DateListFragment(ArrayList<DateVO> currentDateList) {
        DateListFragment.currentDateList = currentDateList;
    }

    /**
     * The system recreates the fragment through this constructor. It shows the list last given,
     * or an empty one when the process has started anew.
     */
    public DateListFragment() {
        this(currentDateList != null ? currentDateList : new ArrayList<DateVO>());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter keeps this list object, so a later constructor call that swaps the static
        // field leaves an adapter already set unchanged.
        setListAdapter(new DateListAdapter(getActivity(), currentDateList));
    }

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
    public void onStart() {
        super.onStart();
        // Done in onStart because getListView needs the view created by then; a null divider with
        // zero height removes the gaps between rows.
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Here a null UID, not a null title as in the adapter, marks a banner; the cast below
        // needs that entry to be a BannerVO.
        String uid = currentDateList.get(position).getuID();
        if( uid != null){
            DateDetailFragment dateDetailFragment = DateDetailFragment.newInstance(uid);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, dateDetailFragment, getString(R.string.dateListFragmentTag));
            // The back stack entry lets the back key return to this list.
            ft.addToBackStack("fragBackFromDetail");

            MainActivity mainActivity = (MainActivity) getActivity();
            // MainActivity learns the detail fragment's class name before the transaction is
            // committed; the host must be a MainActivity for this cast.
            mainActivity.fragmentChanged(dateDetailFragment.getClass().getSimpleName());

            ft.commit();
        }else{
            BannerVO bannerVO = (BannerVO)currentDateList.get(position);
            Log.d("d", "we stop");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(bannerVO.getBanner_link_url()));
            startActivity(i);
        }
    }


    /**
     * Host activities must implement this, as onAttach checks by casting.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String id);
    }

}
