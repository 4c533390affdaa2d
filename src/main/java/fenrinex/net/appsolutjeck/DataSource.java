/*
 * Holds the app's event data in one shared instance and builds the lists the screens show from it.
 * initializeData must run first: it waits on two background loads, fills the date list and the
 * id-keyed maps for dates, organisations, locations and categories, and splits banners into
 * rotating ones and ones placed inside lists. The filter methods then narrow the date list by
 * start time, category and location, each inserting list banners as it goes, while the lookup and
 * sorted-list methods read the maps. Filter choices live in instance fields, while the date and
 * banner lists are static.
 */
package fenrinex.net.appsolutjeck;

import android.content.Context;
import android.util.Log;

import fenrinex.net.appsolutjeck.Utils.LoadBannersAsyncTask;
import fenrinex.net.appsolutjeck.Utils.LoadDatesAsyncTask;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class DataSource {
    private static final String TAG = "DataSource";

    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static DataSource mInstance = null;
    /**
     * Every loaded date, set by initializeData; the filter methods fall back to it when given a
     * null list, and it is null until initializeData has run.
     */
    public static ArrayList<DateVO> _allDates;
    /**
     * Banners whose banner_category is "0", cycled one at a time by getCurrentBanner.
     */
    public static ArrayList<BannerVO> allBanners;
    /**
     * All other banners, cycled by getCurrentListBanner and placed into date lists; it must be
     * non-null before any filter runs, since injection reads its size.
     */
    public static ArrayList<BannerVO> allListBanners;
    /**
     * _allDates with list banners inserted, built once the banners are split; if the banner load
     * throws, it keeps its earlier value.
     */
    public static ArrayList<DateVO> allDatesWithBanners;
    public static ArrayList<DateVO> allDatesFiltered;

    /**
     * These maps come from the date load and are replaced on each initializeData call; dates are
     * keyed by uid, the others by their ids.
     */
    public Map<String, DateVO> allDatesMap;
    public Map<String, OrganisationVO> allOrganisations;
    public Map<String,LocationVO> allLocations;
    public Map<String,CategoryVO> allCategories;

    /**
     * Filters read by getFilteredDatesList; the date filter starts at the moment the instance is
     * created, so by default only events from then on are listed.
     */
    public CategoryVO currentCategoryFilter = new CategoryVO();
    public LocationVO currentLocationFilter = new LocationVO();
    public Date currentDateFilter = new Date();
    public String currentLocationStringForMap = "";

    private String mString;
    /**
     * Index of the banner returned last; each call advances before reading, so with two or more
     * banners the first one returned is the second in the list.
     */
    private int currentBannerIndex = 0;
    private int currentListBannerIndex = 0;

    public static ArrayList<DateVO> getAllDatesFiltered() {
        return allDatesFiltered;
    }

    public static void setAllDatesFiltered(ArrayList<DateVO> allDatesFiltered) {
        DataSource.allDatesFiltered = allDatesFiltered;
    }

    // Return the instance
    public static DataSource getInstance() {
        if (mInstance == null) {
            mInstance = new DataSource();
        }
        return mInstance;
    }

    /**
     * A private Constructor prevents any other
     * class from instantiating.
     */
    private DataSource() {

    }

    public Date getCurrentDateFilter() {
        return currentDateFilter;
    }

    public void setCurrentDateFilter(Date currentDateFilter) {
        this.currentDateFilter = currentDateFilter;
    }

    public LocationVO getCurrentLocationFilter() {
        return currentLocationFilter;
    }

    public void setCurrentLocationFilter(LocationVO currentLocationFilter) {
        this.currentLocationFilter = currentLocationFilter;
    }

    public CategoryVO getCurrentCategoryFilter() {
        return currentCategoryFilter;
    }

    public void setCurrentCategoryFilter(CategoryVO currentCategoryFilter) {
        this.currentCategoryFilter = currentCategoryFilter;
    }

    public String getCurrentLocationStringForMap() {
        return currentLocationStringForMap;
    }

    public void setCurrentLocationStringForMap(String currentLocationStringForMap) {
        this.currentLocationStringForMap = currentLocationStringForMap;
    }

    /**
     * Applies the current filters in order: start time, then category id, then location id. Each
     * step also inserts list banners, and the later steps filter the list including those inserted
     * entries.
     */
    public ArrayList<DateVO> getFilteredDatesList(){

        ArrayList<DateVO> returnList = getDatesFromStartDate(currentDateFilter,_allDates);
        returnList = getDatesWithCategoryID(currentCategoryFilter.getCategory_id(),returnList);
        returnList = getDatesWithLocationID(currentLocationFilter.getLocation_id(),returnList);

        return returnList;
    }

    /**
     * Keeps entries whose date text, read with Config.DATE_FORMAT_STRING, is at or after
     * startDate; the equals check keeps an exact match. With startDate at 18:00, events at 17:59
     * and 18:00 of that day give only the second. Text that fails to parse drops that entry and is
     * logged.
     */
    public ArrayList<DateVO> getDatesFromStartDate(Date startDate, ArrayList<DateVO> inputArray){
        ArrayList<DateVO> returnArray = new ArrayList<DateVO>();
        ArrayList<DateVO>  dateArray;

        if (inputArray == null){
            dateArray = _allDates;
        } else dateArray = inputArray;

        // A new formatter per call, since SimpleDateFormat keeps parse state in the instance; it
        // uses the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat(Config.DATE_FORMAT_STRING);
        Date eventDate = null;
        for (DateVO vo : dateArray) {
            try {
                eventDate = df.parse(vo.getDate());
                if (eventDate.after(startDate) || eventDate.equals(startDate)) {
                    returnArray.add(vo);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return injectListBannersIntoArray(returnArray);
    }

    /**
     * Keeps entries whose category id equals categoryID; an empty categoryID keeps every entry
     * whose own id is non-null, because the entry's id is compared first and a null there throws,
     * dropping that entry with a logged trace. List banners are then inserted into the result.
     */
    public ArrayList<DateVO> getDatesWithCategoryID(String categoryID, ArrayList<DateVO> inputArray){
        ArrayList<DateVO> returnArray = new ArrayList<DateVO>();
        ArrayList<DateVO>  dateArray;

        if (inputArray == null){
            dateArray = _allDates;
        } else dateArray = inputArray;

        for (DateVO dateVO: dateArray) {
            try {
                if (dateVO.getCategoryID().equals(categoryID) || categoryID.equals("")){
                    returnArray.add(dateVO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return injectListBannersIntoArray(returnArray);
    }

    /**
     * Same rule as getDatesWithCategoryID, applied to location ids.
     */
    public ArrayList<DateVO> getDatesWithLocationID(String locationID, ArrayList<DateVO> inputArray){
        ArrayList<DateVO> returnArray = new ArrayList<DateVO>();
        ArrayList<DateVO>  dateArray;

        if (inputArray == null){
            dateArray = _allDates;
        } else dateArray = inputArray;

        for (DateVO dateVO: dateArray) {
            try {
                if (dateVO.getLocationID().equals(locationID) || locationID.equals("")){
                    returnArray.add(dateVO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return injectListBannersIntoArray(returnArray);
    }

    /**
     * Blocks the calling thread on both background tasks through get(), so dates are in place
     * before banners are read and both are set when this returns.
     */
    public void initializeData(Context context){

        ArrayList<Object> parserDataArray = new ArrayList<Object>();

        try {
            // get() waits for the task; an interrupt or a failure inside the task leaves
            // parserDataArray as the empty list above.
            parserDataArray = new LoadDatesAsyncTask().execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // A load that failed gives what a reply without dates gives: an empty list and maps.
        if (parserDataArray.isEmpty()) {
            // Index 0 holds the date list and indices 1 to 4 the maps, the layout the casts below
            // expect.
            parserDataArray.add(new ArrayList<DateVO>());
            for (int i = 0; i < 4; i++) parserDataArray.add(new HashMap<String, Object>());
        }

        _allDates = (ArrayList<DateVO>)parserDataArray.get(0);

        allDatesMap = (Map< String,DateVO >) parserDataArray.get(1);
        allOrganisations = (Map< String,OrganisationVO >) parserDataArray.get(2);
        allLocations = (Map< String,LocationVO >) parserDataArray.get(3);
        allCategories = (Map< String,CategoryVO >) parserDataArray.get(4);

        // Banner lists are replaced on each call; a rotation index left from a longer earlier list
        // wraps to 0 on the next rotation call.
        allListBanners = new ArrayList<BannerVO>();
        allBanners = new ArrayList<BannerVO>();
        ArrayList<BannerVO> allBannersFromFileWirhoutDistinction = new ArrayList<BannerVO>();

        try {
            // Only the first element of the banner task's result is read, as the list of all
            // banners.
            allBannersFromFileWirhoutDistinction = (ArrayList<BannerVO>) new LoadBannersAsyncTask().execute().get().get(0);
            for (BannerVO bannerVO : allBannersFromFileWirhoutDistinction) {
                // Category "0" marks a rotating banner; any other value marks a list banner.
                if (bannerVO.getBanner_category().equals("0")) {
                    allBanners.add(bannerVO);
                } else allListBanners.add(bannerVO);
            }
            // Runs only after the split, because injection takes its banners from allListBanners.
            allDatesWithBanners = DataSource.getInstance().injectListBannersIntoArray(_allDates);

            Log.d("debug","das ist ein stop");
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        Log.d(TAG,"all parsing done");


    }

    /**
     * Never returns null: an unknown id gives a new empty OrganisationVO. Needs initializeData to
     * have set the map first.
     */
    public OrganisationVO getOrganizationForID(String id){
        OrganisationVO returnVO = allOrganisations.get(id);

        if (returnVO == null) {
            returnVO = new OrganisationVO();
        }
        return returnVO;
    }

    /**
     * Copies inputArray, adding one list banner after every sixth entry; the input list itself is
     * not changed. trackingCounter climbs from 0 to 5 over the first five entries, so at the sixth
     * it is 5, a banner follows and it resets; the next banner then follows the twelfth. With no
     * list banners the counter still resets but nothing is added.
     */
    public ArrayList<DateVO> injectListBannersIntoArray(ArrayList<DateVO> inputArray){

        ArrayList<DateVO> returnArray = new ArrayList<DateVO>();
        int trackingCounter = 0;

        for (int i = 0; i < inputArray.size() ; i++) {
            DateVO dateVO = inputArray.get(i);
            returnArray.add(dateVO);
            if (trackingCounter >= Config.LIST_BANNER_FREQUENCY) {
                BannerVO bannerVO = DataSource.getInstance().getCurrentListBanner();
                if (bannerVO != null) {
                    returnArray.add(bannerVO);
                }
                trackingCounter = 0;
            } else trackingCounter++;
        }

        return returnArray;
    }

    public String getString() {
        return mString;
    }

    public void setString(String someString) {
        this.mString = someString;
    }

    /**
     * Returns null when the uid is not in the map.
     */
    public DateVO getDateVOForUid(String uid){
        return allDatesMap.get(uid);
    }

    public LocationVO getLocationVOForUid(String uid){
        return allLocations.get(uid);
    }

    /**
     * Drops categories whose title has fewer than two characters, then sorts the rest by title.
     */
    public ArrayList<CategoryVO> getCategories(){

        ArrayList<CategoryVO> returnArray = new ArrayList<CategoryVO>();

        for (CategoryVO categoryVO: allCategories.values()){
            if (categoryVO.getCategory_title().length() > 1) {
                returnArray.add(categoryVO);
            }
        }

        Collections.sort(returnArray, new CategoryComparator());
        return returnArray;
    }

    public ArrayList<LocationVO> getLocations(){

        ArrayList<LocationVO> returnArray = new ArrayList<LocationVO>();

        for (LocationVO locationVO: allLocations.values()){
            if (locationVO.getTitle().length() > 1) {
                returnArray.add(locationVO);
            }
        }

        Collections.sort(returnArray, new LocationComparator());
        return returnArray;
    }

    public ArrayList<OrganisationVO> getOrganizations(){

        ArrayList<OrganisationVO> returnArray = new ArrayList<OrganisationVO>();

        for (OrganisationVO organisationVO: allOrganisations.values()){
            if (organisationVO.getOrganisation_title().length() > 1) {
                returnArray.add(organisationVO);
            }
        }

        Collections.sort(returnArray, new OrganistionComparator());
        return returnArray;
    }

    /**
     * Unlike the other filters, this reads _allDates directly and inserts no banners. An empty id
     * keeps every date that has at least one organisation, since the check runs once per
     * organisation.
     */
    public ArrayList<DateVO> getDatesWithOrganisationID(String organisationID){

        ArrayList<DateVO> returnArray = new ArrayList<DateVO>();

        for (DateVO dateVO: _allDates) {
            for (OrganisationVO organisationVO: dateVO.getOrganisations()) {
                try {
                    if (organisationVO.getOrganisation_id().equals(organisationID) || organisationID.equals("")){
                        returnArray.add(dateVO);
                        // One match is enough: each date is listed once.
                        break;
                    }
                } catch (Exception e) {
                    // A failing comparison skips only that organisation; the loop goes on to the
                    // next one.
                    e.printStackTrace();
                }
            }
        }

        return returnArray;
    }

    /**
     * Orders by String.compareTo, which compares UTF-16 code units: it is case-sensitive, so "Zoo"
     * sorts before "apple", and umlauts sort after all ASCII letters. Being an inner class, it
     * needs a DataSource instance to be created.
     */
    public class CategoryComparator implements Comparator<CategoryVO> {
        @Override
        public int compare(CategoryVO lhs, CategoryVO rhs) {
            return lhs.getCategory_title().compareTo(rhs.getCategory_title());
        }
    }

    /**
     * Orders locations by title with the same case-sensitive String.compareTo rule.
     */
    public class LocationComparator implements Comparator<LocationVO> {
        @Override
        public int compare(LocationVO lhs, LocationVO rhs) {
            return lhs.getTitle().compareTo(rhs.getTitle());
        }
    }

    /**
     * Orders organisations by title with the same case-sensitive String.compareTo rule.
     */
    public class OrganistionComparator implements Comparator<OrganisationVO> {
        @Override
        public int compare(OrganisationVO lhs, OrganisationVO rhs) {
            return lhs.getOrganisation_title().compareTo(rhs.getOrganisation_title());
        }
    }

    /**
     * Advances, then returns, cycling through allBanners; with three banners and a fresh index,
     * calls return indices 1, 2, 0, 1. Returns null when the list is empty.
     */
    public BannerVO getCurrentBanner(){

        BannerVO returnMe = null;

        if (allBanners.size() > 0) {

            if ((currentBannerIndex + 1) <= (allBanners.size() - 1)) {
                currentBannerIndex = currentBannerIndex + 1;
            } else currentBannerIndex = 0;

            returnMe = allBanners.get(currentBannerIndex);
        }
        return returnMe;
    }

    /**
     * Same rotation over allListBanners with its own index; injectListBannersIntoArray calls it
     * once per banner slot, so the banners inside lists follow one another.
     */
    public BannerVO getCurrentListBanner(){

        BannerVO returnMe = null;

        if (allListBanners.size() > 0) {

            if ((currentListBannerIndex + 1) <= (allListBanners.size() - 1)) {
                currentListBannerIndex = currentListBannerIndex + 1;
            } else currentListBannerIndex = 0;

            returnMe = allListBanners.get(currentListBannerIndex);
        }
        return returnMe;
    }

}
