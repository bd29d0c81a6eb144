/*
 * Holds the favourites status in a public field, which getStatus simply returns.
 */
package watchlist;

/**
 * The backend's reply to a favourites call: status 1 when the title is in the account's list
 * after the call, 0 when it is not.
 */
public class WatchlistResponse {
    public int status;

    public int getStatus() {
        return status;
    }
}
