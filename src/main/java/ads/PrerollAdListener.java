package ads;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import events.AdInput;
import events.FlowState;
import hooks.MediaPreparer;
import model.MediaModel;
import playback.AdCompletionHandler;
import playback.AdReceiver;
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
        MediaModel mediaModel = new MediaModel(0, null, null, null, null, null, "https://iab-publicfiles.s3.amazonaws.com/vast/VAST-4.0-Short-Intro.mp4", null, null, "https://contact.example/channel", true, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, 0.0f);
        ArrayList arrayList = new ArrayList();
        arrayList.add(mediaModel);
        // One list serves as both items and ads, so getFirstAd returns this same model.
        AdPlaylist adPlaylist = new AdPlaylist(adConfig, arrayList, arrayList);
        // The callback must be an AdReceiver and its controller's mediaHost an EasyPlexMainPlayer,
        // or these casts throw ClassCastException.
        AdReceiver receiver = (AdReceiver) callback;
        receiver.playlist = adPlaylist;
        MediaPreparer preparer = (EasyPlexMainPlayer) receiver.controller.mediaHost;
        Objects.requireNonNull(preparer);
        // Every item is prepared before any transition, so the next state only sees prepared
        // media.
        for (MediaModel item : (List<MediaModel>) (List) adPlaylist.items) {
            item.preparedMedia = preparer.prepareMedia(item);
        }
        // With no current state, or a state of neither fetch type, the playlist is set but no
        // input is sent.
        FlowState state = receiver.currentState;
        if (state != null) {
            if (state instanceof FetchPrerollState) {
                receiver.transition(AdInput.PRE_ROLL_AD_RECEIVED);
            } else if (state instanceof FetchAdState) {
                receiver.transition(AdInput.AD_RECEIVED);
            }
        }
    }

    @Override
    public void onPrerollNotNeeded(PrerollQuery query, NoAdCallback callback) {
        AdCompletionHandler handler = (AdCompletionHandler) callback;
        handler.setAdMedia(null, false);
        handler.transition(AdInput.NO_PREROLL_AD);
        ((EasyPlexMainPlayer) handler.controller.playerUi).binding.adStatusText.setText((CharSequence) null);
    }
}
