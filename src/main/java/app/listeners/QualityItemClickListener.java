/*
 * Handles a pick in a home-section episode's server or quality list. It is built from either a
 * ServerLinkCallback or a ServerSelectionCallback, so exactly one of the two callback fields is
 * set and the other stays null. On a pick it reads the link at that position and takes the first
 * matching route: a connected cast session receives it, a player-chooser setting of 1 opens the
 * bottom chooser with four wired rows, and any other case plays in the app's player. option()
 * keeps the chooser's listeners in the same callback family the list came from.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import streams.EpisodeItem;

/**
 * The server or quality picked in the list of a home-section episode's resolved links
 * (ServerLinkCallback's servers, ServerSelectionCallback's qualities): with a cast device
 * connected the link is cast; with the settings' player chooser on, the player dialog asks where it
 * plays (the callback's option listener, kinds 0 to 2 the outside players, 3 the app's player);
 * else it plays in the app's player.
 */
public class QualityItemClickListener implements DialogInterface.OnClickListener {
    public final ServerLinkCallback serverCallback;
    public final ServerSelectionCallback qualityCallback;
    public final HomeFragment.HomeSectionHolder owner;
    public final ArrayList<EpisodeItem> options;
    public final LatestEpisodes episode;

    public QualityItemClickListener(ServerLinkCallback callback, ArrayList<EpisodeItem> options, LatestEpisodes episode) {
        // Both public constructors take the owning holder from their callback, so the owner always
        // matches the list's source.
        this(callback, null, callback.owner, options, episode);
    }

    public QualityItemClickListener(ServerSelectionCallback callback, ArrayList<EpisodeItem> options, LatestEpisodes episode) {
        this(null, callback, callback.owner, options, episode);
    }

    private QualityItemClickListener(ServerLinkCallback serverCallback, ServerSelectionCallback qualityCallback,
                                     HomeFragment.HomeSectionHolder owner, ArrayList<EpisodeItem> options, LatestEpisodes episode) {
        this.serverCallback = serverCallback;
        this.qualityCallback = qualityCallback;
        this.owner = owner;
        this.options = options;
        this.episode = episode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // position is the index the dialog reports, so options must be the same list the dialog's
        // labels were built from.
        String url = options.get(position).url;
        CastSession session = CastContext.getSharedInstance(owner.fragment.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            EpisodeListFragment.EpisodeListPresenter.startCasting(owner, episode, session, url);
        } else if (owner.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = playerChooser(owner.fragment.context);
            dialog.findViewById(R.id.vlc).setOnClickListener(option(dialog, position, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(option(dialog, position, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(option(dialog, position, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(option(dialog, position, 3));
        } else {
            HomeFragment.HomeSectionHolder.playEpisode(owner, episode, url);
        }
    }

    /**
     * Shows the player chooser (dialog_bottom_stream: the outside players' rows and the app's
     * player) at the bottom of the screen; its close button dismisses it. The caller sets the rows.
     */
    public static Dialog playerChooser(Context context) {
        Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the layout fills the whole dialog.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // Not cancelable, so the back key and outside touches do not close it; here only bt_close
        // dismisses it.
        dialog.setCancelable(false);
        // A ColorDrawable of 0 is fully transparent, so the layout's own background is what shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored at the bottom and
        // sized to the full screen.
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The attributes are applied after show, to the shown window; copying them first keeps the
        // window's other settings.
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    private View.OnClickListener option(Dialog dialog, int position, int kind) {
        // Kind 3, the app's player, uses a constructor without a kind and takes its arguments in a
        // different order. Kinds 0 to 2 pass the kind for the outside players.
        if (serverCallback != null) {
            return kind == 3 ? new ServerChoiceClickListener(serverCallback, episode, options, position, dialog)
                    : new ServerChoiceClickListener(serverCallback, options, position, episode, dialog, kind);
        }
        return kind == 3 ? new ServerOptionClickListener(qualityCallback, episode, options, position, dialog)
                : new ServerOptionClickListener(qualityCallback, options, position, episode, dialog, kind);
    }
}
