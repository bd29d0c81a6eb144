/*
 * Dialog item handler that runs when the user taps one entry in a quality list. The tapped index
 * id selects a streams.EpisodeItem from list, and that item's url is then downloaded, cast,
 * played, or offered in a player chooser sheet. Eight constructors each tie kind to the callback
 * type they accept. The fields media, extra and position carry different meanings per kind: an
 * episode or a Media, a source list or an EpisodeData or a string, and an index into those
 * sources. The streaming kinds try an active Cast session first, then the player chooser setting,
 * and otherwise play directly.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import app.listeners.DialogOptionClickListener;
import app.listeners.MediaFragment;
import app.listeners.MediaFragment.MediaPresenter.StreamQualityListener;
import player.dialogs.SourceQualityCallback;
import app.ads.DialogDismissListenerB;
import download.DownloadClickListenerA;
import download.DownloadClickListenerB;
import episodes.EpisodeItem;
import episodes.MediaSource;
import model.MediaModel;
import app.player.PlayerState;
import videos.EpisodeData;

import java.util.ArrayList;
import java.util.List;

import ui.search.DownloadOptionClickListener;
import ui.search.MediaStreamActions;
import ui.search.MediaStreamActions.ActivityCounter.QualityResultListener;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
/**
 * Set only by the constructors: 0 and 1 episode downloads, 2 and 5 fragment streaming, 3 movie
 * details streaming, 4 a source switch inside the player, 6 and 7 download listeners.
 */
