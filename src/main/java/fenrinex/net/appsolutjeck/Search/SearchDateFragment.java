package fenrinex.net.appsolutjeck.Search;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import fenrinex.net.appsolutjeck.DataSource;
import fenrinex.net.appsolutjeck.R;

import java.util.GregorianCalendar;

/**
 * Picks the day of the search: its button sets the date filter to the start of the picked day and
 * returns to the search screen.
 */
public class SearchDateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_search_date, container, false);

        contentView.findViewById(R.id.goButtonSearchDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.startDatePicker);
                // A GregorianCalendar built from year, month and day stands at midnight.
                DataSource.getInstance().setCurrentDateFilter(new GregorianCalendar(datePicker.getYear(),
                        datePicker.getMonth(), datePicker.getDayOfMonth()).getTime());
                getFragmentManager().popBackStack();
            }
        });
        return contentView;
    }
}
