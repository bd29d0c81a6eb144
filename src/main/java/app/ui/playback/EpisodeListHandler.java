/*
 * Backs the watching-history list from the History rows in items. onBindViewHolder fills a row's
 * title and poster, points the row at the entry's resume point through LiveData, and wires a tap
 * to open and a long press to confirmRemove. open fetches the entry's details on an IO thread and
 * hands them, on the main thread, to a callback chosen by the entry's type. Every way to play
 * builds the same player intent from the History row, differing only in the link. The adapter's
 * context must be a LifecycleOwner, because bind observes LiveData with it.
 */
package app.ui.playback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import cast.CastMediaInfo;
import databinding.ItemHistoryBinding;
import extractor.MediaQualityLoader;
import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import util.AppSettings;
import util.DrawableUtil;

/**
 * The watching history: one row per History entry of the local database, with the title's poster,
 * its name and the progress of its resume point. A tapped serie or anime opens on its details screen,
 * a tapped movie plays; a long press asks before the entry leaves the history.
 */
public class EpisodeListHandler extends RecyclerView.Adapter<EpisodeListHandler.RequestCodes> {
    /** The player screen, started by name: it comes into the build with the details screens. */
    public static final String PLAYER = "com.pritania.ui.player.activities.EasyPlexMainPlayer";

    /**
     * The list is read by position on every bind, so replacing it needs a notify call on the
     * adapter before the rows follow.
     */
    public List<History> items = new ArrayList<>();
    public final Context context;
    public final MediaHelperData mediaHelper;
    /** The signed-in account, whose resume points the rows show. */
    public final ConfigHolder episodeSource;
    public final AdsManager settingsManager;
    public MediaQualityLoader qualityLoader;
    public RewardedAd rewardedAd;
    public boolean webLoaded;
    public CountDownTimer adTimer;
    public String genre;
    /** The settings as they are when a row's listener reads them. */
    public final javax.inject.Provider<settings.SettingsResponse> config;
    /** The repository of the history under the names ui/search/ActionClickListener gives it (kind 5). */
    public final MediaHelperData mediaRepository, animeRepository;

