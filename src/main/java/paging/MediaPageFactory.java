/*
 * Narrows PageFactory to media lists. Call<MediaPage> is a valid override of the generic fetch
 * because MediaPage is a Page<Media>.
 */
package paging;

import com.pritania.data.local.entity.Media;

import java.util.function.Supplier;

import app.network.ApiService;
import retrofit2.Call;

/**
 * A paged media list read from one backend call that pages by number (PageFactory). Subclasses
 * name the call.
 */
public abstract class MediaPageFactory extends PageFactory<Media> {
    /**
     * The api and code are kept by PageFactory and used for every page load.
     */
    protected MediaPageFactory(ApiService api, Supplier<String> code) {
        super(api, code);
    }

    /** The call for one page of the list. */
    @Override
    protected abstract Call<MediaPage> fetch(String code, int page);
}
