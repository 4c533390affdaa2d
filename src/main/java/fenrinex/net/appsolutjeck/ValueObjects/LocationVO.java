/*
 * Holds one venue's title, id, street, city, part of town and website.
 * LoadDatesAsyncTask.parseResult fills it from the location fields of each date. It is written to
 * and read from an Android Parcel in one fixed field order.
 */
package fenrinex.net.appsolutjeck.ValueObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationVO implements Parcelable
{
    /**
     * Every field starts as an empty string, so unset values read as "" rather than null.
     */
    private String title = "";
    private String location_id = "";
    private String street = "";
    /**
     * As filled by parseResult, city carries postcode and city name joined by a space, such as
     * "50667 Köln", not the city alone.
     */
    private String city = "";
    /**
     * Taken from the reply's location_veedel field.
     */
    private String part_of_town = "";
    private String website = "";
    
    public LocationVO()
    {}
    
    /**
     * Reads the six strings in the order writeToParcel writes them: title, id, street, city, part
     * of town, website; reordering one side shifts every later field.
     */
    public LocationVO(Parcel in)
    {
        title = in.readString();
        location_id = in.readString();
        street = in.readString();
        city = in.readString();
        part_of_town = in.readString();
        website = in.readString();
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public String getLocation_id()
    {
        return location_id;
    }
    
    public void setLocation_id(String location_id)
    {
        this.location_id = location_id;
    }
    
    public String getStreet()
    {
        return street;
    }
    
    public void setStreet(String street)
    {
        this.street = street;
    }
    
    public String getCity()
    {
        return city;
    }
    
    public void setCity(String city)
    {
        this.city = city;
    }
    
    public String getPart_of_town()
    {
        return part_of_town;
    }
    
    public void setPart_of_town(String part_of_town)
    {
        this.part_of_town = part_of_town;
    }
    
    public String getWebsite()
    {
        return website;
    }
    
    public void setWebsite(String website)
    {
        this.website = website;
    }
    
    @Override
    public String toString()
    {
        return "LocationVO [title=" + title + ", location_id=" + location_id + ", street=" + street + ", city=" + city + ", part_of_town=" + part_of_town + ", website=" + website + "]";
    }
    
    @Override
    public int describeContents()
    {
        // Zero, since only strings go into the parcel.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(location_id);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(part_of_town);
        dest.writeString(website);
    }
    
    /**
     * Rebuilds a location through the Parcel constructor when Android unparcels one.
     */
    public static Parcelable.Creator<LocationVO> CREATOR = new Parcelable.Creator<LocationVO>() {
        
        @Override
        public LocationVO createFromParcel(Parcel source)
        {
            return new LocationVO(source);
        }
        
        @Override
        public LocationVO[] newArray(int size)
        {
            return new LocationVO[size];
        }
    };
}
