/*
 * Observes the LiveData of a submitted report and closes the report dialog once a report arrives.
 * Both constructors store their screen as a plain Activity, which serves only as the toast's
 * context.
 */
package app.ads.click;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritania.data.model.report.Report;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * The answer to the report dialog of the movie and live-stream screens (RewardDialogClickListener's
 * report cases), as ObserverCallback answers the series and anime screens': a null report leaves the
 * dialog open; a report received closes it and says so.
 */
public final class DetailDialogHandler implements Observer<Report> {
    public final Activity activity;
    public final Dialog dialog;

    public DetailDialogHandler(MovieDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public DetailDialogHandler(StreamingetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Report report) {
        // A null emission does nothing, so the dialog stays open and no toast appears until a
        // non-null report comes.
        if (report == null) {
            return;
        }
        // The dialog is dismissed before the toast, so it is gone when the confirmation shows.
        // Each non-null report repeats both steps.
        dialog.dismiss();
        Toast.makeText(activity, "Your report has been submitted successfully", Toast.LENGTH_SHORT).show();
    }
}
