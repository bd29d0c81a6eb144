package holder;

import playerui.PlayerUiCallback;

/**
 * The player screen's parts that its playback controller calls back, set when the player is
 * wired and cleared when the screen goes.
 */
public class PlayerEventsHolder {
    public PlayerUiCallback uiCallback;
}
