package details;

/**
 * A detail reply that the detail screens' LiveData posters hand on as it comes.
 */
public class DetailData {
}