    public EpisodeListHandler(Context context, MediaHelperData mediaHelper, ConfigHolder episodeSource, AdsManager settingsManager) {
        this.context = context;
        // config is a method reference rather than a stored value, so each get() asks the settings
        // manager again and sees its current settings.
        this.config = settingsManager::getSettings;
        this.mediaHelper = mediaHelper;
        this.episodeSource = episodeSource;
        this.settingsManager = settingsManager;
        // Both aliases point at the helper passed in, so they share its API and DAO with
        // mediaHelper.
        this.mediaRepository = mediaHelper;
        this.animeRepository = mediaHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RequestCodes onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestCodes(this, ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RequestCodes holder, int position) {
        History history = items.get(position);
        holder.holder.titleText.setText(history.getTitle());
        DrawableUtil.loadImage(context, holder.holder.posterImage, history.getPosterPath() != null ? history.getPosterPath() : history.getPoster());
        // The progress view is hidden on every bind, so a recycled row does not keep the previous
        // entry's progress until the new resume data arrives.
        holder.holder.progressLayout.setVisibility(View.GONE);
        // Movies (type "0") and episodes ("1") show the remaining time, other entries the percentage left.
        int kind = "0".equals(history.type) ? 0 : "1".equals(history.type) ? 1 : 2;
        // Entries with an episodeId follow that episode's resume point, and other entries follow
        // their own id; for example, episodeId "42" reads resume 42.
        String resumeId = history.episodeId != null ? history.episodeId : history.getId();
        // Holders are recycled, so the observer of the entry this row showed before is removed
        // first; left in place, that LiveData would keep writing the old entry's progress into
        // this row.
        if (holder.resumeData != null) {
            holder.resumeData.removeObserver(holder.resumeObserver);
        }
        // Integer.parseInt throws on a non-numeric value, so every id used for a resume lookup
        // must be numeric.
        holder.resumeData = mediaHelper.resumeDao.getResume(Integer.parseInt(resumeId));
        holder.resumeObserver = new ResumeObserver(holder, kind);
        // The observer is tied to the context's lifecycle, so updates stop once that owner is
        // destroyed; the cast throws unless the context is a LifecycleOwner.
        holder.resumeData.observe((LifecycleOwner) context, holder.resumeObserver);
        // The lambdas capture this bind's entry, so a recycled row opens and removes the entry it
        // shows now.
        holder.itemView.setOnClickListener(v -> holder.open(history));
        holder.itemView.setOnLongClickListener(v -> holder.confirmRemove(history));
    }

    /**
     * The holder of one history row.
     */
    public static class RequestCodes extends RecyclerView.ViewHolder {
        public static final int REQUEST_CODE = 0;
        public static final int VIEW_TYPE = REQUEST_CODE;
        public static final int code = REQUEST_CODE;

        /** The list of the row (ui/search/ActionClickListener also names it outer). */
        public final EpisodeListHandler owner, outer;
        public final ItemHistoryBinding holder;
        /** The resume point the row currently follows, and its observer. */
        LiveData resumeData;
        androidx.lifecycle.Observer resumeObserver;

        public RequestCodes(EpisodeListHandler owner, ItemHistoryBinding holder) {
            super(holder.getRoot());
            this.owner = owner;
            this.outer = owner;
            this.holder = holder;
        }

        /**
         * Opens a serie or anime entry on its details screen once its details are in; a movie entry
         * ("0" as the player writes it, or no type as the movie screen writes it for an outside
         * player) plays once its details are in (HistoryAddCallback).
         */
        public void open(History history) {
            // Types are compared with equals on literal strings, so a null type is handled here; a
            // type other than "1", "anime", "0" or null opens nothing.
            if ("1".equals(history.type)) {
                owner.mediaHelper.api.fetchSeriesShow(history.getId(), AppSettings.apiToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoOpener(this));
            } else if ("anime".equals(history.type)) {
                owner.mediaHelper.api.fetchAnimeShow(history.getId(), AppSettings.apiToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsOpener(this));
            } else if (history.type == null || "0".equals(history.type)) {
                // Movie details load through the helper rather than straight from the API, and the
                // callback runs on the main thread once they arrive.
                owner.mediaHelper.getMovie(history.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryAddCallback(this, history));
            }
        }

        /**
         * Asks before the entry leaves the history; the confirm deletes it in the background
         * (RemoveHistoryTask), and the list follows the database.
         */
        public boolean confirmRemove(History history) {
            Dialog dialog = new Dialog(owner.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(history.getTitle());
            ((TextView) dialog.findViewById(R.id.text_overview_label)).setText(owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                    + " " + history.getTitle() + owner.context.getString(R.string.from_history));
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(v -> {
                // The delete runs on an IO thread, and nothing waits for it; no row is removed
                // from items here, so the list changes only when its data is replaced.
                Completable.fromAction(new RemoveHistoryTask(this, history, 0)).subscribeOn(Schedulers.io()).subscribe();
                // The dialog closes at once, without waiting for the delete to finish.
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // Returning true consumes the long press, so the row's normal click does not also
            // fire.
            return true;
        }

        /**
         * Plays the entry once nothing (an ad, a reward) stands before it any more.
         */
        public void grantReward(History history) {
            // Unlike the static starters, this plays the link stored on the History row itself.
            owner.context.startActivity(playerIntent(owner, history, history.link));
        }

        /**
         * Plays an episode of a serie or anime entry from the link the user chose.
         */
        public static void playEpisode(RequestCodes codes, CastMediaInfo info, History history, int position, String link) {
            // The intent is built from history and link alone, the same way startMedia builds it.
            codes.owner.context.startActivity(playerIntent(codes.owner, history, link));
        }

        /**
         * Plays a movie entry from the link the user chose.
         */
        public static void startMedia(RequestCodes codes, Media media, int position, History history, String link) {
            codes.owner.context.startActivity(playerIntent(codes.owner, history, link));
        }

        /**
         * Opens an embed link of the entry in the embed player.
         */
        public static void openEmbed(RequestCodes codes, String link) {
            // The embed screen gets only the link, under the extra "link"; nothing from the
            // History row goes with it.
            codes.owner.context.startActivity(new Intent(codes.owner.context, EmbedActivity.class).putExtra("link", link));
        }

        static Intent playerIntent(EpisodeListHandler owner, History h, String link) {
            // episodeNumber is parsed only when present, so movie entries pass null; a non-numeric
            // value throws NumberFormatException here.
            Integer episode = h.episodeNumber != null ? Integer.valueOf(h.episodeNumber) : null;
            // Arguments are positional. The entry's id, tmdb id, server, type, title and the
            // chosen link come first. Then come the poster, the episode number, the episode id,
            // the season id, the episode name, the saved position, the episode id again, the
            // backdrop, the genre and the link type. Every other slot stays null, 0 or 0f.
            MediaModel model = MediaModel.create(h.getId(), h.getTmdbId(), h.getServerName(), h.type, h.getTitle(), link,
                    h.getPosterPath(), null, episode, null, h.episodeId, h.seasonId, h.episodeName, null, h.position,
                    h.episodeId, null, 0, null, h.getBackdropPath(), null, 0, 0, h.genreName, h.linkType, 0f);
            // The intent names the class within the context's own package, and the model travels
            // under the "easyplex_media_key" extra.
            return new Intent().setClassName(owner.context, PLAYER).putExtra("easyplex_media_key", model);
        }

        /** Receives the details of a serie entry, whose sources the user then chooses from. */
        public static class HistoryDeleteCallback {
            public final RequestCodes outer;
            public final History history;

            public HistoryDeleteCallback(RequestCodes outer, History history) {
                this.outer = outer;
                this.history = history;
            }
        }

        /** Receives the details of an anime entry. */
        public static class HistoryRemoveCallback {
            public final RequestCodes outer;
            public final History history;

            public HistoryRemoveCallback(RequestCodes outer, History history) {
                this.outer = outer;
                this.history = history;
            }
        }

        /**
         * Receives the details of a movie entry and plays its first video, as the entry's play
         * dialog does (RewardDialogClickListener kind 11); a failed load plays nothing.
         */
        public static class HistoryAddCallback implements Observer<Media> {
            public final RequestCodes outer;
            public final History history;

            public HistoryAddCallback(RequestCodes outer, History history) {
                this.outer = outer;
                this.history = history;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Media media) {
                // Playback always starts at video 0 with position 0; getVideos() must hold at
                // least one entry, or get(0) throws.
                startMedia(outer, media, 0, history, media.getVideos().get(0).getLink());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        /** Opens the entry in the external player the user chose. */
        public static class PlayerChooserCallback {
            public final RequestCodes outer;

            public PlayerChooserCallback(RequestCodes outer) {
                this.outer = outer;
            }
        }
    }
}
