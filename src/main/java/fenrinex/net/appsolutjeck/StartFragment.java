/*
 * Shows a start screen with a date picker and a web page. Pressing the go button turns the picked
 * day into a start date, asks the shared DataSource for the dates from then on, and swaps a
 * DateListFragment into the container with a back-stack entry. The host activity must implement
 * OnFragmentInteractionListener, which is checked on attach, and must be a MainActivity for the
 * click path to work.
 */
package fenrinex.net.appsolutjeck;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;

import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;

import java.util.ArrayList;

public class StartFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private Button goButton;
    private DatePicker startDatePicker;
    protected static final String TAG = "StartFragment";

    public static StartFragment newInstance(String param1, String param2) {
        StartFragment fragment = new StartFragment();
        Bundle args = new Bundle();
        // The argument Bundle is empty, so getArguments() in onCreate returns a non-null but empty
        // Bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View contentView = inflater.inflate(R.layout.fragment_start, container, false);

        goButton = (Button) contentView.findViewById(R.id.goButton);

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker is looked up on every click, so the current values are read when the
                // button is pressed, not when the view is built.
                startDatePicker = (DatePicker) contentView.findViewById(R.id.startDatePicker);

                // Start of the picked day, used as the lower bound for the date list
                java.util.Calendar dateCalendar = java.util.Calendar.getInstance();
                dateCalendar.set(java.util.Calendar.YEAR, startDatePicker.getYear());
                // DatePicker.getMonth() is zero-based, like Calendar.MONTH, so it passes through
                // unchanged; February is 1 in both.
                dateCalendar.set(java.util.Calendar.MONTH, startDatePicker.getMonth());
                dateCalendar.set(java.util.Calendar.DAY_OF_MONTH, startDatePicker.getDayOfMonth());

                // getInstance() starts at the current moment, so without these four lines the
                // bound would keep the clock time, e.g. 14:30:12.345, instead of 00:00:00.000.
                dateCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                dateCalendar.set(java.util.Calendar.MINUTE, 0);
                dateCalendar.set(java.util.Calendar.SECOND, 0);
                dateCalendar.set(java.util.Calendar.MILLISECOND, 0);

                java.util.Date startDate = dateCalendar.getTime();

                ArrayList<DateVO> list = DataSource.getInstance().getDatesFromStartDate(startDate, null);
                DateListFragment itemFragment = new DateListFragment(list);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // The fragment is registered under the string-resource tag so it can later be
                // found by that tag; the back-stack entry lets Back return to this screen.
                transaction.replace(R.id.container, itemFragment, getString(R.string.dateListFragmentTag));
                transaction.addToBackStack( "fragBack" );
                ((MainActivity)getActivity()).fragmentChanged(itemFragment.getClass().getSimpleName());
                transaction.commit();
            }
        });

        WebView myWebView = (WebView) contentView.findViewById(R.id.webView);
        // These settings let the page's scripts run and scale the page to fit the screen width.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView wv, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every followed link
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        myWebView.loadUrl("https://www.carnival-app.example/index.php?app_page=1&no_cookie_notice=1");

        return contentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name, so a wrong host fails as soon as
            // the fragment is attached.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared so the detached fragment no longer holds the activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
