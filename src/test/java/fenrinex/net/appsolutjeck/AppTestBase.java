/*
 * Base for the Robolectric tests, which runs against a local HTTP server. Before each test it
 * writes nine dates and four banners as JSON files into a temporary folder, starts EventsApiStub
 * over that folder, and sets the appsolutjeck.api property to the server's address; after each
 * test the server stops. It also resets the NameGeocoder shadow and the DataSource filters,
 * because both are static state shared by every test in the run. The helpers start MainActivity,
 * run the main looper, find the fragment in the container, click views and list rows, and read the
 * next started intent. Call startApp before any view helper, since those read activity.
 */
package fenrinex.net.appsolutjeck;

import android.app.Fragment;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import eventsapi.EventsApiStub;

import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Serves the tests' own API data from the events API stand-in on this machine and points the app
 * at it. One date lies in 2098, the others in January 2099.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.NameGeocoder.class)
public abstract class AppTestBase {
    /**
     * Location rows have the form "id|title|www|street|zip|city|part", which date() splits into
     * fields. Here every field is filled.
     */
    static final String GUERZENICH = "10|Gürzenich|https://guerzenich.example|Martinstraße 29|50667|Köln|Altstadt";
    static final String SARTORY = "11|Sartory|x|Friesenstraße 44|50670|Köln|Neustadt";
    /**
     * Has an empty title, so screens that show a location must fall back on the street.
     */
    static final String NO_TITLE = "12||x|Heumarkt 1|50667|Köln|Altstadt";
    /**
     * Has an empty title, website and part, and a two-character street, so it tests how the
     * screens hide a location that lacks these.
     */
    static final String NOWHERE = "13|||Ab|50667|Köln|";
    /**
     * Category rows are "id|title|image". Only the last one has an image; the others end in an
     * empty field.
     */
    static final String SITZUNG = "1|Sitzung|", PARTY = "2|Party|", ZUG = "3|Zug|http://img.example/zug.png";
    /**
     * Organiser rows are "id|title|www". One website is only three characters long and one title
     * is a single letter, to test the length checks.
     */
    static final String BLAUE = "100|Blaue Funken|https://blaue.example", ROTE = "101|Rote Funken|",
            GARDE = "102|Ehrengarde|www", AAA = "103|A|";

