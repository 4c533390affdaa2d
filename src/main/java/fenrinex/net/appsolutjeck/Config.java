package fenrinex.net.appsolutjeck;

import android.content.Context;

public class Config {
    public static final int MINIMUM_ROW_HEIGHT = 100;
    public static final String MAP_FRAGMENT_TAG = "map_view_in_xml";
    public static final int BANNER_ROTATION_DELAY_IN_SECONDS = 5;
    public static final int LIST_BANNER_FREQUENCY = 5;

    public static final String DATE_FORMAT_STRING = "dd.MM.yyyy HH:mm";

    /**
     * Base address of the events web API, reached over https so that the account below is not
     * sent in the clear. The system property appsolutjeck.api points it at another server; it is
     * read on each call, so a changed property takes effect at once.
     */
    public static String getApiBaseUrl() {
        return System.getProperty("appsolutjeck.api", "https://events.example/api/");
    }

    /**
     * The API's Basic auth account as "user:password": the system property
     * appsolutjeck.credentials, else the app's own account.
     */
    public static String getApiCredentials() {
        return System.getProperty("appsolutjeck.credentials", "USERNAME:PASSWORD");
    }

    public static int getPixelsForDP(Context context,int dpValue) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5, which is 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
