/*
 * Represents a category menu entry as a tree in which each entry holds child entries in
 * subCategories. Children are built recursively from the menus array of a JSON object and written
 * recursively into a Parcel. fromQuery makes a leaf entry that carries only a search query, with
 * empty name, filter and filter map. querySearch starts as an empty string, while the other string
 * fields start null unless set.
 */
package com.cysario.appcea.domian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysario.appcea.util.TrackingError;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryViewModel extends GenericFilterObject implements Parcelable, Serializable {
    private long id;
    private String name;
    private String description;
    private String imageUrl;
    private String filter;
    /**
     * Starts empty rather than null for default and JSON-built instances; the Parcel constructor
     * overwrites it with whatever was written, which can be null.
     */
    private String querySearch = "";
    private String filterMap;
    private String webViewUrl;

    private ArrayList<CategoryViewModel> subCategories;

    public CategoryViewModel(){
        this.subCategories = new ArrayList<>();
    }

    /**
     * Leaves description, imageUrl and webViewUrl null and id zero, so the result is identified
     * only by its query text.
     */
    public static CategoryViewModel fromQuery(String query){
        CategoryViewModel cat = new CategoryViewModel();
        cat.setName("");
        cat.setFilter("");
        cat.setFilterMap("");
        cat.setQuerySearch(query);
        return cat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getFilter() {
        return filter;
    }

    public String getFilterMap() {
        return filterMap;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getQuerySearch() {
        return querySearch;
    }

    public ArrayList<CategoryViewModel> getSubCategories() {
        return subCategories;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilterMap(String filterMap) {
        this.filterMap = filterMap;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuerySearch(String querySearch) {
        this.querySearch = querySearch;
    }

    public void setSubCategories(ArrayList<CategoryViewModel> subCategories) {
        this.subCategories = subCategories;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    /**
     * Returns name unchanged, so an entry built without a name returns null here.
     */
    public String toString() {
        return this.name;
    }

    /**
     * writeTypedList calls each child's writeToParcel, so the whole subtree is written depth first
     * between imageUrl and filterMap; the Parcel constructor must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(description);
        out.writeString(filter);
        out.writeString(querySearch);
        out.writeString(imageUrl);
        out.writeTypedList(subCategories);
        out.writeString(filterMap);
        out.writeString(webViewUrl);
    }

    public CategoryViewModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.filter = in.readString();
        this.querySearch = in.readString();
        this.imageUrl = in.readString();
        // createTypedArrayList rebuilds the children through CREATOR, recursing into this
        // constructor; a null list written by writeTypedList comes back as null, not as an empty
        // list.
        this.subCategories = in.createTypedArrayList(CategoryViewModel.CREATOR);
        this.filterMap = in.readString();
        this.webViewUrl = in.readString();
    }

    /**
     * Each key is optional: isNull is true both for a missing key and for a JSON null, so such
     * fields keep their defaults. The JSON key query fills querySearch.
     */
    public CategoryViewModel(JSONObject json){
        this.subCategories = new ArrayList<>();//inicializar sempre o array, para nao dar null pointer na hora de utilizar
        try {
            if(!json.isNull("id")){
                // getInt reads the number as an int before it widens into the long field.
                this.id = json.getInt("id");
            }
            if(!json.isNull("name")) {
                this.name = json.getString("name");
            }
            if(!json.isNull("description")){
                this.description = json.getString("description");
            }
            if(!json.isNull("imageUrl")) {
                this.imageUrl = json.getString("imageUrl");
            }
            if(!json.isNull("menus")) {
                // Each object in menus becomes a child built by this same constructor, so nesting
                // in the JSON maps directly to nesting in subCategories. A child catches its own
                // parsing errors, but a non-object element throws here and skips the remaining
                // keys.
                for (int i=0; i<json.getJSONArray("menus").length(); i++) {
                    JSONObject categoryObject = json.getJSONArray("menus").getJSONObject(i);
                    CategoryViewModel subMenu = new CategoryViewModel(categoryObject);

                    this.subCategories.add(subMenu);
                }
            }
            if (!json.isNull("filter")) {
                this.filter = json.getString("filter");
            }
            if (!json.isNull("query")) {
                this.querySearch = json.getString("query");
            }
            if (!json.isNull("filterMap")) {
                this.filterMap = json.getString("filterMap");
            }
            if (!json.isNull("webViewUrl")) {
                this.webViewUrl = json.getString("webViewUrl");
            }
        } catch(JSONException exception) {
            // Fields read before the failure keep their values, and subCategories keeps the
            // children added so far.
            TrackingError.INSTANCE.send(exception);
        }
    }

    public static final Creator<CategoryViewModel> CREATOR = new Creator<CategoryViewModel>(){

        @Override
        public CategoryViewModel createFromParcel(Parcel source) {
            return new CategoryViewModel(source);
        }

        @Override
        public CategoryViewModel[] newArray(int size) {
            return new CategoryViewModel[size];
        }
    };
}
