package fenrinex.net.appsolutjeck.Utils;

import fenrinex.net.appsolutjeck.Config;
import fenrinex.net.appsolutjeck.ValueObjects.BannerVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the banners the way LoadDatesAsyncTask loads the dates (same POST and Basic auth). Item 0
 * of the result is the list of all banners; DataSource splits it by banner category.
 */
public class LoadBannersAsyncTask extends LoadDatesAsyncTask
{
    @Override
    protected String getAddress()
    {
        return Config.getApiBaseUrl() + "all_banners.php";
    }

    @Override
    protected ArrayList<Object> parseResult()
    {
        ArrayList<BannerVO> bannersList = new ArrayList<BannerVO>();

        try
        {
            JSONArray json = new JSONArray(result);

            for(int i = 0; i < json.length(); i++)
            {
                JSONObject jsonObj = json.getJSONObject(i);
                BannerVO banner = new BannerVO();
                banner.setBanner_image_url(jsonObj.getString("banner_image_url"));
                banner.setBanner_link_url(jsonObj.getString("banner_link_url"));
                banner.setBanner_category(jsonObj.getString("banner_category"));
                bannersList.add(banner);
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        ArrayList<Object> results = new ArrayList<Object>();
        results.add(bannersList);
        return results;
    }
}
