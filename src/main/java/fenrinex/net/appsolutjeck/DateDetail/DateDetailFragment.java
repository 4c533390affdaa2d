/*
 * Shows one event in detail: onCreate looks up the DateVO for the UID passed in the arguments
 * bundle, and onCreateView fills the category image and title, organisers, date, location,
 * organiser website and information text from it. Each block whose data is too short is hidden.
 * Button listeners read currentDateVO when tapped, to open the location detail, share the event as
 * text, place a call or open web pages. The map button starts invisible, and only a background
 * geocoding thread can reveal it: this happens when the event's street and city resolve to an
 * address and the location block is visible. The host activity must implement
 * OnFragmentInteractionListener, and it must be a MainActivity for the map button's cast to hold.
 */
package fenrinex.net.appsolutjeck.DateDetail;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.Locations.LocationDetailFragment;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DateDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DateDetailFragment extends Fragment {
    /**
     * Key under which newInstance stores the event UID in the arguments bundle and onCreate reads
     * it back.
     */
    private static final String ARG_DATE_UID = "param1";
    private String dateUID;
    /**
     * Set in onCreate; onCreateView and every click listener dereference it, so it must be set
     * before the view is built.
     */
    private DateVO currentDateVO;
    /**
     * Host activity as cast in onAttach; it is null before onAttach and after onDetach, which
     * onButtonPressed checks.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Passing the UID through the arguments bundle rather than a constructor lets the system
     * restore it when it recreates the fragment.
     */
    public static DateDetailFragment newInstance(String dateUID) {
        DateDetailFragment fragment = new DateDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE_UID, dateUID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor the system uses to recreate the fragment; the state comes
     * back through the arguments.
     */
    public DateDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dateUID and currentDateVO stay null, leaving onCreateView no event to
        // read.
        if (getArguments() != null) {
            dateUID = getArguments().getString(ARG_DATE_UID);
            DataSource dataSource  = DataSource.getInstance();
            // Only the UID is kept in the arguments; the event itself is fetched from the shared
            // DataSource singleton on each creation.
            currentDateVO = dataSource.getDateVOForUid(dateUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_date_detail, container, false);

        //kategorie + image
        CategoryVO categoryVO = currentDateVO.getCategoryVO();
        String urlInfo = categoryVO.getCategory_image();
        ImageView categoryImage = (ImageView) rootView.findViewById(R.id.categoryImageView);
        // A URL of more than five characters is loaded asynchronously by Picasso. A shorter one
        // falls back to a drawable that getIdentifier finds by its name and the app package at run
        // time.
        if( urlInfo.length() > 5) Picasso.with(getActivity()).load(urlInfo).into(categoryImage);
        else {
            int imageResource = getResources().getIdentifier("keine_kategorie_header", "drawable", "fenrinex.net.appsolutjeck");
            categoryImage.setImageResource(imageResource);
        }

        TextView dateDetailCategory = (TextView) rootView.findViewById(R.id.dateDetailCategory);
        dateDetailCategory.setText(categoryVO.getCategory_title());
        //titel
        TextView dateDetailTitle = (TextView) rootView.findViewById(R.id.dateDetailTitle);
        dateDetailTitle.setText(currentDateVO.getTitle());
        //organisation
        String organisations = "";
        TextView dateDetailOrganisation = (TextView) rootView.findViewById(R.id.dateDetailOrganisation);
        // The first two titles are shown, one a line; " u.a." below stands for the others.
        if(currentDateVO.getOrganisations().size() > 0) {
            // With three organisations A, B and C the loop adds "A\n", then "B", and stops at i =
            // 2. The size check below then appends " u.a.", giving "A\nB u.a.". With one
            // organisation the text is just "A".
            for (int i = 0; i < currentDateVO.getOrganisations().size() && i < 2; i++) {
                organisations += currentDateVO.getOrganisations().get(i).getOrganisation_title();
                // The line break goes only after the first title, so no trailing break follows the
                // second.
                if(i < 1) organisations += "\n";
            }
        }
        if(currentDateVO.getOrganisations().size() > 2) organisations += " u.a.";
        dateDetailOrganisation.setText(organisations);
        //date
        TextView dateDetailDate = (TextView) rootView.findViewById(R.id.dateDetailDate);
        // Every hyphen in the date text becomes a comma and a space, so "a-b" reads "a, b".
        String dateText = currentDateVO.getDate().replace("-", ", ");
        dateDetailDate.setText(dateText);
        //location
        final TextView dateDetailLocation = (TextView) rootView.findViewById(R.id.dateDetailLocation);
        final Button mapButton = (Button) rootView.findViewById(R.id.date_detail_map_button);
        String location = "";
        String locationTitle = currentDateVO.getLocationVO().getTitle();
        // A title under three characters is swapped for the street, but only for the length test
        // below; the shown block still starts with getTitle(). A title of exactly three characters
        // is kept and then fails the test, so the block is hidden.
        if(locationTitle.length() < 3) locationTitle = currentDateVO.getLocationVO().getStreet();
        // More than three characters shows the four-line address and wires the map button.
        // Otherwise the label, the address text and the map button are all removed with GONE.
        if(locationTitle.length() > 3) {
            location = currentDateVO.getLocationVO().getTitle() + "\n";
            location += currentDateVO.getLocationVO().getStreet() + "\n";
            location += currentDateVO.getLocationVO().getCity() + ", ";
            location += currentDateVO.getLocationVO().getPart_of_town();
            dateDetailLocation.setText(location);

            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location ID is read when the button is tapped, from the event held by
                    // the fragment.
                    String locationID = DateDetailFragment.this.currentDateVO.getLocationID();
                    LocationDetailFragment locationDetailFragment = LocationDetailFragment.newInstance(locationID);
                    FragmentManager fm = DateDetailFragment.this.getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Replacing the content of R.id.container and adding the transaction to the
                    // back stack lets the back key return to this event.
                    ft.replace(R.id.container, locationDetailFragment, DateDetailFragment.this.getString(R.string.locationDetailFragmentTag));
                    ft.addToBackStack("fragBack");

                    MainActivity mainActivity = (MainActivity) getActivity();
                    // The activity is told of the change before the transaction is committed.
                    mainActivity.fragmentChanged(this.getClass().getSimpleName());

                    ft.commit();

                }
            });
        }else{
            dateDetailLocation.setVisibility(View.GONE);
            mapButton.setVisibility(View.GONE);
            TextView locationLabelTextView = (TextView) rootView.findViewById(R.id.date_detail_location_label);
            locationLabelTextView.setVisibility(View.GONE);
        }
        //websiteButton
        Button weblinkButton = (Button) rootView.findViewById(R.id.date_detail_linkbutton);
        // Only the first organisation's website is used for the link button.
        if(currentDateVO.getOrganisations().size() > 0) {
            String organisationString = "";
            for (int i = 0; i < currentDateVO.getOrganisations().size(); i++) {
                organisationString += currentDateVO.getOrganisations().get(i).getOrganisation_title() + "\n";
            }
            final OrganisationVO organisationVO = currentDateVO.getOrganisations().get(0);

            // A website of more than three characters shows the button, with the address
            // underlined over its full length, and opens it in a viewer on tap. A shorter website,
            // or no organisation at all, removes the button with GONE.
            if (organisationVO.getOrganisation_website().length() > 3) {
                weblinkButton.setVisibility(View.VISIBLE);
                SpannableString content = new SpannableString(organisationVO.getOrganisation_website());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                weblinkButton.setText(content);

                weblinkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(organisationVO.getOrganisation_website()));
                        startActivity(i);
                    }
                });

            }else{
                weblinkButton.setVisibility(View.GONE);
            }
        }else{
            weblinkButton.setVisibility(View.GONE);
        }

        //share button
        ImageButton imageButtonShare = (ImageButton) rootView.findViewById(R.id.imageButtonShare);
        imageButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The share text lists the date, title, street and city on separate lines. It
                    // adds the location website only when that is longer than three characters,
                    // then appends the fixed closing lines and store links.
                    String shareString = "Hallo, \n";
                    shareString += "am " + DateDetailFragment.this.currentDateVO.getDate() + "\n";
                    shareString += "findet folgende Veranstaltung statt: \n\n";
                    shareString += DateDetailFragment.this.currentDateVO.getTitle() + "\n";
                    shareString += DateDetailFragment.this.currentDateVO.getLocationVO().getStreet()+ "\n";
                    shareString += DateDetailFragment.this.currentDateVO.getLocationVO().getCity() + "\n";
                    if(DateDetailFragment.this.currentDateVO.getLocationVO().getWebsite().length()>3)
                        shareString += DateDetailFragment.this.currentDateVO.getLocationVO().getWebsite()+ "\n";
                    shareString += " \nDa simmer dabei!";
                    shareString += " \n\nEmpfohlen mit AppSolut jeck! - Kölner Karnevalstermine App, jetzt für iOS und Android:";
                    shareString += " \nhttps://itunes.apple.com/us/app/appsolut-jeck!-die-kolner/idYOUR_APP_STORE_ID?ls=1&mt=8";
                    shareString += " \nhttp://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID";
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSubtxt = "\n\n";
                    // The subject extra holds only two line breaks; the content travels in
                    // EXTRA_TEXT.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubtxt);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareString);
                    // The chooser lets the user pick the target app each time. Any exception while
                    // building or starting the share is only printed, so a failed share shows
                    // nothing to the user.
                    startActivity(Intent.createChooser(sharingIntent, "Teilen"));
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });
        //taxi button
        ImageButton imageButtonTaxi = (ImageButton) rootView.findViewById(R.id.imageButtonTaxi);
        imageButtonTaxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call at once instead of opening the dialer, which on
                // Android needs the CALL_PHONE permission.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:+4900000000"));
                startActivity(callIntent);
            }
        });
        //hotel button
        ImageButton imageButtonHotel = (ImageButton) rootView.findViewById(R.id.imageButtonHotel);
        imageButtonHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fixed hotel page in whatever app handles web links.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://hotel.example"));
                startActivity(i);
            }
        });
        //kvb button
        ImageButton imageButtonKVB = (ImageButton) rootView.findViewById(R.id.imageButtonKVB);
        imageButtonKVB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fixed timetable page; its query string is passed unchanged.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://auskunft.kvb-koeln.de/kvb/cgi?utm_source=AppSolutJeck&utm_medium=Button&utm_campaign=Fahrplanauskunftsseite&utm_term=2016"));
                startActivity(i);
            }
        });

        //information
        TextView informationTextView = (TextView) rootView.findViewById(R.id.dateDetailInformation);
        final Button ticketButton = (Button) rootView.findViewById(R.id.date_detail_tickets_button);
        final String infoText = currentDateVO.getInfoText();
        // Info text over three characters is shown as text. Text starting with http becomes a
        // ticket link instead: the button opens it, and the information view keeps what the layout
        // gives it. Three characters or fewer hides both the text and the button.
        if( infoText.length() > 3 ){
            if( infoText.startsWith("http") ){
                ticketButton.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         Intent i = new Intent(Intent.ACTION_VIEW);
                                         i.setData(Uri.parse(infoText));
                                         startActivity(i);
                                     }
                                 }
                );
            }else {
                informationTextView.setText(infoText);
                ticketButton.setVisibility(View.GONE);
            }
        }else{
            informationTextView.setVisibility(View.GONE);
            ticketButton.setVisibility(View.GONE);
        }

        //MAPBUTTON
        mapButton.setVisibility(View.INVISIBLE);

        // The map button was just made INVISIBLE for every event, even where the location block
        // set its listener. Only the geocoding thread below can show it again.
        final Geocoder geocoder;
        // getFromLocationName blocks until the lookup returns, so the lookups run on their own
        // thread and the button is shown on the main thread once an address is found.
        geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        // The query joins street and city with a comma, so street S and city C give "S, C".
        final String addressString = currentDateVO.getLocationVO().getStreet() + ", " + currentDateVO.getLocationVO().getCity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // retry the lookup up to six times while no address is found
                    List<Address> addresses = geocoder.getFromLocationName(addressString,1);
                    int counter = 0;
                    // One first call plus at most six retries makes up to seven lookups, each
                    // asking for a single result.
                    while( addresses.size() == 0 && counter < 6){
                        addresses = geocoder.getFromLocationName(addressString,1);
                        counter++;
                    }

                    if (addresses.size() > 0) {
                        // post runs the visibility change on the main thread, where views must be
                        // touched.
                        mapButton.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only with the location block, which sets the click listener.
                                if (dateDetailLocation.getVisibility() == View.VISIBLE) mapButton.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }catch(Exception e) {
                    // An exception from any lookup, such as an IOException when the geocoding
                    // service is unreachable, is only logged, and the map button stays invisible.
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    Log.d("KARNEVALSMAP ERROR: ", String.valueOf(e.getMessage()));
                }
            }
        }).start();


        return rootView;
    }


    /**
     * Forwards the URI only while a host is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise attaching fails with a
            // ClassCastException naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
