/*
 * Lists organisations by reading them from DataSource once in onCreate. Titles are added in the
 * same order, so a list position indexes `organisations`, and a tap opens that organisation's
 * detail through MainActivity.showFragment.
 */
package fenrinex.net.appsolutjeck.Organisations;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.MainActivity;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import java.util.ArrayList;

/**
 * Lists the organisations by title; tapping one opens its detail.
 */
public class OrganisationListFragment extends ListFragment {

    /**
     * Kept so that onListItemClick can map a position back to its organisation id.
     */
    private ArrayList<OrganisationVO> organisations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        organisations = DataSource.getInstance().getOrganizations();
        ArrayList<String> titles = new ArrayList<String>();
        for (OrganisationVO organisationVO : organisations) {
            titles.add(organisationVO.getOrganisation_title());
        }
        // The organisation_list_item layout is given without a text view id, so ArrayAdapter
        // treats the whole row as the TextView.
        setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.organisation_list_item, titles));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        OrganisationDetailFragment fragment = OrganisationDetailFragment.newInstance(organisations.get(position).getOrganisation_id());
        ((MainActivity) getActivity()).showFragment(fragment, R.string.organisationDetailFragmentTag);
    }
}
