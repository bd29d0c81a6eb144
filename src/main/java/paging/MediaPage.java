package paging;

import com.pritania.data.local.entity.Media;

/**
 * One page of a paged media list (by year, rating, views, genre, network...).
 */
public class MediaPage extends Page<Media> {
}
