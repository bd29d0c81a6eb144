/*
 * Closes a dialog when the view it listens to is clicked, for many dialogs that share one listener
 * class. The constructor fixes the dialog and an action number. The click handler switches on that
 * number, and some branches first read a static value from another class into a local. Every
 * branch, the default included, ends by dismissing the same dialog. Which branch runs therefore
 * changes only which static value is read, never the dismissal itself.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.vallevo.callbacks.DownloadHandler;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.settings.SettingsActivity;
import ui.search.MediaStreamActions;

/**
 * Common {@link Dialog} dismiss handler for multiple dialog instances.
 */
public final class DialogDismissListenerB implements View.OnClickListener {
    /**
     * The dialog to close; it is fixed at construction and dismissed on each click.
     */
    public final Dialog dialog;
    /**
     * Chooses the switch branch. Values 0 to 28 have their own case, and any other value,
     * negatives included, goes to the default branch.
     */
    public final int actionId;

    public DialogDismissListenerB(final Dialog dialog, final int actionId) {
        this.dialog = dialog;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        // For example, actionId 3 reads the MediaStreamActions counter and then dismisses, while
        // actionId 7 only dismisses.
        switch (actionId) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // The value read here has no bearing on the dialog; only the dismiss call follows.
                int a0 = PlayerHost.State.sessionConfig;
                dialog.dismiss();
                break;
            // Cases 2 to 6 share the same step: read the MediaStreamActions counter, then dismiss.
            case 2:
                int a1 = MediaStreamActions.State.ActivityCounter;
                dialog.dismiss();
                break;
            case 3:
                int a2 = MediaStreamActions.State.ActivityCounter;
                dialog.dismiss();
                break;
            case 4:
                int a3 = MediaStreamActions.State.ActivityCounter;
                dialog.dismiss();
                break;
            case 5:
                int a4 = MediaStreamActions.State.ActivityCounter;
                dialog.dismiss();
                break;
            case 6:
                int a5 = MediaStreamActions.State.ActivityCounter;
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                // Cases 14 to 17 read the same DownloadHandler state value before closing.
                int a6 = DownloadHandler.State.EpisodeRewardCallback;
                dialog.dismiss();
                break;
            case 15:
                int a7 = DownloadHandler.State.EpisodeRewardCallback;
                dialog.dismiss();
                break;
            case 16:
                int a8 = DownloadHandler.State.EpisodeRewardCallback;
                dialog.dismiss();
                break;
            case 17:
                int a9 = DownloadHandler.State.EpisodeRewardCallback;
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                // Cases 20 and 21 read the EpisodeDetailsActivity flag, and cases 23 to 25 read
                // the ValleVoActivity flag.
                int a10 = EpisodeDetailsActivity.initFlag;
                dialog.dismiss();
                break;
            case 21:
                int a11 = EpisodeDetailsActivity.initFlag;
                dialog.dismiss();
                break;
            case 22:
                dialog.dismiss();
                break;
            case 23:
                int a12 = ValleVoActivity.initFlag;
                dialog.dismiss();
                break;
            case 24:
                int a13 = ValleVoActivity.initFlag;
                dialog.dismiss();
                break;
            case 25:
                int a14 = ValleVoActivity.initFlag;
                dialog.dismiss();
                break;
            case 26:
                dialog.dismiss();
                break;
            case 27:
                dialog.dismiss();
                break;
            case 28:
                dialog.dismiss();
                break;
            // Unlisted action numbers, such as 29 or -1, read the SettingsActivity flag and still
            // close the dialog.
            default:
                int a15 = SettingsActivity.initFlag;
                dialog.dismiss();
                break;
        }
    }
}
