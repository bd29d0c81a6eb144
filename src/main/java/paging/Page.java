/*
 * Holds one page of a backend list as Gson reads it from JSON.
 */
package paging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list of the backend: its items and, to tell whether more follow, its number
 * and the last page's.
 */
public class Page<T> {
    /**
     * A missing current_page or last_page stays 0, which PageFactory reads as having no next page.
     */
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    public List<T> data;
}
