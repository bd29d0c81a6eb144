package results;

/**
 * A result that DetailLiveDataPoster's kinds 26 and 27 post to their LiveData; no file reads a
 * member of it.
 */
public class ResultData {
}
