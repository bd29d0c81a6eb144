/*
 * Takes the stream info emitted for a tapped episode and routes it to playback. With quality mode
 * 1 it lists the servers of the first item's videos in a dialog and lets StreamSelectionListener
 * handle the choice. Otherwise it sets the shared header and user agent, then checks in turn for
 * an embed page, a link to resolve through MediaQualityLoader, casting, a player-choice sheet, or
 * direct play. The episode and the AdConfigKeys holder are fixed at construction, and the holder
 * supplies the context, settings and the cast and play helpers.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.click.DialogWindowHelper;
import app.listeners.AdConfigHolder.AdConfigKeys;
import extractor.MediaQualityLoader;
import cast.CastMediaInfo;
import io.reactivex.Observer;
import util.AppSettings;

public class EpisodeClickObserver implements Observer {
    public final LatestEpisodes episode;
    public final AdConfigKeys holder;

    public EpisodeClickObserver(AdConfigKeys holder, LatestEpisodes episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        CastMediaInfo stream = (CastMediaInfo) o;

        if (holder.outer.settingsManager.getSettings().getQualityMode() == 1) {
            // The stream must have at least one item; an empty item list throws
            // IndexOutOfBoundsException. Array entries line up with video indexes, so entry 2
            // holds the server of video 2.
            String[] qualities = new String[stream.getItems().get(0).getVideos().size()];
            for (int qualityIndex = 0 ;qualityIndex<stream.getItems().get(0).getVideos().size();qualityIndex++){
                // String.valueOf turns a null server into the text "null" instead of failing.
                qualities[qualityIndex] = String.valueOf(stream.getItems().get(0).getVideos().get(qualityIndex).getServer());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            // The listener gets the whole stream and the episode, so it can map the picked index
            // back to a video.
            builder.setItems(qualities, new StreamSelectionListener(this, stream, episode));
            builder.show();
        }else {

            // Header and user agent are replaced; an empty one resets the value in AppSettings.
            if (episode.getHeader() != null && !episode.getHeader().isEmpty()) {
                AppSettings.header = episode.getHeader();
            } else {
                AppSettings.header = null;
            }
            if (episode.getUserAgent() != null && !episode.getUserAgent().isEmpty()) {
                AppSettings.userAgent = episode.getUserAgent();
            } else {
                AppSettings.userAgent = AppSettings.defaultAgent;
            }

            String stremlink = (episode.getLink());
            // Each genre overwrites mediaGenre, so only the last genre's name is kept; an empty
            // list leaves the previous value.
            for (Genre genre : episode.getGenres()) {
                holder.outer.mediaGenre = genre.getName();
            }
            // getEmbed must be non-null here. Only the exact string "1" opens the embed screen;
            // any other value goes on to the resolve check.
            if (episode.getEmbed().equals("1")) {
                Intent detailsIntent = new Intent(holder.outer.context, EmbedActivity.class);
                detailsIntent.putExtra("link", stremlink);
                holder.outer.context.startActivity(detailsIntent);
            } else {
                if (episode.getNeedsResolve() == 1 ) {
                    // Resolution uses the link of the first video of the first item, not the
                    // episode link used by the other branches, and QualitySelectionCallback
                    // receives the result.
                    MediaQualityLoader qualityLoader = new MediaQualityLoader(holder.outer.context);
                    qualityLoader.callback = new QualitySelectionCallback(holder,episode);
                    qualityLoader.load(stream.getItems().get(0).getVideos().get(0).getLink());

                } else {
                    // The link goes to castEpisode only when this session is non-null and its c()
                    // check passes; otherwise playback stays on the device.
                    Session castSession = com.google.android.gms.cast.framework.CastContext.e(holder.outer.context).d().c();
                    if (castSession != null && castSession.c()) {
                        AdConfigKeys.castEpisode(holder, episode, episode.getLink());
                    } else {
                        // Player chooser 1 shows a sheet with four player rows; any other value
                        // plays at once through playEpisode.
                        if (holder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                            Dialog dialog3 = new Dialog(holder.outer.context);
                            WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(0,
                                    com.google.android.exoplayer2.ui.h_2.a(dialog3, 1, R.layout.dialog_bottom_stream, false));
                            com.google.android.exoplayer2.ui.m_2.a(dialog3, layoutParams);
                            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                            // window and is anchored to the bottom.
                            layoutParams.gravity = 80;
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                            LinearLayout vlcplayer = (LinearLayout) dialog3.findViewById(R.id.vlc);
                            LinearLayout mxplayer = (LinearLayout) dialog3.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexPlayer = (LinearLayout) dialog3.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = (LinearLayout) dialog3.findViewById(R.id.webCast);
                            // The last argument tells SingleEpisodeClickListener which row was
                            // tapped (0 to 3), and each row also gets the dialog.
                            vlcplayer.setOnClickListener(new SingleEpisodeClickListener(this, episode, dialog3, 0));
                            mxplayer.setOnClickListener(new SingleEpisodeClickListener(this, episode, dialog3, 1));
                            webCast.setOnClickListener(new SingleEpisodeClickListener(this, episode, dialog3, 2));
                            easyplexPlayer.setOnClickListener(new SingleEpisodeClickListener(this, episode, dialog3, 3));
                            dialog3.show();
                            dialog3.getWindow().setAttributes(layoutParams);
                            DialogWindowHelper.showDialog(dialog3, 13, dialog3.findViewById(R.id.bt_close), layoutParams);
                        }else {
                            AdConfigKeys.playEpisode(holder, episode, episode.getLink());
                        }

                    }
                }
            }

        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