public final int kind;
    /**
     * The callback that built this listener; each case casts it back to the type its constructor
     * accepted.
     */
    public final Object target;
    /**
     * An episodes.EpisodeItem for kinds 0, 1, 6 and 7, and a Media for kinds 2 to 5.
     */
    public final Object media;
    public final ArrayList list;
    /**
     * A List of sources for kinds 0, 1, 6 and 7, an EpisodeData for kinds 2, 3 and 5, and for kind
     * 4 a String that is passed into MediaModel.create.
     */
    public final Object extra;
    /**
     * An index into the media's sources or videos, not into list. The chosen quality comes from
     * the id argument of onClick instead.
     */
    public final int position;


    /**
     * For kind 0, QualityPickerCallback builds the item labels from list in the same order, so id
     * indexes list directly. For example, tapping the third label gives id 2 and list.get(2).
     */
    @Override
    public final void onClick(DialogInterface dialogFlix, int id) {
        switch (kind){
            case 0:
                ((QualityPickerCallback)target).owner.download((EpisodeItem)media, ((streams.EpisodeItem)list.get(id)).url, (List)extra, position    );

                break;
            // Kind 1 matches kind 0 except that it calls downloadExternal.
            case 1:
                ((ExternalQualityPickerCallback)target).owner.downloadExternal((EpisodeItem)media, ((streams.EpisodeItem)list.get(id)).url, (List)extra, position        );

                break;
            case 2:
                Media media1 = (Media)media;
                // The session is looked up afresh on each tap from the fragment's context. Casting
                // is chosen only when a session is returned and its c() check passes.
                CastSession castSession = CastContext.e(((StreamQualityListener)target).this$1.fragment.context).d().c();
                if (castSession != null && castSession.c()) {
                    ((StreamQualityListener)target).this$1.castStream(media1, castSession, ((streams.EpisodeItem)list.get(id)).url);
                } else if (((StreamQualityListener)target).this$1.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                    // When the chooser setting equals 1, a bottom sheet offering several players
                    // is shown instead of playing directly.
                    final Dialog dialog = new Dialog(((StreamQualityListener)target).this$1.fragment.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Back presses and outside touches do not close this dialog.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                    // The window's own attributes are copied first, so only gravity, width and
                    // height change.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout linearLayout1 = (LinearLayout)dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout)dialog.findViewById(R.id.webCast);
                    // All four rows receive the same list, id, media and dialog. The two
                    // DialogOptionClickListener instances differ only in their last argument: 0 on
                    // linearLayout2 and 1 on linearLayout4.
                    linearLayout1.setOnClickListener(new VlcStreamListener((StreamQualityListener)target, list, id, media1, (EpisodeData)extra, dialog));
                    linearLayout2.setOnClickListener(new DialogOptionClickListener(new MediaFragment.MediaPresenter.OptionItem(((StreamQualityListener)target).this$1), list, id, media1, dialog, 0));
                    linearLayout4.setOnClickListener(new DialogOptionClickListener(new MediaFragment.MediaPresenter.OptionItem(((StreamQualityListener)target).this$1), list, id, media1, dialog, 1));
                    linearLayout3.setOnClickListener(new EasyPlexPlayerListener((StreamQualityListener)target, media1, list, id, position, dialog));
                    // The layout params are applied after show(). The show and setAttributes pair
                    // then runs a second time with the same values.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 22));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // With no cast session and any other chooser value, the stream plays at once
                    // with the tapped url and its quality label.
                    MediaFragment.MediaPresenter.playStream(((StreamQualityListener)target).this$1, media1, ((streams.EpisodeItem)list.get(id)).url, ((streams.EpisodeItem)list.get(id)).quality, position);
                }

                break;
            case 3 :
                // Kind 3 reads the activity's stored castSession field instead of querying
                // CastContext. Its chooser branch passes the EpisodeData at position from the
                // media's videos, while the direct branch uses extra and the activity's
                // lastServerName.
                Media media2 = (Media)media;

                if (((MovieDetailsActivity.StreamQualityCallback)target).activity.castSession != null && ((MovieDetailsActivity.StreamQualityCallback)target).activity.castSession.c()) {
                    ((MovieDetailsActivity.StreamQualityCallback)target).activity.castToDevice(media2, position, ((streams.EpisodeItem)list.get(id)).url);
                } else if (((MovieDetailsActivity.StreamQualityCallback)target).activity.settingsProvider.getSettings().getPlayerChooser() == 1) {
                    ((MovieDetailsActivity.StreamQualityCallback)target).activity.showStreamDialog(media2, position, ((streams.EpisodeItem)list.get(id)).url, (EpisodeData)media2.getVideos().get(position));
                } else {
                    ((MovieDetailsActivity.StreamQualityCallback)target).activity.playInExternalPlayer(media2, position, ((MovieDetailsActivity.StreamQualityCallback)target).activity.lastServerName, ((streams.EpisodeItem)list.get(id)).url, ((EpisodeData)extra));
                }
                break;
            // Kind 4 rebuilds the player's MediaModel with the media id in both id slots, the
            // tapped url, the string from extra, and the track index and skip seconds read from
            // the player controller. It then restarts playback with that model. The controller
            // must be a PlayerState, or the cast throws.
            case 4 :
                ((SourceQualityCallback)target).player.mediaModel = MediaModel.create(String.valueOf(((Media)media).getId()), String.valueOf(((Media)media).getId()), (String) extra, "0",
                        ((Media)media).getTitle(), ((streams.EpisodeItem)list.get(id)).url, ((Media)media).getBackdrop(), null, null, null, null, null, null,
                        null, null, null, null, position, null,
                        ((Media)media).getGenre(), ((Media)media).getPoster(), ((PlayerState)(((SourceQualityCallback)target).player.getPlayerController())).trackIndex.get(), ((PlayerState)(((SourceQualityCallback)target).player.getPlayerController())).skipSeconds.get(),
                        ((SourceQualityCallback)target).player.genreName, null, ((Media)media).getHls());

                ((SourceQualityCallback)target).player.startPlayback(((SourceQualityCallback)target).player.mediaModel);
                break;
            case 5:
                Media media1s = (Media)media;
                // Kind 5 follows kind 2 for the search screen callback, with the context and
                // settings reached through this$1.this$0.
                CastSession session = CastContext.e(((QualityResultListener)target).this$1.this$0.context).d().c();
                if (session != null && session.c()) {
                    ((QualityResultListener)target).this$1.castStream(media1s, ((streams.EpisodeItem)list.get(id)).url);
                } else if (((QualityResultListener)target).this$1.this$0.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog2 = new Dialog(((QualityResultListener)target).this$1.this$0.context);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    android.view.WindowManager.LayoutParams layoutParams1 = new android.view.WindowManager.LayoutParams();
                    layoutParams1.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams1.gravity = 80;
                    layoutParams1.width = -1;
                    layoutParams1.height = -1;
                    LinearLayout linearLayout11 = (LinearLayout)dialog2.findViewById(R.id.vlc);
                    LinearLayout linearLayout21 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout31 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout41 = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    linearLayout11.setOnClickListener(new VlcStreamListener((QualityResultListener)target, list, id, media1s, (EpisodeData)extra, dialog2));
                    // DownloadOptionClickListener gets 1 on linearLayout21 and 2 on
                    // linearLayout41. The numbering differs from the 0 and 1 used in kind 2.
                    linearLayout21.setOnClickListener(new DownloadOptionClickListener((QualityResultListener)target, list, id, media1s, dialog2, 1));
                    linearLayout41.setOnClickListener(new DownloadOptionClickListener((QualityResultListener)target, list, id, media1s, dialog2, 2));
                    linearLayout31.setOnClickListener(new EasyPlexPlayerListener((QualityResultListener)target, media1s, list, id, position, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams1);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog2, 12));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams1);
                } else if (session != null && session.c()) {
                    ((QualityResultListener)target).this$1.castStream(media1s, ((streams.EpisodeItem)list.get(id)).url);
                } else {
                    // Direct playback here passes the server of the EpisodeData at position in the
                    // media's videos, where kind 2 passes the quality label.
                    MediaStreamActions.ActivityCounter.playStream(((QualityResultListener)target).this$1, media1s, ((streams.EpisodeItem)list.get(id)).url, ((EpisodeData)media1s.getVideos().get(position)).getServer());
                }
                break;
            // Kinds 6 and 7 take the MediaSource at position from extra and pass it with the
            // tapped url. Kind 6 calls download and kind 7 calls downloadDirect.
            case 6:
                ((DownloadClickListenerA)target).owner.download((EpisodeItem) media, ((streams.EpisodeItem)list.get(id)).url, (MediaSource) ((List) extra).get(position));
                break;
            case 7:
                ((DownloadClickListenerB)target).owner.downloadDirect((EpisodeItem)media, ((streams.EpisodeItem)list.get(id)).url, (MediaSource) ((List) extra).get(position));
                break;

        }
    }

    /**
     * Kind 1 constructor; its argument order matches the kind 0 constructor below.
     */
    public QualityChoiceListener(ExternalQualityPickerCallback downloadselectionadapter, EpisodeItem episodeItem, ArrayList arrayList, List list, int position ){
    this.kind = 1;
        this.target = downloadselectionadapter;
        this.media = episodeItem;
        this.list = arrayList;
        this.extra = list;
        this.position = position;
    }
    public QualityChoiceListener(QualityPickerCallback qualityPickerCallback, EpisodeItem episodeItem, ArrayList arrayList, List list, int position ){
        this.kind = 0;
        this.target = qualityPickerCallback;
        this.media = episodeItem;
        this.list = arrayList;
        this.extra = list;
        this.position = position;
    }
    /**
     * Kind 3 takes position before the list, unlike the other constructors.
     */
    public QualityChoiceListener(MovieDetailsActivity.StreamQualityCallback callback, Media media, int position, ArrayList arrayList,  EpisodeData episodeData){
        this.kind = 3;
        this.target = callback;
        this.media = media;
        this.position = position;
        this.list = arrayList;
        this.extra = episodeData;

    }
    public QualityChoiceListener(StreamQualityListener callback, Media media, ArrayList arrayList, EpisodeData episodeData, int position){
        this.kind = 2;
        this.target = callback;
        this.media = media;
        this.list = arrayList;
        this.extra = episodeData;
        this.position = position;

    }

    /**
     * Kind 4 stores its string argument in extra and the url list in list.
     */
    public QualityChoiceListener(SourceQualityCallback callback, Media media, String index, ArrayList sub_url, int pos){
        this.kind = 4;
        this.target = callback;
        this.media = media;
        this.extra = index;
        this.list = sub_url;
        this.position = pos;

    }
    /**
     * Kind 5; its EpisodeData goes to extra and is later passed to the VLC-row listener.
     */
    public QualityChoiceListener(QualityResultListener callback, Media media, ArrayList qualitiesURl ,EpisodeData draftTitle, int idx){
        this.kind = 5;
        this.target = callback;
        this.media = media;
        this.list = qualitiesURl;
        this.extra = draftTitle;
        this.position = idx;

    }
    public QualityChoiceListener(DownloadClickListenerA downloadInfoOpener, EpisodeItem episodeItem, ArrayList stringTitle, List mediaSource ,int position){
        this.kind = 6;
        this.target = downloadInfoOpener;
        this.media = episodeItem;
        this.list = stringTitle;
        this.extra = mediaSource;
        this.position = position;

    }
    public QualityChoiceListener(DownloadClickListenerB downloadInfoOpener, EpisodeItem episodeItem, ArrayList stringTitle, List mediaSource , int position){
        this.kind = 7;
        this.target = downloadInfoOpener;
        this.media = episodeItem;
        this.list = stringTitle;
        this.extra = mediaSource;
        this.position = position;

    }





}
