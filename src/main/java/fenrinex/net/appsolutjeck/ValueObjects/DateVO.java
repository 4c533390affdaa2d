/*
 * Holds one event as plain fields with getters and setters, and does no checks or conversions. It
 * stores both the id and the object for its category and its location, and keeps its organisations
 * as a list. Nothing in this class keeps each id matching its object; that depends on whoever
 * fills them.
 */
package fenrinex.net.appsolutjeck.ValueObjects;

import java.util.ArrayList;

/**
 * One event. Every field starts null: a BannerVO, which extends this class, keeps a null uID and
 * title, and that is how the list code tells a banner from a date.
 */
public class DateVO
{
    private String uID;
    private String title;
    /**
     * Kept as a String, exactly as given to the setter. No date parsing happens here.
     */
    private String date;
    private String infoText;
    private String categoryID;
    /**
     * Set separately from categoryID, so the two can differ if only one is updated.
     */
    private CategoryVO categoryVO;
    private String locationID;
    /**
     * Set separately from locationID, so the two can differ if only one is updated.
     */
    private LocationVO locationVO;
    /**
     * The getter returns this same list, so changes made through it change this object.
     */
    private ArrayList<OrganisationVO> organisations;
    
    public String getuID()
    {
        return uID;
    }
    
    public void setuID(String uID)
    {
        this.uID = uID;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public String getDate()
    {
        return date;
    }
    
    public void setDate(String date)
    {
        this.date = date;
    }
    
    public String getInfoText()
    {
        return infoText;
    }
    
    public void setInfoText(String infoText)
    {
        this.infoText = infoText;
    }
    
    public String getCategoryID()
    {
        return categoryID;
    }
    
    public void setCategoryID(String categoryID)
    {
        this.categoryID = categoryID;
    }
    
    public CategoryVO getCategoryVO()
    {
        return categoryVO;
    }
    
    public void setCategoryVO(CategoryVO categoryVO)
    {
        this.categoryVO = categoryVO;
    }
    
    public String getLocationID()
    {
        return locationID;
    }
    
    public void setLocationID(String locationID)
    {
        this.locationID = locationID;
    }
    
    public LocationVO getLocationVO()
    {
        return locationVO;
    }
    
    public void setLocationVO(LocationVO locationVO)
    {
        this.locationVO = locationVO;
    }
    
    public ArrayList<OrganisationVO> getOrganisations()
    {
        return organisations;
    }
    
    public void setOrganisations(ArrayList<OrganisationVO> organisations)
    {
        this.organisations = organisations;
    }
}
