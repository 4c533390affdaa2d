/*
 * Builds the rows of the event list from a list of DateVO items. An item with a title becomes an
 * event row showing day, weekday, month and year, time with its first organiser, and location. An
 * item without a title is cast to BannerVO and shows only a banner image loaded by Picasso. Rows
 * are recycled, so getView sets or clears every view in both branches, keeping a reused row from
 * showing old content.
 */
package fenrinex.net.appsolutjeck.DateList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fenrinex.net.appsolutjeck.Config;
import fenrinex.net.appsolutjeck.R;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateListAdapter extends BaseAdapter {


    /**
     * Stored as passed in, not copied; getCount and getView read it live.
     */
    private ArrayList<DateVO> dateListItems;
    private Context context;

    public DateListAdapter(Context context, ArrayList<DateVO> dateListItems) {
        this.context = context;
        this.dateListItems = dateListItems;
    }

    @Override
    public int getCount() {
        return dateListItems.size();
    }

    @Override
    public Object getItem(int position) {
        return dateListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so an ID follows the slot, not the item, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only new rows are inflated and given the minimum height; a recycled row keeps the
            // height it got when it was inflated.
            convertView = mInflater.inflate(R.layout.item_datelist, null);
            // The minimum row height in dp converted to pixels for the screen density.
            int height = Config.getPixelsForDP(parent.getContext(),Config.MINIMUM_ROW_HEIGHT);
            convertView.setMinimumHeight(height);
        }

        TextView title = (TextView)convertView.findViewById(R.id.title);
        TextView dateDay = (TextView)convertView.findViewById(R.id.dateDay);
        TextView dateMonth = (TextView)convertView.findViewById(R.id.dateMonth);
        TextView dateWeekday = (TextView)convertView.findViewById(R.id.dateWeekday);
        TextView time = (TextView)convertView.findViewById(R.id.time);
        TextView location = (TextView)convertView.findViewById(R.id.locationID);
        final ImageView bannerImage = (ImageView) convertView.findViewById(R.id.bannerImage);

        DateVO dateVO = dateListItems.get(position);
        // A null title marks a banner entry.
        if(dateVO.getTitle() != null) {
            title.setText(dateVO.getTitle());
            // Hidden here because a recycled row may have shown a banner.
            bannerImage.setVisibility(View.INVISIBLE);

            String dateText = dateVO.getDate();
            // Expects text like "dd.MM.yyyy HH:mm". If parsing fails, date stays null.
            SimpleDateFormat dateFormat = new SimpleDateFormat(Config.DATE_FORMAT_STRING);
            Date date = null;
            try {
                date = dateFormat.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            DateFormat dayFormat = new SimpleDateFormat("d.");
            String day = null;
            try {
                // Formatting a null date throws, and the catch absorbs it, so day stays null and
                // setText(null) leaves the view empty. A parsed 7 March gives "7.".
                day = dayFormat.format(date);
            }catch(Exception e) {
                e.printStackTrace();
            }
            dateDay.setText(day);

            DateFormat weekdayFormat = new SimpleDateFormat("EEEE"); // full name of the day of the week
            String weekday = null;
            try {
                // Uses the device's default locale, so the same date reads "Friday" in English.
                weekday = weekdayFormat.format(date);
            }catch(Exception e) {
                e.printStackTrace();
            }
            dateWeekday.setText(weekday);

            // Short month name, then a literal apostrophe ('' escapes it), then the two-digit
            // year. A date that did not parse leaves the month and time empty, as the day and
            // weekday.
            DateFormat monthFormat = new SimpleDateFormat("LLL ''yy");
            dateMonth.setText(date == null ? "" : monthFormat.format(date));

            DateFormat timeFormat = new SimpleDateFormat("H:mm");
            // A time of 9:05 gives "9:05", with no leading zero on the hour.
            String timeString = date == null ? "" : timeFormat.format(date);
            time.setText(timeString);

            if(dateVO.getOrganisations().size()>0) {
                // The first organisation is appended, as in "9:05 - A"; with an unparsed date the
                // text starts " - A".
                timeString += " - " + dateVO.getOrganisations().get(0).getOrganisation_title();
                time.setText(timeString);
            }

            if(dateVO.getLocationVO() != null){
                String locationTitle = dateVO.getLocationVO().getTitle();
                // A title shorter than two characters is swapped for the street. With no
                // LocationVO the field is cleared, so a recycled row shows no old location.
                if(locationTitle.length() < 2) locationTitle = dateVO.getLocationVO().getStreet();
                location.setText(locationTitle);
            }else location.setText("");

        }else{
            bannerImage.setVisibility(View.VISIBLE);
            // Every text field is cleared because the row may be recycled from an event row.
            location.setText("");
            dateWeekday.setText("");
            time.setText("");
            dateMonth.setText("");
            dateDay.setText("");
            title.setText("");

            // The cast holds only if every item without a title is a BannerVO.
            BannerVO bannerVO = (BannerVO) dateVO;
            String url = bannerVO.getBanner_image_url();
            Picasso.with(convertView.getContext()).load(url).into(bannerImage);
        }


        return convertView;
    }

}
