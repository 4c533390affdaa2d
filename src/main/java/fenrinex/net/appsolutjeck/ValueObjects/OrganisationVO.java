/*
 * Holds one organizer's id, title and website. LoadDatesAsyncTask.parseResult builds one for each
 * entry of a date's organizers array, and it is sent through an Android Parcel as three strings.
 */
package fenrinex.net.appsolutjeck.ValueObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganisationVO implements Parcelable
{
    /**
     * Empty strings by default; parseResult sets all three from organizer_id, organizer_title and
     * organizer_www.
     */
    private String organisation_id = "";
    private String organisation_title = "";
    private String organisation_website = "";
    
    public OrganisationVO()
    {}
    
    /**
     * Reads id, title and website in the order writeToParcel writes them; the two methods must
     * change together.
     */
    public OrganisationVO(Parcel in)
    {
        organisation_id = in.readString();
        organisation_title = in.readString();
        organisation_website = in.readString();
    }
    
    /**
     * parseResult stores the organizer in its organisation map under this id, so equal ids from
     * different dates collapse to one map entry.
     */
    public String getOrganisation_id()
    {
        return organisation_id;
    }
    
    public void setOrganisation_id(String organisation_id)
    {
        this.organisation_id = organisation_id;
    }
    
    public String getOrganisation_title()
    {
        return organisation_title;
    }
    
    public void setOrganisation_title(String organisation_title)
    {
        this.organisation_title = organisation_title;
    }
    
    public String getOrganisation_website()
    {
        return organisation_website;
    }
    
    public void setOrganisation_website(String organisation_website)
    {
        this.organisation_website = organisation_website;
    }
    
    @Override
    public String toString()
    {
        return "OrganisationVO [title=" + organisation_title + ", organisation_id=" + organisation_id + ", organisation_title=" + organisation_title + ", organisation_website=" + organisation_website
                + "]";
    }
    
    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(organisation_id);
        dest.writeString(organisation_title);
        dest.writeString(organisation_website);
    }
    
    /**
     * Android uses this creator to turn parcel data back into an OrganisationVO through the Parcel
     * constructor, and newArray to size typed arrays.
     */
    public static Parcelable.Creator<OrganisationVO> CREATOR = new Parcelable.Creator<OrganisationVO>() {
        
        @Override
        public OrganisationVO createFromParcel(Parcel source)
        {
            return new OrganisationVO(source);
        }
        
        @Override
        public OrganisationVO[] newArray(int size)
        {
            return new OrganisationVO[size];
        }
    };
}
