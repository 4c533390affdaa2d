/*
 * Holds one event category's id, title and image as strings. LoadDatesAsyncTask.parseResult fills
 * it from each date's category fields, and it travels between Android components as a Parcel.
 */
package fenrinex.net.appsolutjeck.ValueObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryVO implements Parcelable
{
    /**
     * Fields default to empty strings, so an unset value reads as "" rather than null.
     */
    private String category_id = "";
    private String category_title = "";
    private String category_image = "";
    
    public CategoryVO()
    {}
    
    /**
     * Must read id, title and image in the same order writeToParcel writes them, or the values
     * land in the wrong fields.
     */
    public CategoryVO(Parcel in)
    {
        category_id = in.readString();
        category_title = in.readString();
        category_image = in.readString();
    }
    
    public String getCategory_id()
    {
        return category_id;
    }
    
    public void setCategory_id(String category_id)
    {
        this.category_id = category_id;
    }
    
    public String getCategory_title()
    {
        return category_title;
    }
    
    public void setCategory_title(String category_title)
    {
        this.category_title = category_title;
    }
    
    public String getCategory_image()
    {
        return category_image;
    }
    
    public void setCategory_image(String category_image)
    {
        this.category_image = category_image;
    }
    
    @Override
    public String toString()
    {
        return "CategoryVO [title=" + category_title + ", category_id=" + category_id + ", category_title=" + category_title + ", category_image=" + category_image + "]";
    }
    
    /**
     * Zero, since the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(category_id);
        dest.writeString(category_title);
        dest.writeString(category_image);
    }
    
    /**
     * Android calls createFromParcel to rebuild a category, which delegates to the Parcel
     * constructor; newArray sizes typed arrays.
     */
    public static Parcelable.Creator<CategoryVO> CREATOR = new Parcelable.Creator<CategoryVO>() {
        
        @Override
        public CategoryVO createFromParcel(Parcel source)
        {
            return new CategoryVO(source);
        }
        
        @Override
        public CategoryVO[] newArray(int size)
        {
            return new CategoryVO[size];
        }
    };
}
