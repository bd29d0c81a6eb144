package cast;

import com.pritania.data.local.entity.Media;

import java.util.List;

/**
 * A list of media as the backend sends it: home rows, related titles, seasons, search results.
 */
public class CastMediaInfo {
    public List<Media> items;

    public List<Media> getItems() {
        return items;
    }
}
