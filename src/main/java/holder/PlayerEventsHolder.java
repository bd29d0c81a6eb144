/*
 * Groups the player screen's callback targets so the playback controller reaches them all through
 * one reference.
 */
package holder;

import ads.AdEventListener;
import playerui.PlayerUiCallback;
import playerui.PlayerViewHolder;
import uihelpers.AdapterHelper;
import uihelpers.ListenerHelper;

/**
 * The player screen's parts that its playback controller calls back, set when the player is
 * wired and cleared when the screen goes.
 */
public class PlayerEventsHolder {
    /**
     * Every field is null before wiring and after clearing, so a caller must check for null before
     * use.
     */
    public PlayerUiCallback uiCallback;
    public AdEventListener adEventListener;
    public ListenerHelper listenerHelper;
    public AdapterHelper adapterHelper;
    public PlayerViewHolder viewHolder;
}
