/*
 * Kind 0 builds the report dialog by hand: a full-size, bottom-anchored, non-cancelable window on
 * a transparent background, filled with the movie's title and poster, whose close and send buttons
 * get listeners built around this dialog. Any other kind sends an ACTION_SEND text intent built
 * from the movie's title, the app name and a link made from the movie id.
 */
package app.movie.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import app.ads.DialogDismissListenerB;
import app.ads.click.RewardDialogClickListener;
import util.DrawableUtil;

/**
 * The movie screen's report and share buttons: kind 0 opens the report dialog (its send button
 * reports the movie with the text typed), any other kind shares the movie as plain text.
 */
public final class MediaOptionClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int kind;

    public MediaOptionClickListener(MovieDetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_report);
            // Not cancelable, so back and outside taps do not close it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the window's current attributes so only gravity, width and height differ; the
            // result is applied after show().
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The field itself, not its text, goes to the send button's listener, so text typed
            // later is still within that listener's reach.
            EditText comment = dialog.findViewById(R.id.et_post);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
            DrawableUtil.loadImage(activity, (ImageView) dialog.findViewById(R.id.image_movie_poster), media.getPosterPath());
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 23));
            dialog.findViewById(R.id.view_report).setOnClickListener(new RewardDialogClickListener(activity, comment, media.getTitle(), dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The parsed Uri is appended straight after the question mark with no space, and the
            // doubled spaces are part of the text.
            intent.putExtra(Intent.EXTRA_TEXT, "Seen  '" + media.getTitle() + "' on "
                    + activity.getString(R.string.app_name) + "  yet ?"
                    + Uri.parse("https://media.example/movies/" + media.getId()));
            // No chooser wraps the intent, so the system's own handling of ACTION_SEND applies;
            // with no app to take it, startActivity throws ActivityNotFoundException.
            intent.setType("text/plain");
            activity.startActivity(intent);
        }
    }
}
