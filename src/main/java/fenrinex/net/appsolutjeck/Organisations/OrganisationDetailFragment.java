/*
 * Shows an organisation by reading its id from the arguments and looking up the OrganisationVO in
 * DataSource each time the view is built. The website button and its label are hidden together
 * when there is no usable website. The dates button fetches the organisation's dates from
 * DataSource when it is tapped and opens them in a DateListFragment through
 * MainActivity.showFragment.
 */
package fenrinex.net.appsolutjeck.Organisations;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.DateList.DateListFragment;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

/**
 * One organisation: its title, its website and a button listing the dates it organises.
 */
public class OrganisationDetailFragment extends Fragment {
    /**
     * This key is written by newInstance and read in onCreateView.
     */
    private static final String ARG_ORGANISATION_ID = "organisationID";

    public static OrganisationDetailFragment newInstance(String organisationID) {
        OrganisationDetailFragment fragment = new OrganisationDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORGANISATION_ID, organisationID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_organisation_detail, container, false);
        // Arguments are only present when the fragment was made through newInstance. The id is
        // final because the dates listener uses it.
        final String organisationID = getArguments().getString(ARG_ORGANISATION_ID);
        // Final so that the click listeners can use it after onCreateView returns.
        final OrganisationVO organisationVO = DataSource.getInstance().getOrganizationForID(organisationID);

        TextView titleLabel = (TextView) rootView.findViewById(R.id.organisation_detail_label);
        titleLabel.setText(organisationVO.getOrganisation_title());

        Button linkButton = (Button) rootView.findViewById(R.id.organisation_detail_linkbutton);
        // A website of 3 characters or fewer counts as none, as on the date detail.
        if (organisationVO.getOrganisation_website().length() > 3) {
            linkButton.setText(organisationVO.getOrganisation_website());
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(organisationVO.getOrganisation_website()));
                    startActivity(i);
                }
            });
        } else {
            linkButton.setVisibility(View.GONE);
            // The label is hidden too, so no heading remains without a link under it.
            rootView.findViewById(R.id.organisation_website_label).setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.organisation_detail_show_dates_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date list is computed at the moment of the tap, so it reflects DataSource as
                // it is then.
                DateListFragment fragment = new DateListFragment(DataSource.getInstance().getDatesWithOrganisationID(organisationID));
                ((MainActivity) getActivity()).showFragment(fragment, R.string.dateListFragmentTag);
            }
        });
        return rootView;
    }
}
