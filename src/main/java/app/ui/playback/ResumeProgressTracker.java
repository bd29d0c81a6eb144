/*
 * Updates the owner's progress bar and remaining label from each Resume the RxJava stream emits.
 * An emission is skipped when its position is null, the user has no id,
 * ConfigReader.getIntervalSetting for the episode source is != the resume's user id, or the
 * resume's device id differs from this device's; errors and completion are ignored.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritania.data.model.media.Resume;

import app.movie.callbacks.ConfigReader;
import util.DrawableUtil;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

public class ResumeProgressTracker implements Observer {

    public final RequestCodes owner;

    public ResumeProgressTracker(RequestCodes owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    @SuppressLint("TimberArgCount")
    public void onNext(@NotNull Object o) {

        Resume resume = (Resume) o;
        if (resume.getResumePosition() == null || owner.owner.episodeSource.getUser().getId() == null || ConfigReader.getIntervalSetting(owner.owner.episodeSource) != resume.getUserId() || !resume.getDeviceId().equals(DrawableUtil.getDeviceId(owner.owner.context)))
            return;

        // Position 20 of duration 80 yields 2000 / 80 = 25; rounding keeps 25, so the label reads
        // "75m" while the bar shows 25.
        double percentage = (double) resume.getResumePosition() * 100 / resume.getMovieDuration();
        int remaining = (int) (100 - (int) Math.round(percentage));
        // Visibility is only ever set to VISIBLE here; a skipped emission leaves the layout as it
        // was.
        owner.holder.progressLayout.setVisibility(View.VISIBLE);
        owner.holder.progressBar.setProgress((int) percentage);
        owner.holder.remainingText.setText(remaining + "m");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
