/*
 * Tests DataSource against the served data. It covers what the app start loads into the static
 * lists and maps, that a failed load leaves no dates, and what LoadDatesAsyncTask returns and
 * sends. It also checks how the date, category and location filters and the organisation lookup
 * pick dates, where list banners are put into a list, how banners rotate, and which categories,
 * locations and organisations the pickers offer. Most tests fill the singleton through load
 * without starting MainActivity.
 */
package fenrinex.net.appsolutjeck;

import fenrinex.net.appsolutjeck.Utils.LoadDatesAsyncTask;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DataSourceTest extends AppTestBase {

    /**
     * Fills the singleton from the served data without any screen. The tests read its lists right
     * after the call.
     */
    private DataSource load() {
        DataSource dataSource = DataSource.getInstance();
        dataSource.initializeData(RuntimeEnvironment.getApplication());
        return dataSource;
    }

    /** The uids of a list, "B" for a banner. */
    static String uids(ArrayList<DateVO> list) {
        StringBuilder text = new StringBuilder();
        for (DateVO dateVO : list) {
            // A null uid marks a banner entry, so a list reads like "1,2,B,3".
            text.append(text.length() > 0 ? "," : "").append(dateVO.getuID() == null ? "B" : dateVO.getuID());
        }
        return text.toString();
    }

    @Test
    public void appStartLoadsTheApiData() {
        startApp();
        DataSource dataSource = DataSource.getInstance();

        assertTrue(shown() instanceof StartFragment);
        // Served order with one list banner after the sixth entry.
        assertEquals("0,1,2,3,4,5,B,6,7,8", uids(DataSource.allDatesWithBanners));
        assertEquals("Prunksitzung", dataSource.getDateVOForUid("1").getTitle());
        // The four organiser ids 100 to 103 each count once, though most appear on several dates.
        assertEquals(4, dataSource.allOrganisations.size());
        // getCity joins the zip and the city with a space.
        assertEquals("50670 Köln", dataSource.getLocationVOForUid("11").getCity());
        assertEquals("Zug", dataSource.allCategories.get("3").getCategory_title());
        assertEquals("https://top1.example", DataSource.allBanners.get(0).getBanner_link_url());
        // Only the two category "0" banners rotate at the top; the other two are list banners.
        assertEquals(2, DataSource.allBanners.size());
        assertEquals("5", DataSource.allListBanners.get(1).getBanner_category());
    }

    @Test
    public void appStartsWithoutDatesWhenTheirLoadFails() throws Exception {
        // "[1]" is an array of a number, not of organiser objects. It breaks the parse of the
        // whole file, so no date is kept, yet the start screen still shows.
        addDate(date("9", "Kaputt", "12.01.2099 19:00", "", SITZUNG, GUERZENICH).put("organizers", "[1]"));
        startApp();
        assertTrue(shown() instanceof StartFragment);
        assertEquals(0, DataSource._allDates.size());
    }

    @Test
    public void loadSendsTheAccountOfItsSettingAndTheApiIsReachedOverHttps() throws Exception {
        final String[] authorization = new String[1];
        // This context records the Authorization header and answers 200 with no body, since -1
        // means no response body.
        server.createContext("/account/", exchange -> {
            authorization[0] = exchange.getRequestHeaders().getFirst("Authorization");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // Sends the load to the recording context with "user:password" credentials. The finally
        // block clears both properties so later tests in the same JVM see the defaults again.
        System.setProperty("appsolutjeck.api", "http://localhost:" + server.getAddress().getPort() + "/account/");
        System.setProperty("appsolutjeck.credentials", "jeck:alaaf");
        try {
            new LoadDatesAsyncTask().execute().get();
        } finally {
            System.clearProperty("appsolutjeck.credentials");
            System.clearProperty("appsolutjeck.api");
        }
        // Basic auth: the Base64 of the credentials setting after "Basic ".
        assertEquals("Basic " + java.util.Base64.getEncoder().encodeToString("jeck:alaaf".getBytes()), authorization[0]);
        // With the property cleared, the base address falls back to an https one.
        assertTrue(Config.getApiBaseUrl().startsWith("https://"));
    }

    @Test
    public void loadDatesParsesEveryDateWithItsOrganisers() throws Exception {
        // The indexes used here show the result order: the date list, then maps by id for dates,
        // organisers, locations and categories.
        ArrayList<Object> result = new LoadDatesAsyncTask().execute().get();
        ArrayList<DateVO> dates = (ArrayList<DateVO>) result.get(0);
        DateVO prunksitzung = ((Map<String, DateVO>) result.get(1)).get("1");

        assertEquals(9, dates.size());
        assertEquals("05.01.2099 12:30", dates.get(2).getDate());
        assertEquals("Einlass ab 18 Uhr", prunksitzung.getInfoText());
        assertEquals("Sitzung", prunksitzung.getCategoryVO().getCategory_title());
        assertEquals("Martinstraße 29", prunksitzung.getLocationVO().getStreet());
        // The organisers keep the order the date gives them, so index 2 is the third.
        assertEquals(3, prunksitzung.getOrganisations().size());
        assertEquals("Ehrengarde", prunksitzung.getOrganisations().get(2).getOrganisation_title());
        // An organiser of several dates is one entry of the map.
        assertEquals("https://blaue.example", ((Map<String, OrganisationVO>) result.get(2)).get("100").getOrganisation_website());
        // The ids 10 to 13 give four locations, counting those without a title.
        assertEquals(4, ((Map<String, LocationVO>) result.get(3)).size());
        assertEquals(3, ((Map<String, CategoryVO>) result.get(4)).size());
    }

    @Test
    public void filtersKeepDatesFromTheStartWithTheCategoryAndLocation() throws Exception {
        DataSource dataSource = load();
        // The noon date starts at 12:30, after 10:00 on its day.
        dataSource.setCurrentDateFilter(new SimpleDateFormat("dd.MM.yyyy HH:mm").parse("05.01.2099 10:00"));
        // Uid 0 is dropped because it lies before the start. The banner still follows the sixth
        // kept entry, which is now uid 6.
        assertEquals("1,2,3,4,5,6,B,7,8", uids(dataSource.getFilteredDatesList()));

        dataSource.setCurrentCategoryFilter(dataSource.allCategories.get("1"));
        // Only four dates remain, so there is no sixth entry and no banner.
        assertEquals("1,3,6,8", uids(dataSource.getFilteredDatesList()));

        dataSource.setCurrentLocationFilter(dataSource.getLocationVOForUid("11"));
        // Of those, only uids 6 and 8 are at location 11.
        assertEquals("6,8", uids(dataSource.getFilteredDatesList()));

        dataSource.setCurrentCategoryFilter(new CategoryVO());
        // An empty CategoryVO lifts the category filter, so uid 2, also at location 11, comes
        // back.
        assertEquals("2,6,8", uids(dataSource.getFilteredDatesList()));

        // An empty organisation id takes each date with organisers once.
        assertEquals("0,1,2,3,5,6,7,8", uids(dataSource.getDatesWithOrganisationID("")));
    }

    @Test
    public void listBannersFollowEverySixthEntryOnlyWhenThereAreAny() {
        DataSource dataSource = load();
        ArrayList<DateVO> thirteen = new ArrayList<DateVO>();
        for (int i = 0; i < 13; i++) {
            thirteen.add(dataSource.getDateVOForUid("1"));
        }
        // Thirteen entries get a banner after the sixth and after the twelfth, 15 entries in all.
        assertEquals("1,1,1,1,1,1,B,1,1,1,1,1,1,B,1", uids(dataSource.injectListBannersIntoArray(thirteen)));

        DataSource.allListBanners = new ArrayList<BannerVO>();
        // With no list banners, nothing is inserted.
        assertEquals(13, dataSource.injectListBannersIntoArray(thirteen).size());
    }

    @Test
    public void bannersRotateThroughTheirList() {
        DataSource dataSource = load();
        BannerVO first = dataSource.getCurrentBanner();
        // Two top banners take turns: the second call gives the other one, and the third gives the
        // first again.
        assertNotSame(first, dataSource.getCurrentBanner());
        assertSame(first, dataSource.getCurrentBanner());

        BannerVO firstListBanner = dataSource.getCurrentListBanner();
        assertTrue(DataSource.allListBanners.contains(firstListBanner));
        assertNotSame(firstListBanner, dataSource.getCurrentListBanner());
        // The two list banners rotate the same way.
        assertSame(firstListBanner, dataSource.getCurrentListBanner());
    }

    @Test
    public void categoriesLocationsAndOrganisationsAreSortedWithoutShortTitles() {
        DataSource dataSource = load();
        ArrayList<String> titles = new ArrayList<String>();
        for (CategoryVO categoryVO : dataSource.getCategories()) titles.add(categoryVO.getCategory_title());
        for (LocationVO locationVO : dataSource.getLocations()) titles.add(locationVO.getTitle());
        for (OrganisationVO organisationVO : dataSource.getOrganizations()) titles.add(organisationVO.getOrganisation_title());

        // Categories, then locations, then organisers, each sorted by title. The untitled
        // locations 12 and 13 and the one-letter organiser are missing.
        assertEquals("[Party, Sitzung, Zug, Gürzenich, Sartory, Blaue Funken, Ehrengarde, Rote Funken]", titles.toString());
    }
}
