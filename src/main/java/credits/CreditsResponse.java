/*
 * cast is null until something sets it, and getCast returns that same list.
 */
package credits;

import com.pritania.data.model.credits.Cast;

import java.util.List;

/**
 * The cast of a title as the movie-database lookup sends it.
 */
public class CreditsResponse {
    public List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }
}
