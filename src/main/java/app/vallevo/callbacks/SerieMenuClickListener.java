/*
 * Handles two menu actions for a series, picked by the action code. Code 0 opens a report dialog
 * showing the series title and poster, with a close button and a send button whose listener
 * receives the comment box and the dialog. Any other value sends a plain text share message that
 * links to the series and to the app's install address. The dialog is not cancelable, so back
 * presses and outside touches do not close it.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.ads.DialogDismissListenerB;
import app.ads.click.RewardDialogClickListener;
import util.DrawableUtil;

public final class SerieMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens the report dialog, and every other value shares the series.
     */
    public final int action;
    public final ValleVoActivity activity;
    public final Media media;

    public SerieMenuClickListener(ValleVoActivity activity, Media media, int action) {
        this.action = action;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: ValleVoActivity activity = this.activity;
                Media media = this.media;
                final String title = media.getName();
                final String poster = media.getPosterPath();
                final Dialog reportDialog = new Dialog(activity);
                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                reportDialog.setContentView(R.layout.dialog_report);
                reportDialog.setCancelable(false);
                // A transparent window background lets the layout's own background and shape show
                // instead of the default dialog frame.
                reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final Window reportWindow = reportDialog.getWindow();
                // The current window attributes are copied first, so only gravity, width and
                // height change. The result is applied once the dialog has been shown.
                final WindowManager.LayoutParams reportWLP = new WindowManager.LayoutParams();
                reportWLP.copyFrom(reportWindow.getAttributes());
                reportWLP.gravity = Gravity.BOTTOM;
                reportWLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
                reportWLP.height = ViewGroup.LayoutParams.MATCH_PARENT;
                final EditText cmntBox = reportDialog.findViewById(R.id.et_post);
                final TextView reportTitle = reportDialog.findViewById(R.id.movietitle);
                final ImageView imgMoviePoster = reportDialog.findViewById(R.id.image_movie_poster);
                reportTitle.setText(title);
                DrawableUtil.loadImage(activity, imgMoviePoster, poster);
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(reportDialog, 23));
                reportDialog.findViewById(R.id.view_report).setOnClickListener(new RewardDialogClickListener(activity, cmntBox, title, reportDialog));
                reportDialog.show();
                reportWindow.setAttributes(reportWLP);
                // A view holds a single click listener, so this one, with code 24, replaces the
                // one set earlier with code 23.
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(reportDialog, 24));
                reportDialog.show();
                reportWindow.setAttributes(reportWLP); break;
            // These reuse the locals declared under case 0, because both branches share the
            // switch's scope.
            default: activity = this.activity;
                media = this.media;
                final Intent intent = new Intent();
                // ACTION_SEND is started directly, without a chooser. If no app on the device
                // accepts text/plain, startActivity throws ActivityNotFoundException.
                intent.setAction("android.intent.action.SEND");
                final Bundle bundle = new Bundle();
                // The message reads: Seen 'Name' on AppName yet ?, then the series link, then the
                // install link. The media id is appended to the series path, so id 42 ends the
                // link with /series/42. Each Uri is concatenated through its string form.
                bundle.putString(Intent.EXTRA_TEXT, "Seen  '" + media.getName()
                        + "' on " + activity.settingsManager.getSettings().getAppName() + "  yet ?" + Uri.parse("https://media.example/series/" + media.getId())
                        + " -  Install the application via " + Uri.parse(activity.settingsManager
                        .getSettings().getAppUrl()));
                intent.putExtras(bundle);
                intent.setType("text/plain");
                activity.startActivity(intent);break;
        }
    }
}
