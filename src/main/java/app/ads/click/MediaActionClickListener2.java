/*
 * A single click listener stores up to five values in untyped fields and, on click, casts them
 * back and runs one of nine actions picked by the type code each constructor sets. Most actions
 * start playback or a media download and then hide or dismiss the dialog that holds the button.
 * Case 3 switches the player's subtitle instead, either by downloading a zipped track or by
 * rebuilding the media model from the player's current state and reloading it. What each slot
 * holds depends on the type code, so a constructor and its case must agree on the slot layout.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.util.DownloadFileAsync;

import app.listeners.MediaFragment.MediaPresenter;
import app.listeners.MediaFragment.MediaPresenter.EpisodeHolder;
import app.vallevo.callbacks.DownloadHandler;
import app.player.PlayerState;
import app.ads.SourceAdapter;
import ui.search.MediaStreamActions.ActivityCounter;
import ui.search.MediaStreamActions.ActivityCounter.SerieHolder;

import app.tasks.TaskDispatcher;
import cast.CastMediaInfo;
import episodes.EpisodeItem;
import episodes.MediaSource;
import videos.EpisodeData;
import model.MediaModel;
import subtitles.SubtitleTrack2;
import tasks.LoadSubtitleRunnable;
import utils.MediaUtils;

import java.util.ArrayList;

public final class MediaActionClickListener2 implements View.OnClickListener {

    // Selects which of the captured actions onClick runs
    public final int type;
    /**
     * The object whose method or context the action uses: a listener, presenter, holder, handler
     * or activity, as the type code dictates.
     */
    public final Object target;
    /**
     * The main argument: a history entry, a download URL, a link list, a subtitle track or an
     * episode, depending on the type code.
     */
    public final Object payload;
    public final Object extra;
    public final Object media;
    /**
     * Usually the Dialog that is closed after the action; for type 3 it holds the item string that
     * is parsed as a Uri.
     */
    public final Object dialog;

    /**
     * Each case casts the slots to the types its constructor stored, and every branch returns, so
     * no case falls through to the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AnimeDetailsActivity.StreamHandler listener = (AnimeDetailsActivity.StreamHandler) this.target;
                History history = (History) this.payload;
                CastMediaInfo castMediaInfo = (CastMediaInfo) this.extra;
                Media mediaItem = (Media) this.media;
                Dialog shownDialog = (Dialog) this.dialog;
                // The player is started before the dialog is hidden; hide() only makes the dialog
                // invisible, unlike the dismiss() used in case 6.
                AnimeDetailsActivity.startPlayer(listener.outer, history, castMediaInfo, mediaItem);
                shownDialog.hide();
                return;
            }
            case 1: {
                MediaPresenter presenter = (MediaPresenter) this.target;
                String downloadURL = (String) this.payload;
                Media mediaItem = (Media) this.media;
                EpisodeData data = (EpisodeData) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;
                // Downloads from the URL given to the constructor, using the fragment's context
                // reached through the presenter.
                MediaUtils.downloadMedia(presenter.fragment.context, downloadURL, mediaItem, data);
                shownDialog.hide();
                return;
            }
            case 2: {
                EpisodeHolder holder = (EpisodeHolder) this.target;
                ArrayList links = (ArrayList) this.payload;
                Media mediaItem = (Media) this.media;
                EpisodeData data = (EpisodeData) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;
                Context context = holder.this$1.fragment.context;
                // Only the first link is downloaded; with an empty list, get(0) throws
                // IndexOutOfBoundsException before the dialog is hidden.
                String url = ((streams.EpisodeItem) links.get(0)).url;
                MediaUtils.downloadMedia(context, url, mediaItem, data);
                shownDialog.hide();
                return;
            }
            case 3: {
                SourceAdapter.SourceViewHolder holder = (SourceAdapter.SourceViewHolder) this.target;
                SubtitleTrack2 subtitle = (SubtitleTrack2) this.payload;
                String vttUrl = (String) this.extra;
                String downloadURL = (String) this.media;
                String item = (String) this.dialog;
                // There are three routes: a zipped track (getZip() == 1); a player media type of
                // "0" with a non-null vttUrl; and everything else, which also fills in the episode
                // fields.
                if (subtitle.getZip() == 1) {
                    // Zipped subtitles are downloaded first and loaded once the download ends
                    new DownloadFileAsync(holder.this$0.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/subs.zip", new TaskDispatcher(holder, vttUrl),
                            new LoadSubtitleRunnable(holder, vttUrl, downloadURL)).execute(new String[]{subtitle.getUrl()});
                    // Duration 1 is Toast.LENGTH_LONG, and the message is the language followed by
                    // the string resource. The subtitle is marked selected right away, before the
                    // download finishes.
                    Toast.makeText(holder.this$0.context, "The " + subtitle.getLanguage() + holder.this$0.context.getString(R.string.ready_5sec), 1)
                            .show();
                    ((EasyPlexMainPlayer) holder.this$0.player).setSubtitleSelected(true);
                } else if (((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getMediaType().equals("0") && vttUrl != null) {
                    // Each local holds the controller getter shown, whatever its name: quality is
                    // getServerName, rating is getPosterPath, poster is getTitle and year is
                    // getVideoUrl.
                    String mediaId = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getMediaId();
                    String mediaType = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getMediaType();
                    String quality = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getServerName();
                    String rating = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getPosterPath());
                    String poster = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getTitle();
                    String year = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getVideoUrl());
                    SourceAdapter adapter = holder.this$0;
                    // The item string is parsed as a Uri; String.valueOf turns a null result into
                    // the text "null" rather than a null reference.
                    String uriInfo = String.valueOf(MediaUtils.getUriInfo(adapter.context, Uri.parse(item)));
                    Integer premium = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getAccessType();
                    // In this branch every episode slot is null, and the second slot gets
                    // downloadURL. The model is stored on the adapter, and loadMedia reads it back
                    // from there, so the adapter keeps the last model it loaded.
                    adapter.mediaModel = MediaModel.create(mediaId, downloadURL, quality, mediaType, poster, year, rating, uriInfo, null, null, null, null, null, null, null, null,
                            premium, 0, vttUrl, ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getBackdrop(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getExternalId(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).autoPlayState.mValue,
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).streamTypeState.mValue,
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getGenre(), null,
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).voteAverage.mValue);
                    // The media is loaded first and the subtitle is flagged as selected
                    // afterwards.
                    SourceAdapter currentAdapter = holder.this$0;
                    ((EasyPlexMainPlayer) currentAdapter.context).loadMedia(currentAdapter.mediaModel);
                    ((EasyPlexMainPlayer) holder.this$0.player).setSubtitleSelected(true);
                    androidx.databinding.ObservableField<String> title = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).mediaTitle;
                    // This compares references, so the title is replaced by downloadURL unless the
                    // field already holds that same String object.
                    if (downloadURL != title.get()) {
                        title.set(downloadURL);
                    }
                } else {
                    // For every other media type, the model carries episode details, and the
                    // second slot gets getTmdbId instead of downloadURL.
                    String mediaId = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getMediaId();
                    String mediaName = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getTmdbId();
                    String mediaType = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getMediaType();
                    String quality = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getServerName();
                    String rating = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getPosterPath());
                    String poster = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getTitle();
                    SourceAdapter adapter = holder.this$0;
                    String year = String.valueOf(((PlayerState) ((EasyPlexMainPlayer) adapter.context).getController()).getVideoUrl());
                    String uriInfo = String.valueOf(MediaUtils.getUriInfo(holder.this$0.context, Uri.parse(item)));
                    // parseInt throws NumberFormatException if the episode id is null or not
                    // numeric, and then no model is built or loaded.
                    Integer episodeId = Integer.parseInt(((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getEpisodeId());
                    // The season id is read here and again as seasonRef, and getEpisodeName fills
                    // both episodeName and episodeTitle, so each pair always holds the same value.
                    String seasonId = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).seasonId.get();
                    String episodeName = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getEpisodeName();
                    String seasonNumber = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getSeasonNumber();
                    String episodeTitle = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getEpisodeName();
                    Integer episodePosition = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).episodePosition.mValue;
                    String seasonRef = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).seasonId.get();
                    Integer premium = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getAccessType();
                    // The argument order matches the other branch, with the episode slots filled
                    // and getLinkType passed where that branch passes null.
                    adapter.mediaModel = MediaModel.create(mediaId, mediaName, quality, mediaType, poster, year, rating, uriInfo, episodeId, null, seasonId, episodeName, seasonNumber, episodeTitle, episodePosition, seasonRef,
                            premium, 0, vttUrl, ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getBackdrop(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getExternalId(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).autoPlayState.mValue,
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).streamTypeState.mValue,
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getGenre(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).getLinkType(),
                            ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).voteAverage.mValue);
                    SourceAdapter currentAdapter = holder.this$0;
                    ((EasyPlexMainPlayer) currentAdapter.context).loadMedia(currentAdapter.mediaModel);
                    ((EasyPlexMainPlayer) holder.this$0.player).setSubtitleSelected(true);
                    androidx.databinding.ObservableField<String> title = ((PlayerState) ((EasyPlexMainPlayer) holder.this$0.context).getController()).mediaTitle;
                    // As in the other branch, downloadURL still becomes the title even though it
                    // is not in the model's second slot.
                    if (downloadURL != title.get()) {
                        title.set(downloadURL);
                    }
                }
                return;
            }
            case 4: {
                ActivityCounter counter = (ActivityCounter) this.target;
                String downloadURL = (String) this.payload;
                Media mediaItem = (Media) this.media;
                EpisodeData data = (EpisodeData) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;
                // Same download as case 1, but the context comes from the counter's outer object.
                MediaUtils.downloadMedia(counter.this$0.context, downloadURL, mediaItem, data);
                shownDialog.hide();
                return;
            }
            case 5: {
                SerieHolder holder = (SerieHolder) this.target;
                ArrayList links = (ArrayList) this.payload;
                Media mediaItem = (Media) this.media;
                EpisodeData data = (EpisodeData) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;
                Context context = holder.this$1.this$0.context;
                // Same first-link rule as case 2, with the context reached two outer levels up
                // from the holder.
                String url = ((streams.EpisodeItem) links.get(0)).url;
                MediaUtils.downloadMedia(context, url, mediaItem, data);
                shownDialog.hide();
                return;
            }
            case 6: {
                DownloadHandler downloadHandler = (DownloadHandler) this.target;
                EpisodeItem episode = (EpisodeItem) this.payload;
                String downloadType = (String) this.extra;
                MediaSource source = (MediaSource) this.media;
                Dialog shownDialog = (Dialog) this.dialog;
                // The handler performs the download; this is the only case that calls dismiss()
                // instead of hide().
                downloadHandler.startDownload(episode, downloadType, source);
                shownDialog.dismiss();
                return;
            }
            case 7: {
                ValleVoActivity.StreamHandler listener = (ValleVoActivity.StreamHandler) this.target;
                History history = (History) this.payload;
                CastMediaInfo castMediaInfo = (CastMediaInfo) this.extra;
                Media mediaItem = (Media) this.media;
                Dialog shownDialog = (Dialog) this.dialog;
                // history.link is passed as the stream address alongside the history entry itself.
                ValleVoActivity.playStream(listener.outer, history.link, history, castMediaInfo, mediaItem);
                shownDialog.hide();
                return;
            }
            // Reached by type 8 and by any unlisted code. The single EpisodeData in extra is
            // passed as both episode arguments.
            default:
                ((StreamingetailsActivity) this.target).startPlayerWithSource((Media) this.media, (String) this.payload, (EpisodeData) this.extra, (EpisodeData) this.extra);
                ((Dialog) this.dialog).hide();
                return;
        }
    }

    /**
     * The argument types pick the overload. The AnimeDetailsActivity and ValleVoActivity
     * history listeners map to types 0 and 7 with identical field layouts.
     */
    public MediaActionClickListener2(AnimeDetailsActivity.StreamHandler holder1, History history, CastMediaInfo castMediaInfo, Media media, Dialog dialog) {
        // Every field is final, so each constructor must assign all six exactly once.
        this.type = 0;
        this.target = holder1;
        this.payload = history;
        this.extra = castMediaInfo;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Type 1 stores the download URL in payload and the episode data in extra.
     */
    public MediaActionClickListener2(MediaPresenter presenter, String downloadURL, Media media, EpisodeData data, Dialog dialog) {
        this.type = 1;
        this.target = presenter;
        this.payload = downloadURL;
        this.media = media;
        this.extra = data;
        this.dialog = dialog;
    }

    /**
     * Type 2 stores a list whose first element case 2 reads as a streams.EpisodeItem.
     */
    public MediaActionClickListener2(EpisodeHolder holder1, ArrayList mutableList, Media media, EpisodeData data, Dialog dialog) {
        this.type = 2;
        this.target = holder1;
        this.payload = mutableList;
        this.media = media;
        this.extra = data;
        this.dialog = dialog;
    }

    /**
     * This is the only constructor with no Dialog: media holds downloadURL, which case 3 also
     * writes into the title, and dialog holds the item string that is parsed as a Uri.
     */
    public MediaActionClickListener2(SourceAdapter.SourceViewHolder holder1, SubtitleTrack2 copiedModel, String vttUrl, String downloadURL, String item) {
        this.type = 3;
        this.target = holder1;
        this.payload = copiedModel;
        this.extra = vttUrl;
        this.media = downloadURL;
        this.dialog = item;
    }

    /**
     * Type 4 uses the same layout as type 1, with an ActivityCounter as target.
     */
    public MediaActionClickListener2(ActivityCounter counter, String downloadURL, Media media, EpisodeData data, Dialog dialog) {
        this.type = 4;
        this.target = counter;
        this.payload = downloadURL;
        this.media = media;
        this.extra = data;
        this.dialog = dialog;
    }

    /**
     * Type 5 uses the same layout as type 2, with a SerieHolder as target.
     */
    public MediaActionClickListener2(SerieHolder holder1, ArrayList mutableList, Media media, EpisodeData data, Dialog dialog) {
        this.type = 5;
        this.target = holder1;
        this.payload = mutableList;
        this.media = media;
        this.extra = data;
        this.dialog = dialog;
    }

    /**
     * The String parameter named type shadows the int field; this.type is the field set to 6, and
     * the string goes to extra as the download type.
     */
    public MediaActionClickListener2(DownloadHandler downloadHandler, EpisodeItem media, String type, MediaSource postContent, Dialog dialog) {
        this.type = 6;
        this.target = downloadHandler;
        this.payload = media;
        this.extra = type;
        this.media = postContent;
        this.dialog = dialog;
    }

    public MediaActionClickListener2(ValleVoActivity.StreamHandler holder1, History history, CastMediaInfo castMediaInfo, Media media, Dialog dialog) {
        this.type = 7;
        this.target = holder1;
        this.payload = history;
        this.extra = castMediaInfo;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Type 8 has no case of its own and is handled by the default branch.
     */
    public MediaActionClickListener2(StreamingetailsActivity streamingetailsActivity, Media media, String downloadURl, EpisodeData episodeData, Dialog mediaDetailRoot) {
        this.type = 8;
        this.target = streamingetailsActivity;
        this.media = media;
        this.payload = downloadURl;
        this.extra = episodeData;
        this.dialog = mediaDetailRoot;
    }
}
