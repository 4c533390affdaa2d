/*
 * Holds a banner's image address, link address and category on top of the date fields it inherits,
 * and moves those three strings through an Android Parcel.
 */
package fenrinex.net.appsolutjeck.ValueObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerVO extends DateVO implements Parcelable
{
    /**
     * All three start empty, so a banner from the no-argument constructor returns "" rather than
     * null until set.
     */
    private String banner_image_url = "";
    private String banner_link_url = "";
    private String banner_category = "";
    
    public BannerVO()
    {}
    
    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    public BannerVO(Parcel in)
    {
        banner_image_url = in.readString();
        banner_link_url = in.readString();
        banner_category = in.readString();
    }
    
    public String getBanner_image_url()
    {
        return banner_image_url;
    }
    
    public void setBanner_image_url(String banner_image_url)
    {
        this.banner_image_url = banner_image_url;
    }
    
    public String getBanner_link_url()
    {
        return banner_link_url;
    }
    
    public void setBanner_link_url(String banner_link_url)
    {
        this.banner_link_url = banner_link_url;
    }
    
    public String getBanner_category()
    {
        return banner_category;
    }
    
    public void setBanner_category(String banner_category)
    {
        this.banner_category = banner_category;
    }
    
    @Override
    public String toString()
    {
        return "BannerVO [banner_link_url=" + banner_link_url + ", banner_image_url=" + banner_image_url + ", banner_category=" + banner_category + "]";
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the three banner strings are written here; this method writes nothing inherited
        // from DateVO.
        dest.writeString(banner_image_url);
        dest.writeString(banner_link_url);
        dest.writeString(banner_category);
    }
    
    /**
     * Android uses this creator to rebuild banners from a parcel through the Parcel constructor.
     */
    public static Parcelable.Creator<BannerVO> CREATOR = new Parcelable.Creator<BannerVO>() {
        
        @Override
        public BannerVO createFromParcel(Parcel source)
        {
            return new BannerVO(source);
        }
        
        @Override
        public BannerVO[] newArray(int size)
        {
            return new BannerVO[size];
        }
    };
}
