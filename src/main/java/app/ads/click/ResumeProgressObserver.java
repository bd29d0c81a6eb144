/*
 * Observer that receives Resume records and shows or hides the resume progress bar and
 * remaining-time label on the host's binding. Progress is shown only when all of these hold: the
 * record has both a media id and a position, that id matches the episode given at construction,
 * and its owner id equals the signed-in owner id from the host context. Otherwise the bar is reset
 * and both views are hidden. Completion, errors and subscription are ignored.
 */
package app.ads.click;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritania.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import episodes.Episode;
import util.DrawableUtil;

public class ResumeProgressObserver implements io.reactivex.Observer {
    public final AdManager2.DetailsPresenter host;
    public final Episode episode;

    public ResumeProgressObserver(AdManager2.DetailsPresenter host, Episode episode) {
        this.host = host;
        this.episode = episode;
    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object obj) {
        Resume resume = (Resume) obj;
        boolean shouldShowProgress = false;
        String resumeMediaId;
        if (resume.getMediaId() != null && resume.getPosition() != null) {
            resumeMediaId = resume.getMediaId();
            if (MediaIdMatcher.isMediaId(episode, resumeMediaId)) {
                String userSignedIn = DrawableUtil.getOwnerId(host.outer.context);
                if (userSignedIn.equals(resume.getOwnerId())) {
                    shouldShowProgress = true;
                }
            }
        }

        if (shouldShowProgress) {
            // Percentage of the duration already watched, truncated by the int cast. For example,
            // position 1200 of duration 3600 gives 33.33, which is shown as 33.
            double progress = (double) resume.getPosition() * 100.0D / (double) resume.getDuration();
            host.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            host.binding.resumeProgressBar.setProgress((int) progress);
            long remaining = ResumeUtil.remainingTime(resume, resume.getDuration());
            host.binding.timeRemaining.setText(DrawableUtil.formatTime(remaining, true));
            host.binding.timeRemaining.setVisibility(View.VISIBLE);
        } else {
            // The bar is set to zero as well as hidden, so a value left from an earlier matching
            // record does not stay on it.
            host.binding.resumeProgressBar.setProgress(0);
            host.binding.resumeProgressBar.setVisibility(View.GONE);
            host.binding.timeRemaining.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }
}
