package ads;

/**
 * The ads the backend lists for the app (nothing reads their contents).
 */
public class AdsResponse {
}
