package external;

/**
 * The ids a movie-database lookup knows a title by on other sites (nothing reads them).
 */
public class ExternalIds {
}
