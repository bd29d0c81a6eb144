package paging;

import com.google.gson.annotations.SerializedName;
import com.pritania.data.local.entity.Media;

import java.util.List;

/**
 * One page of a paged media list (by year, rating, views, genre, network...).
 */
public class MediaPage {
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    public List<Media> data;
}
