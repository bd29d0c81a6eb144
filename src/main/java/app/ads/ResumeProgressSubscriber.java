/*
 * Receives Resume records from an RxJava stream and updates one episode row's resume bar and
 * time-left label. Each emission either shows progress for this episode and the current owner, or
 * hides both views and resets the bar to zero; subscription, errors and completion are ignored.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritania.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import app.ads.click.MediaIdMatcher;
import episodes.EpisodeItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.DrawableUtil;

public class ResumeProgressSubscriber implements Observer {
    public final RewardedAdsHelper.RewardedAdsHolder holder;
    public final EpisodeItem episode;

    public ResumeProgressSubscriber(RewardedAdsHelper.RewardedAdsHolder holder, EpisodeItem episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable s) {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        // Every emitted item is cast to Resume, so an item of another type throws
        // ClassCastException.
        Resume resume = (Resume) o;
        // Progress shows only when media id, position and a non-zero duration exist, the id matches
        // this episode, and the resume belongs to the current user.
        if (Objects.nonNull(resume.getMediaId()) && Objects.nonNull(resume.getPosition()) && Objects.nonNull(resume.getDuration()) && resume.getDuration().intValue() != 0 && MediaIdMatcher.isMediaId(episode, resume.getMediaId()) && DrawableUtil.getOwnerId(holder.owner.activity).equals(resume.getOwnerId())) {
            // The percentage is computed in double, so the multiply by 100.0 avoids integer
            // division; position 1800 and duration 3600 give 50.0.
            double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
            // Round the progress to the nearest integer
            int roundedProgress = (int) Math.round(progress);
            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            // The int cast truncates, so 99.9 percent shows as 99.
            holder.binding.resumeProgressBar.setProgress((int) progress);
            holder.binding.timeRemaining.setVisibility(View.VISIBLE);
            // The text is the time left, the duration less the position.
            holder.binding.timeRemaining.setText(DrawableUtil.formatTime(resume.getDuration().intValue() - resume.getPosition().intValue(), true));

        } else {
            // Resetting to zero before hiding leaves the bar with no value kept from an earlier
            // emission.
            holder.binding.resumeProgressBar.setProgress(0);
            holder.binding.resumeProgressBar.setVisibility(View.GONE);
            holder.binding.timeRemaining.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

}
