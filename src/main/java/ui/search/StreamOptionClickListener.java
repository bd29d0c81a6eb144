/*
 * Handles a choice in a list dialog of links for one media item, where the clicked index i picks
 * the link. Mode 0 works on media's episode list: embedded links go to openEmbed and links on
 * supported hosts go to resolveVideo. Other links are cast when a session exists and passes its
 * check, shown in the player chooser when that setting is 1, or played directly. Any other mode
 * reads the links of the first source in the first source group and makes the same ordered checks,
 * but performs the embed, resolve and chooser steps inline.
 */
package ui.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.Objects;

import app.ads.DialogDismissListenerB;
import videos.EpisodeData;
import groups.SourceGroup;
import extractor.MediaQualityLoader;
import sources.MediaSource;
import sources.VideoLink;
import util.AppSettings;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    public final MediaStreamActions.ActivityCounter listener;
    public final Media media;
    public final int mode;

    public StreamOptionClickListener(MediaStreamActions.ActivityCounter listener, Media media, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.media = media;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                MediaStreamActions.ActivityCounter holder = this.listener;
                Media media = this.media;
                // A null listener fails here with NullPointerException before any list is read.
                Objects.requireNonNull(holder);
                // The checks run in a fixed order, so an episode with both embed and supported
                // hosts equal to 1 always opens as embed. i must index into the episode list.
                if (((EpisodeData) media.getEpisodeList().get(i)).getEmbed() == 1) {
                    holder.openEmbed(((EpisodeData) media.getEpisodeList().get(i)).getLink());
                } else if (((EpisodeData) media.getEpisodeList().get(i)).getSupportedHosts() == 1) {
                    holder.resolveVideo(media, i, (EpisodeData) media.getEpisodeList().get(i));
                } else {
                    // An active session that passes the check takes priority over the
                    // player-chooser setting, so casting wins even when the chooser is enabled.
                    Session session = CastContext.e(holder.this$0.context).d().c();
                    if (session != null && session.c()) {
                        holder.castVideo(media, ((EpisodeData) media.getEpisodeList().get(i)).getLink());
                    } else if (holder.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        holder.showPlayerChooser(media, i, (EpisodeData) media.getEpisodeList().get(i));
                    } else {
                        holder.playVideo(media, i);
                    }
                }
                return;
            }
            default: {
                MediaStreamActions.ActivityCounter holder = this.listener;
                Media media = this.media;
                Objects.requireNonNull(holder);
                // Every lookup in this branch walks again through the first group, its first
                // source and link i. Media needs at least one group holding one source, and i must
                // index that source's links.
                if (((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(holder.this$0.context, EmbedActivity.class);
                    intent.putExtra("link", ((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getLink());
                    holder.this$0.context.startActivity(intent);
                } else if (((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getNeedsResolve() == 1) {
                    // A new MediaQualityLoader is made for each resolve and stored on the outer
                    // object, replacing any earlier one. Its callback is set before load so that
                    // results reach a QualityPickerCallback for this media.
                    holder.this$0.qualityLoader = new MediaQualityLoader(holder.this$0.context);
                    // customParam and defaultParam are static fields of MediaQualityLoader, so
                    // these assignments affect every loader. The resolver key is copied only when
                    // it is non-null and non-empty; otherwise the previous static value stays.
                    if (holder.this$0.settingsManager.getSettings().getResolverKey() != null && !holder.this$0.settingsManager.getSettings().getResolverKey().isEmpty()) {
                        MediaQualityLoader loader = holder.this$0.qualityLoader;
                        String customParam = holder.this$0.settingsManager.getSettings().getResolverKey();
                        Objects.requireNonNull(loader);
                        MediaQualityLoader.customParam = customParam;
                    }
                    MediaQualityLoader loader = holder.this$0.qualityLoader;
                    String defaultParam = AppSettings.defaultParam;
                    Objects.requireNonNull(loader);
                    MediaQualityLoader.defaultParam = defaultParam;
                    holder.this$0.qualityLoader.callback = new QualityPickerCallback(holder, media);
                    holder.this$0.qualityLoader.load(((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getLink());
                } else {
                    Session session = CastContext.e(holder.this$0.context).d().c();
                    if (session != null && session.c()) {
                        holder.castLink(media, ((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getLink());
                    } else if (holder.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                        // Builds a non-cancelable chooser with a transparent background.
                        // requestWindowFeature(1) is FEATURE_NO_TITLE and must come before
                        // setContentView. Gravity 80 is BOTTOM, and -1 for width and height is
                        // MATCH_PARENT.
                        Dialog dialog = new Dialog(holder.this$0.context);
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
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // The four rows share the same holder, media, index and dialog and differ
                        // only by the mode value passed: 4, 5, 6 or 7.
                        vlcLayout.setOnClickListener(new SourceOptionClickListener(holder, media, i, dialog, 4));
                        mxPlayerLayout.setOnClickListener(new SourceOptionClickListener(holder, media, i, dialog, 5));
                        webCastLayout.setOnClickListener(new SourceOptionClickListener(holder, media, i, dialog, 6));
                        easyplexLayout.setOnClickListener(new SourceOptionClickListener(holder, media, i, dialog, 7));
                        dialog.show();
                        // setAttributes follows show so the bottom gravity and full size apply to
                        // the displayed window.
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    } else if (session != null && session.c()) {
                        holder.castLink(media, ((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getLink());
                    } else {
                        holder.playLink(media, ((VideoLink) ((MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(i)).getLink(), media.getTitle());
                    }
                }
                return;
            }
        }
    }

}
