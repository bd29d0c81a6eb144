/*
 * Responds to a pick in a stream-list dialog, where the clicked index selects an EpisodeItem from
 * streams. The constructor used fixes type, which decides how holder and extra are cast and which
 * handlers are wired: anime episode 0, anime movie 1, series episode 2, series movie 3, series
 * download 4, quality picker 5 via the default branch. Types 2 and 3 first cast to a connected
 * cast session if there is one. Otherwise, a player chooser setting of 1 opens a full-screen
 * bottom sheet with four playback rows and a close button; any other value plays the URL at once.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.animes.AnimeEpisodeHolder;
import com.pritania.ui.animes.AnimeMovieHolder;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.SerieEpisodeHolder;
import com.pritania.ui.vallevo.SerieMovieHolder;

import app.ads.DialogDismissListenerB;
import app.vallevo.callbacks.SerieStreamClickListener;
import app.settings.listeners.DismissClickListener;
import app.ui.playback.DownloadPlayerClickListener;
import app.ui.playback.DownloadStreamClickListener;
import app.ui.playback.EpisodeListHandler;
import app.ui.playback.QualityPickerListener;
import app.ui.playback.SerieDownloadHolder;
import streams.EpisodeItem;
import cast.CastMediaInfo;

import java.util.ArrayList;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors, to 0 through 5. The switch handles 0 to 4 explicitly and sends
     * 5, or any other value, to the default branch.
     */
    public final int type;
    /**
     * Declared as Object so one field can hold all six holder classes; each constructor stores the
     * class its type expects, and onClick casts back to it.
     */
    public final Object holder;
    /**
     * List of EpisodeItem that must be in the same order as the dialog's items, since the clicked
     * index is passed straight to get(i).
     */
    public final ArrayList streams;
    public final History history;
    public final CastMediaInfo castInfo;
    /**
     * Holds a Media for types 0 to 3 and a CharSequence[] for types 4 and 5; the cast in each
     * branch depends on this split.
     */
    public final Object extra;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                final AnimeEpisodeHolder animeEpisodeHolder = (AnimeEpisodeHolder) this.holder;
                ArrayList arrayList = this.streams;
                History history = this.history;
                CastMediaInfo castInfo = this.castInfo;
                Media media = (Media) this.extra;
                // Any chooser value other than 1 skips the sheet and plays immediately.
                if (animeEpisodeHolder.binder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(animeEpisodeHolder.binder.outer);
                    // Feature 1 is FEATURE_NO_TITLE. Android requires requestWindowFeature before
                    // setContentView, so these two calls cannot be swapped.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Back presses and outside touches cannot close the sheet, so dismissal is
                    // left to the sheet's own buttons.
                    dialog.setCancelable(false);
                    // A transparent background means only the inflated layout is drawn, without
                    // the default window background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Copies the window's current attributes, then overrides gravity with 80
                    // (Gravity.BOTTOM) and width and height with -1 (MATCH_PARENT), so the sheet
                    // fills the screen anchored at the bottom.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // These lookups run after setContentView so the rows exist. A layout missing
                    // one of these ids would return null and fail at setOnClickListener.
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new AdWatchClickListener(animeEpisodeHolder, arrayList, i, history));
                    // Every row listener captures the same streams, index i and history, so the
                    // chosen stream is fixed when the sheet opens. The two player rows differ only
                    // by their last argument, 0 or 1.
                    vlcLayout.setOnClickListener(new PlayerLaunchClickListener(animeEpisodeHolder, arrayList, i, history, dialog, 0));
                    mxPlayerLayout.setOnClickListener(new PlayerLaunchClickListener(animeEpisodeHolder, arrayList, i, history, dialog, 1));
                    // The easyplex row also receives castInfo, media and the dialog, which matches
                    // what playStream gets on the direct path.
                    easyplexLayout.setOnClickListener(new EpisodeChoiceListener(animeEpisodeHolder, arrayList, i, history, castInfo, media, dialog));
                    dialog.show();
                    // The edited attributes are pushed to the window after show(), once it is
                    // visible.
                    dialog.getWindow().setAttributes(layoutParams);
                    // The close button gets the dialog and variant 4 of DialogClickListener; the
                    // anime movie case passes 5.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Direct path: the anime details activity plays the chosen URL. Types 0 and 1
                    // make no cast-session check.
                    AnimeDetailsActivity.playStream(animeEpisodeHolder.binder.outer, ((EpisodeItem) arrayList.get(i)).url, history, castInfo, media);
                }
                return;
            }
            case 1: {
                // Same sheet as case 0, but for AnimeMovieHolder: the player rows use
                // ExternalPlayerListener variants 0 and 1 instead of PlayerLaunchClickListener.
                final AnimeMovieHolder animeMovieHolder = (AnimeMovieHolder) this.holder;
                ArrayList arrayList = this.streams;
                History history = this.history;
                CastMediaInfo castInfo = this.castInfo;
                Media media = (Media) this.extra;
                if (animeMovieHolder.binder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(animeMovieHolder.binder.outer);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new AdWatchClickListener(animeMovieHolder, arrayList, i, history));
                    vlcLayout.setOnClickListener(new ExternalPlayerListener(animeMovieHolder, arrayList, i, history, dialog, 0));
                    mxPlayerLayout.setOnClickListener(new ExternalPlayerListener(animeMovieHolder, arrayList, i, history, dialog, 1));
                    easyplexLayout.setOnClickListener(new EpisodeChoiceListener(animeMovieHolder, arrayList, i, history, castInfo, media, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    AnimeDetailsActivity.playStream(animeMovieHolder.binder.outer, ((EpisodeItem) arrayList.get(i)).url, history, castInfo, media);
                }
                return;
            }
            case 2: {
                final SerieEpisodeHolder serieEpisodeHolder = (SerieEpisodeHolder) this.holder;
                CastMediaInfo castInfo = this.castInfo;
                ArrayList arrayList = this.streams;
                History history = this.history;
                Media media = (Media) this.extra;
                // Looks up the current session through the shared CastContext; null means there is
                // no session. A connected session takes priority over the player chooser setting.
                Session session = CastContext.getSharedInstance(serieEpisodeHolder.binder.outer).getSessionManager().getCurrentCastSession();
                // A session that exists but is not yet connected falls through to the chooser
                // check.
                if (session != null && session.isConnected()) {
                    // Casts castInfo with the chosen URL, and no dialog is built.
                    serieEpisodeHolder.binder.cast(castInfo, ((EpisodeItem) arrayList.get(i)).url);
                } else if (serieEpisodeHolder.binder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(serieEpisodeHolder.binder.outer);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new SerieStreamClickListener(serieEpisodeHolder, castInfo, arrayList, i, dialog, 0));
                    // All three non-easyplex rows use SerieStreamClickListener, told apart by the
                    // last argument: 0 for webCast, 1 for the vlc row, 2 for the mxPlayer row.
                    vlcLayout.setOnClickListener(new SerieStreamClickListener(serieEpisodeHolder, castInfo, arrayList, i, dialog, 1));
                    mxPlayerLayout.setOnClickListener(new SerieStreamClickListener(serieEpisodeHolder, castInfo, arrayList, i, dialog, 2));
                    easyplexLayout.setOnClickListener(new EpisodeChoiceListener(serieEpisodeHolder, arrayList, i, history, castInfo, media, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // The series close button uses DialogDismissListenerB: variant 27 here and 28
                    // in the series movie case.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 27));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // With no connected session and a chooser value other than 1, the series
                    // activity plays the URL directly.
                    ValleVoActivity.playStream(serieEpisodeHolder.binder.outer, ((EpisodeItem) arrayList.get(i)).url, history, castInfo, media);
                }
                return;
            }
            case 3: {
                // Mirrors case 2 for SerieMovieHolder, including the cast-session check before the
                // chooser setting.
                final SerieMovieHolder serieMovieHolder = (SerieMovieHolder) this.holder;
                CastMediaInfo castInfo = this.castInfo;
                ArrayList arrayList = this.streams;
                History history = this.history;
                Media media = (Media) this.extra;
                Session session = CastContext.getSharedInstance(serieMovieHolder.binder.outer).getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    serieMovieHolder.binder.cast(castInfo, ((EpisodeItem) arrayList.get(i)).url);
                } else if (serieMovieHolder.binder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(serieMovieHolder.binder.outer);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new SerieStreamClickListener(serieMovieHolder, castInfo, arrayList, i, dialog, 0));
                    // As in the serie episode case, variants 1 and 2 serve the two player rows.
                    vlcLayout.setOnClickListener(new SerieStreamClickListener(serieMovieHolder, castInfo, arrayList, i, dialog, 1));
                    mxPlayerLayout.setOnClickListener(new SerieStreamClickListener(serieMovieHolder, castInfo, arrayList, i, dialog, 2));
                    easyplexLayout.setOnClickListener(new EpisodeChoiceListener(serieMovieHolder, arrayList, i, history, castInfo, media, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 28));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    ValleVoActivity.playStream(serieMovieHolder.binder.outer, ((EpisodeItem) arrayList.get(i)).url, history, castInfo, media);
                }
                return;
            }
            case 4: {
                // Download holder path: settings are reached through viewHolder.outer.owner
                // instead of through a binder's activity, and no cast session is checked.
                final SerieDownloadHolder serieDownloadHolder = (SerieDownloadHolder) this.holder;
                ArrayList arrayList = this.streams;
                // Here extra is the CharSequence[] stored by the SerieDownloadHolder constructor.
                // It goes to the webCast and player rows in place of history.
                CharSequence[] sequences = (CharSequence[]) this.extra;
                CastMediaInfo castInfo = this.castInfo;
                History history = this.history;
                if (serieDownloadHolder.viewHolder.outer.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    // The dialog is built on owner.context rather than on the activity used in
                    // cases 0 to 3.
                    Dialog dialog = new Dialog(serieDownloadHolder.viewHolder.outer.owner.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new AdWatchClickListener(serieDownloadHolder, arrayList, i, sequences));
                    // Player rows use DownloadStreamClickListener variants 0 and 1. The easyplex
                    // row uses ActionClickListener2, which gets castInfo and history instead of
                    // the array.
                    vlcLayout.setOnClickListener(new DownloadStreamClickListener(serieDownloadHolder, arrayList, i, sequences, dialog, 0));
                    mxPlayerLayout.setOnClickListener(new DownloadStreamClickListener(serieDownloadHolder, arrayList, i, sequences, dialog, 1));
                    easyplexLayout.setOnClickListener(new ActionClickListener2(serieDownloadHolder, castInfo, history, arrayList, i, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // The close button uses DismissClickListener variant 21; the quality picker
                    // path passes 24.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 21));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Direct path: passes the holder's outer object, castInfo, history, the
                    // literal 0 and the chosen URL to EpisodeListHandler.RequestCodes.playEpisode.
                    EpisodeListHandler.RequestCodes.playEpisode(serieDownloadHolder.viewHolder.outer, castInfo, history, 0, ((EpisodeItem) arrayList.get(i)).url);
                }
                return;
            }
            default: {
                // Type 5 lands here. The quality picker reaches settings and context through
                // owner.outer.owner and otherwise follows case 4, with DownloadPlayerClickListener
                // for the player rows.
                final QualityPickerListener qualityPickerListener = (QualityPickerListener) this.holder;
                ArrayList arrayList = this.streams;
                CharSequence[] sequences = (CharSequence[]) this.extra;
                CastMediaInfo castInfo = this.castInfo;
                History history = this.history;
                if (qualityPickerListener.owner.outer.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(qualityPickerListener.owner.outer.owner.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new AdWatchClickListener(qualityPickerListener, arrayList, i, sequences));
                    vlcLayout.setOnClickListener(new DownloadPlayerClickListener(qualityPickerListener, arrayList, i, sequences, dialog, 0));
                    mxPlayerLayout.setOnClickListener(new DownloadPlayerClickListener(qualityPickerListener, arrayList, i, sequences, dialog, 1));
                    easyplexLayout.setOnClickListener(new ActionClickListener2(qualityPickerListener, castInfo, history, arrayList, i, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 24));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Same direct call as case 4, with qualityPickerListener.owner.outer as the
                    // first argument.
                    EpisodeListHandler.RequestCodes.playEpisode(qualityPickerListener.owner.outer, castInfo, history, 0, ((EpisodeItem) arrayList.get(i)).url);
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes type from its holder class so the casts in onClick match. This one
     * stores a Media in extra for type 0.
     */
    public StreamChoiceClickListener(AnimeEpisodeHolder holder, ArrayList streams, History history, CastMediaInfo castInfo, Media media) {
        this.type = 0;
        this.holder = holder;
        this.streams = streams;
        this.history = history;
        this.castInfo = castInfo;
        this.extra = media;
    }

    public StreamChoiceClickListener(AnimeMovieHolder holder, ArrayList streams, History history, CastMediaInfo castInfo, Media media) {
        this.type = 1;
        this.holder = holder;
        this.streams = streams;
        this.history = history;
        this.castInfo = castInfo;
        this.extra = media;
    }

    /**
     * The series constructors take castInfo before streams, unlike the anime ones; only the
     * argument order differs, and the stored fields are the same.
     */
    public StreamChoiceClickListener(SerieEpisodeHolder holder, CastMediaInfo castInfo, ArrayList streams, History history, Media media) {
        this.type = 2;
        this.holder = holder;
        this.castInfo = castInfo;
        this.streams = streams;
        this.history = history;
        this.extra = media;
    }

    public StreamChoiceClickListener(SerieMovieHolder holder, CastMediaInfo castInfo, ArrayList streams, History history, Media media) {
        this.type = 3;
        this.holder = holder;
        this.castInfo = castInfo;
        this.streams = streams;
        this.history = history;
        this.extra = media;
    }

    /**
     * Sets type 5, which onClick handles in its default branch; extra holds the CharSequence[].
     */
    public StreamChoiceClickListener(QualityPickerListener holder, ArrayList streams, CharSequence[] sequences, CastMediaInfo castInfo, History history) {
        this.type = 5;
        this.holder = holder;
        this.streams = streams;
        this.extra = sequences;
        this.castInfo = castInfo;
        this.history = history;
    }

    /**
     * Type 4 counterpart for SerieDownloadHolder, storing the same fields as the quality picker
     * constructor.
     */
    public StreamChoiceClickListener(SerieDownloadHolder holder, ArrayList streams, CharSequence[] sequences, CastMediaInfo castInfo, History history) {
        this.type = 4;
        this.holder = holder;
        this.streams = streams;
        this.extra = sequences;
        this.castInfo = castInfo;
        this.history = history;
    }
}
