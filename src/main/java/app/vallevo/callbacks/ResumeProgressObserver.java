/*
 * Shows or hides the activity's resume progress views for one history entry. The same logic is fed
 * from an Rx stream and from live data, since both entry points end in onNext. A saved position
 * that matches this entry's media and the current owner shows the bar, the percentage and the
 * remaining time. Any other value resets the bar and hides all four views.
 */
package app.vallevo.callbacks;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.click.ResumeUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.DrawableUtil;

public class ResumeProgressObserver implements Observer, androidx.lifecycle.Observer {
    public final ValleVoActivity activity;
    public final History history;
    public ResumeProgressObserver(ValleVoActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }
    @Override
    public void onComplete() {}
    @Override
    public void onSubscribe(@NotNull Disposable d) {}
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object response) {
        // The cast is unchecked, so any value that is not a Resume throws ClassCastException here.
        final Resume post = ((Resume) response);
        // Show the saved position only when it belongs to this history entry and owner
        if (post.getMediaId() != null && post.getPosition() != null && post.getMediaId().equals(history.mediaId) && DrawableUtil.getOwnerId(activity)
                .equals(post.getOwnerId())) {
            // The position is turned into a percentage of the duration. For example, 1800 out of
            // 3600 gives 50.0, and 1200 out of 3600 gives 33.33, which the int cast below
            // truncates to 33.
            final double progress = (((double) post.getPosition() * 100) / ((double) post.getDuration()));
            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setProgress((int) progress);
            activity.binding.timeRemainingText.setText(DrawableUtil.formatTime(ResumeUtil.remainingTime(post,post.getDuration()), true));
            activity.binding.timeRemainingText.setVisibility(View.VISIBLE);
        } else {
            // Progress is reset as well as hidden, so the bar carries no value from an earlier
            // match.
            activity.binding.resumeProgressBar.setProgress(0);
            activity.binding.resumeProgressBar.setVisibility(View.GONE);
            activity.binding.timeRemainingText.setVisibility(View.GONE);
            activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Stream errors are absorbed, and the views keep whatever state they last had.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {}

    /** The resume point kept on the device, observed as live data. */
    @Override
    public void onChanged(Object resume) {
        // Live data updates take the same path as stream items, so both sources render the views
        // identically.
        onNext(resume);
    }
}
