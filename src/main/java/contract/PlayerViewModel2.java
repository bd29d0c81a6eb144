package contract;

/**
 * The player's controller as the screen, its base class and the player's lists hold it: the
 * state behind the controller view (app.player.PlayerState), handed out by
 * BasePlayerActivity.getPlayerController and read by its callers as that state.
 */
public interface PlayerViewModel2 {
}
