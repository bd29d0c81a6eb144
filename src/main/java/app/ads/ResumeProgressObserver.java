/*
 * Updates an episode row's resume indicators from Resume values emitted by an RxJava stream. Each
 * onNext either shows the progress bar and remaining-time text for the source episode, or resets
 * and hides both. Subscription, errors and completion are ignored; after an error, RxJava delivers
 * no more items, so the row keeps its last state.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import app.ads.click.MediaIdMatcher;
import app.ads.click.ResumeUtil;

import com.pritania.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import episodes.EpisodeItem;
import io.reactivex.Observer;
import util.DrawableUtil;
import io.reactivex.disposables.Disposable;

public class ResumeProgressObserver implements Observer {

    public final InterstitialAdsHelper.InterstitialAdsHolder holder;
    public final EpisodeItem source;

    public ResumeProgressObserver(InterstitialAdsHelper.InterstitialAdsHolder holder, EpisodeItem source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        // Every emitted item is cast to Resume, so a stream of any other type fails here with
        // ClassCastException.
        Resume resume = (Resume) o;
        // Progress is shown only for a resume entry of this item that belongs to the current owner
        if (resume.getMediaId() != null && resume.getPosition() != null && resume.getDuration() != null && resume.getDuration().intValue() != 0 && MediaIdMatcher.isMediaId(source, resume.getMediaId()) && DrawableUtil.getOwnerId(holder.owner.activity).equals(resume.getOwnerId())) {

            // This is the share already played, in percent, and the nonzero duration check keeps
            // the divisor safe: position 30000 over duration 120000 gives 25.0, and the int cast
            // below truncates, so 25.9 would show as 25.
            double remaining = resume.getPosition() * 100.0 / resume.getDuration();
            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            holder.binding.resumeProgressBar.setProgress((int) remaining);
            holder.binding.timeRemaining.setText(DrawableUtil.formatTime(ResumeUtil.remainingTime(resume, resume.getDuration()), true));
            holder.binding.timeRemaining.setVisibility(View.VISIBLE);

        } else {
            // When any check fails, the bar is set back to zero before it is hidden, clearing
            // progress shown by an earlier emission on this binding.
            holder.binding.resumeProgressBar.setProgress(0);
            holder.binding.resumeProgressBar.setVisibility(View.GONE);
            holder.binding.timeRemaining.setVisibility(View.GONE);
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
