/*
 * Answers preroll requests for a playback controller. When an ad is wanted, it builds a one-item
 * ad playlist from a fixed video address and hands it to the controller. It then has the player
 * screen prepare each item and signals the state machine. When no ad is wanted, it clears the ad
 * media, signals that, and blanks the ad status text. Both paths cast the callback to
 * PlaybackController, and the query argument plays no part.
 */
package ads;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import statemachine.PlayerEvent;
import statemachine.PlayerStateHandler;
import playerui.PlayerUiCallback;
import model.MediaModel;
import playback.PlaybackController;
import requests.AdQuery;
import requests.PrerollQuery;
import retrieval.AdReadyCallback;
import retrieval.AdRetriever;
import retrieval.NoAdCallback;
import states.FetchAdState;
import states.FetchPrerollState;

public class PrerollAdListener implements AdRetriever {
    public final AdConfig2 adContext;

    public PrerollAdListener(AdConfig2 adConfig) {
        this.adContext = adConfig;
    }

    @Override
    public void onPrerollReady(AdQuery query, AdReadyCallback callback) {
        AdConfig2 adConfig = this.adContext;
        Objects.requireNonNull(adConfig);
        MediaModel mediaModel = MediaModel.create(null, null, null, null, null, "https://iab-publicfiles.s3.amazonaws.com/vast/VAST-4.0-Short-Intro.mp4", null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0f);
        ArrayList arrayList = new ArrayList();
        arrayList.add(mediaModel);
        // The same list serves as both the playlist items and its ad list, so getFirstAd returns
        // this single media model.
        AdPlaylist adPlaylist = new AdPlaylist(adConfig, arrayList, arrayList);
        // The callback must be a PlaybackController and its screen (eventsHolder.uiCallback) an
        // EasyPlexMainPlayer, or these casts throw ClassCastException.
        PlaybackController receiver = (PlaybackController) callback;
        receiver.playlist = adPlaylist;
        PlayerUiCallback preparer = (EasyPlexMainPlayer) receiver.eventsHolder.uiCallback;
        Objects.requireNonNull(preparer);
        for (MediaModel item : (List<MediaModel>) (List) adPlaylist.items) {
            preparer.prepareMedia(item);
        }
        // Only the two fetch states get an event. With no state or any other state, the playlist
        // stays assigned but nothing is dispatched.
        PlayerStateHandler state = receiver.currentState;
        if (state != null) {
            if (state instanceof FetchPrerollState) {
                receiver.dispatch(PlayerEvent.PRE_ROLL_AD_RECEIVED);
            } else if (state instanceof FetchAdState) {
                receiver.dispatch(PlayerEvent.AD_RECEIVED);
            }
        }
    }

    @Override
    public void onPrerollNotNeeded(PrerollQuery query, NoAdCallback callback) {
        PlaybackController handler = (PlaybackController) callback;
        handler.setAdMedia(null, false);
        handler.dispatch(PlayerEvent.NO_PREROLL_AD);
        ((EasyPlexMainPlayer) handler.eventsHolder.uiCallback).binding.adStatusText.setText((CharSequence) null);
    }
}