    /** Answers address lookups at once with the addresses a test gives (none by default). */
    @Implements(Geocoder.class)
    public static class NameGeocoder {
        /**
         * The fields are static so the test and every shadow instance Robolectric creates see the
         * same list. The method returns this list object itself and ignores maxResults.
         */
        static List<Address> addresses = new ArrayList<Address>();
        static String lastName;
        /**
         * Lets tests check that the lookup ran off the main thread.
         */
        static Thread lookupThread;

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            lastName = locationName;
            lookupThread = Thread.currentThread();
            return addresses;
        }
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startApi() throws Exception {
        // Uid 0 lies a year before the rest. Uids 1 and 2 share a day, and uid 2 starts earlier in
        // that day but is served after uid 1. Uid 4 has no organisers.
        JSONArray dates = new JSONArray()
                .put(date("0", "Vorjahr", "01.01.2098 20:00", "", SITZUNG, GUERZENICH, BLAUE))
                .put(date("1", "Prunksitzung", "05.01.2099 19:00", "Einlass ab 18 Uhr", SITZUNG, GUERZENICH, BLAUE, ROTE, GARDE))
                .put(date("2", "Mittagsparty", "05.01.2099 12:30", "https://tickets.example/2", PARTY, SARTORY, GARDE))
                .put(date("3", "Kindersitzung", "06.01.2099 15:00", "", SITZUNG, NO_TITLE, ROTE))
                .put(date("4", "Zoch", "07.01.2099 10:00", "abc", ZUG, NOWHERE))
                .put(date("5", "Ball", "08.01.2099 20:00", "", PARTY, GUERZENICH, AAA))
                .put(date("6", "Damensitzung", "09.01.2099 14:00", "", SITZUNG, SARTORY, ROTE))
                .put(date("7", "Weiberfastnacht", "10.01.2099 11:11", "", ZUG, GUERZENICH, BLAUE))
                .put(date("8", "Nachsitzung", "11.01.2099 19:00", "", SITZUNG, SARTORY, BLAUE));
        // The tests show that the two category "0" banners go to the top rotation and the other
        // two become list banners.
        JSONArray banners = new JSONArray()
                .put(banner("top1", "0")).put(banner("top2", "0")).put(banner("list1", "1")).put(banner("list2", "5"));
        // The server reads these files by name from the folder root, so addDate can rewrite the
        // dates file later.
        Files.write(folder.getRoot().toPath().resolve("all_dates.json"), dates.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(folder.getRoot().toPath().resolve("all_banners.json"), banners.toString().getBytes(StandardCharsets.UTF_8));
        // The server is asked for port 0, and the port it actually got is read back on the next
        // line.
        server = EventsApiStub.start(0, folder.getRoot().toPath());
        // The app takes its API base address from this property, as the tests that change it show.
        System.setProperty("appsolutjeck.api", "http://localhost:" + server.getAddress().getPort() + "/api/");

        // Clears any addresses or thread that the last test left in the static shadow fields.
        NameGeocoder.addresses = new ArrayList<Address>();
        NameGeocoder.lookupThread = null;
        // DataSource is one object for the whole run: its filters start anew for each test.
        DataSource dataSource = DataSource.getInstance();
        dataSource.setCurrentCategoryFilter(new CategoryVO());
        dataSource.setCurrentLocationFilter(new LocationVO());
        // A start of now keeps every served date, since all of them lie in the future.
        dataSource.setCurrentDateFilter(new Date());
    }

    @After
    public void stopApi() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Category "id|title|image", location "id|title|www|street|zip|city|part", organisers "id|title|www". */
    static JSONObject date(String uid, String title, String start, String info, String category, String location,
                           String... organisers) throws JSONException {
        // A limit of -1 keeps trailing empty fields. "1|Sitzung|" gives three parts with an empty
        // image, where the default split would give two and c[2] would throw.
        String[] c = category.split("\\|", -1), l = location.split("\\|", -1);
        JSONArray orgs = new JSONArray();
        for (String organiser : organisers) {
            String[] o = organiser.split("\\|", -1);
            orgs.put(new JSONObject().put("organizer_id", o[0]).put("organizer_title", o[1]).put("organizer_www", o[2]));
        }
        // The organisers go in as the text of a JSON array, not as a nested array. This is the
        // field that appStartsWithoutDatesWhenTheirLoadFails breaks.
        return new JSONObject().put("uid", uid).put("title", title).put("start_date", start).put("description", info)
                .put("category_id", c[0]).put("category_title", c[1]).put("category_image", c[2])
                .put("location_id", l[0]).put("location_title", l[1]).put("location_www", l[2]).put("location_address", l[3])
                .put("location_zip", l[4]).put("location_city", l[5]).put("location_veedel", l[6])
                .put("organizers", orgs.toString());
    }

    /** Adds a date to the data the API serves from now on. */
    void addDate(JSONObject date) throws Exception {
        // Reads, extends and rewrites the file the server serves. This only affects loads that
        // start afterwards, so call it before startApp.
        Path file = folder.getRoot().toPath().resolve("all_dates.json");
        JSONArray dates = new JSONArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).put(date);
        Files.write(file, dates.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject banner(String name, String category) throws JSONException {
        // Picasso loads an android.resource address from the app itself, so the banner shows here.
        return new JSONObject().put("banner_image_url", "android.resource://fenrinex.net.appsolutjeck/drawable/hotel")
                .put("banner_link_url", "https://" + name + ".example").put("banner_category", category);
    }

    void startApp() {
        // setup() takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets work on other threads go on, handing results to the main thread, until done holds. The
     * clock moves on too, as Picasso hands its images over in batches after a delay.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after at most 100 rounds, about 2 seconds of real time and of looper time, and
        // returns quietly. Callers therefore assert the condition again after it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    <T extends View> T view(int id) {
        // The generic return type casts to whatever the caller assigns, so a wrong view type fails
        // there with ClassCastException.
        return shown().getView().findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps row position of the list the shown ListFragment holds. */
    void clickRow(int position) {
        ListView list = (ListView) shown().getView().findViewById(android.R.id.list);
        // The row view comes from the adapter, so a list that has not laid out its rows can still
        // be tapped. The position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    Intent nextStarted() {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // one, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
