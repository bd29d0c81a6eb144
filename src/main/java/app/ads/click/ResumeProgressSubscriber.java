/*
 * Shows how far the user got in this title, fed by an RxJava stream of Resume objects. Each onNext
 * either fills the activity's progress bar and remaining-time text, or zeroes the bar and hides
 * the progress views when the entry doesn't match. The subscribe, error and completion callbacks
 * do nothing, so a stream error leaves the views as they were.
 */
package app.ads.click;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import util.DrawableUtil;

public class ResumeProgressSubscriber implements Observer {

    private final AnimeDetailsActivity activity;
    private final History history;

    public ResumeProgressSubscriber(AnimeDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }


    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {

        // Every emitted item must be a Resume, or this cast throws ClassCastException.
        Resume resume = (Resume) o;
        // A match needs a non-null media id, position and duration, a non-zero duration, the
        // history entry's media id, and the current owner id from DrawableUtil.
        if (resume.getMediaId() != null && resume.getPosition() != null && resume.getDuration() != null && resume.getDuration().intValue() != 0 && resume.getMediaId().equals(history.mediaId) && DrawableUtil.getOwnerId(activity).equals(resume.getOwnerId())) {
            // For example, position 300 of duration 1200 gives 25.0. A null or 0 duration
            // takes the else branch instead.
            double progressPercentage = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
            activity.binding.progressLayout.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.timeText.setVisibility(View.VISIBLE);

            // The cast truncates, so 99.9 shows as 99.
            int roundedProgress = (int) (progressPercentage);

            activity.binding.progressBar.setProgress(roundedProgress);

            activity.binding.timeText.setText(DrawableUtil.formatTime(ResumeUtil.remainingTime(resume, resume.getDuration().intValue()), true));

        } else {
            activity.binding.progressBar.setProgress(0);
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.timeText.setVisibility(View.GONE);
            activity.binding.progressLayout.setVisibility(View.GONE);

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
