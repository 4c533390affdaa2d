/*
 * Fetches every date from the server on a background thread and turns the JSON reply into value
 * objects. doInBackground posts to getAddress with a Basic Authorization header, reads the whole
 * body into the result field, then calls parseResult. parseResult walks the JSON array and builds
 * DateVO objects with their category, location and organizer objects, returning five collections
 * in a list. The inputStream and result fields carry the response from the request step to the
 * parsing step.
 */
package fenrinex.net.appsolutjeck.Utils;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import fenrinex.net.appsolutjeck.Config;
import fenrinex.net.appsolutjeck.ValueObjects.CategoryVO;
import fenrinex.net.appsolutjeck.ValueObjects.DateVO;
import fenrinex.net.appsolutjeck.ValueObjects.LocationVO;
import fenrinex.net.appsolutjeck.ValueObjects.OrganisationVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDatesAsyncTask extends AsyncTask<String, String, ArrayList<Object>>
{

    private static final String TAG = "JSON_PARSER";
    /**
     * Set by the request step and read by the conversion step; it stays null when the request
     * throws, so the conversion step then fails and logs.
     */
    InputStream inputStream = null;
    /**
     * Raw reply text for parseResult; it starts empty and keeps that value if reading the body
     * fails.
     */
    String result = "";

    @Override
    protected ArrayList<Object> doInBackground(String...urls)
    {


        // No pairs are ever added, so the request carries an empty url-encoded body.
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // http post request
        try
        {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost =
                    new HttpPost(getAddress());
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // base 64 encoding
            String authStringEnc = Base64.encodeToString(Config.getApiCredentials().getBytes(), Base64.NO_WRAP);
            // NO_WRAP keeps the encoded credentials on one line; the default flags would append a
            // newline inside the header value.
            httppost.setHeader("Authorization", "Basic " + authStringEnc);

            // Any caught exception below leaves inputStream null; each is logged with the
            // exception's name as tag, and the method carries on.
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();

            inputStream = entity.getContent();
        }
        catch(UnsupportedEncodingException e)
        {
            Log.e("UnsupportedEncodingException", e.toString());
            e.printStackTrace();
        }
        catch(ClientProtocolException e)
        {
            Log.e("ClientProtocolException", e.toString());
            e.printStackTrace();
        }
        catch(IllegalStateException e)
        {
            Log.e("IllegalStateException", e.toString());
            e.printStackTrace();
        }
        catch(IOException e)
        {
            Log.e("IOException", e.toString());
            e.printStackTrace();
        }

        // convert response to string
        try
        {
            // Each line gets a newline appended, so the text stays valid JSON, because the parser
            // reads those newlines as whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while((line = reader.readLine()) != null)
            {
                sb.append(line + "\n");
            }
            inputStream.close();

            result = sb.toString();
        }
        catch(Exception e)
        {
            Log.e("StringBuilding & BufferedReader", "Error converting result " + e.toString());
            // A read that fails partway still releases the response stream.
            try { if(inputStream != null) inputStream.close(); } catch(IOException closeError) { }
        }

        // Parsing runs even after a failed request or read; with an empty result it yields five
        // empty collections.
        return parseResult();
    }

    protected String getAddress()
    {
        return Config.getApiBaseUrl() + "all_dates.php";
    }

    /**
     * Parses the reply held in result into the lists and maps DataSource.initializeData reads.
     */
    protected ArrayList<Object> parseResult()
    {
        ArrayList<DateVO> datesList = new ArrayList<DateVO>();
        Map<String, DateVO> datesMap = new HashMap<String, DateVO>();
        Map<String, OrganisationVO> orgaMap = new HashMap<String, OrganisationVO>();
        Map<String, LocationVO> locationMap = new HashMap<String, LocationVO>();
        Map<String, CategoryVO> categoryMap = new HashMap<String, CategoryVO>();

        DateVO datum = null;

        JSONArray helfer = null;
        OrganisationVO orga = null;
        LocationVO location = null;
        CategoryVO category = null;

        JSONObject jsonObj = null;
        JSONObject innerObj = null;

        JSONArray json = null;
        // try parse the string to a JSON object
        try
        {
            // A reply that is not a JSON array, including an empty one, throws here and the method
            // returns the five collections empty.
            json = new JSONArray(result.toString());

            for(int i = 0; i < json.length(); i++)
            {
                datum = new DateVO();

                jsonObj = json.getJSONObject(i);


                datum.setuID(jsonObj.getString("uid"));
                datum.setTitle(jsonObj.getString("title"));
                datum.setDate(jsonObj.getString("start_date"));
                datum.setInfoText(jsonObj.getString("description"));
                datum.setCategoryID(jsonObj.getString("category_id"));

                category = new CategoryVO();
                category.setCategory_id(datum.getCategoryID());
                category.setCategory_title(jsonObj.getString("category_title"));
                category.setCategory_image(jsonObj.getString("category_image"));
                datum.setCategoryVO(category);

                // Keyed by category id, so when dates share a category the map keeps the object
                // built for the later date while each date keeps its own instance.
                categoryMap.put(category.getCategory_id(), category);

                datum.setLocationID(jsonObj.getString("location_id"));
                location = new LocationVO();
                location.setLocation_id(datum.getLocationID());
                location.setTitle(jsonObj.getString("location_title"));
                location.setWebsite(jsonObj.getString("location_www"));
                location.setStreet(jsonObj.getString("location_address"));
                // Joins zip and city name with one space, e.g. "50667" and "Köln" give "50667
                // Köln".
                location.setCity(jsonObj.getString("location_zip") + " " + jsonObj.getString("location_city"));
                location.setPart_of_town(jsonObj.getString("location_veedel"));
                datum.setLocationVO(location);

                locationMap.put(location.getLocation_id(), location);

                // The organizers value is read as text and parsed again as an array; an empty
                // array leaves the date with an empty organisation list.
                helfer = new JSONArray(jsonObj.getString("organizers"));
                datum.setOrganisations(new ArrayList<OrganisationVO>());

                for(int j = 0; j < helfer.length(); j++)
                {
                    innerObj = (JSONObject)helfer.get(j);
                    orga = new OrganisationVO();
                    orga.setOrganisation_id(innerObj.getString("organizer_id"));
                    orga.setOrganisation_title(innerObj.getString("organizer_title"));
                    orga.setOrganisation_website(innerObj.getString("organizer_www"));
                    // An organizer listed on several dates appears once in orgaMap, as the object
                    // from its last occurrence.
                    orgaMap.put(orga.getOrganisation_id(), orga);
                    datum.getOrganisations().add(orga);
                }

                // A date is listed only after all its fields parse; if a field throws, this date
                // is dropped and parsing stops, though its category and location may already be
                // mapped.
                datesList.add(datum);
                // Dates sharing a uid overwrite each other here but all stay in datesList, so the
                // two can differ in size.
                datesMap.put(datum.getuID(), datum);
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        Log.d(TAG, "dates parsed");

        // Callers read by position: 0 the date list, 1 dates by uid, 2 organisations, 3 locations,
        // 4 categories, each keyed by id.
        ArrayList<Object> results = new ArrayList<Object>();
        results.add(datesList);
        results.add(datesMap);
        results.add(orgaMap);
        results.add(locationMap);
        results.add(categoryMap);

        return results;
    }
}
