/*
 * Draws saved playback progress on the owner's holder from a Resume emitted by an RxJava stream.
 * The value is drawn only if it has a position, the current user has an id,
 * ConfigReader.getIntervalSetting for the episode source is == to the resume's user id, and the
 * device ids match; otherwise nothing changes. Errors and completion are ignored.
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

public class ResumeProgressObserver implements Observer {

    public final RequestCodes owner;

    public ResumeProgressObserver(RequestCodes owner) {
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

        // Watched percentage: 45 of 60 gives 4500 / 60 = 75; the bar gets 75 and the label "25m",
        // since the label uses the rounded value and the bar the truncated one.
        double percentage = (double) resume.getResumePosition() * 100 / resume.getMovieDuration();

        int remaining = (int) (100 - (int) Math.round(percentage));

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
