package ads;

import java.util.List;

/**
 * The ads the backend lists for the app.
 */
public class AdsResponse {
    public List<Ad> ads;

    /**
     * One ad: where it links and what it shows.
     */
    public static class Ad {
        public int id;
        public String title;
        public String link;
        public String image;
    }
}
