/*
 * RxJava observer that draws an episode's resume progress from a Resume record. For a matching
 * record it shows a percentage bar and the remaining time; otherwise it resets and hides both
 * views. The views come from holder.binding, and the device id is read from
 * holder.handler.context. Errors, subscription and completion are ignored, so a failed request
 * leaves the views as they were.
 */
package app.vallevo.callbacks;

import android.annotation.SuppressLint;

import com.pritania.data.model.media.Resume;

import app.ads.click.MediaIdMatcher;
import app.ads.click.ResumeUtil;
import io.reactivex.Observer;
import util.DrawableUtil;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class ResumeProgressSubscriber
implements Observer {
    public final DownloadHandler.EpisodeRewardCallback holder;
    public final episodes.EpisodeItem resumeFilter;

    public ResumeProgressSubscriber(DownloadHandler.EpisodeRewardCallback episodeRewardCallback, episodes.EpisodeItem episodeItem) {
        this.holder = episodeRewardCallback;
        this.resumeFilter = episodeItem;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable f10) {
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public void onNext(@NotNull Object object) {
        // Any other emitted type throws ClassCastException.
        Resume resume = (Resume) object;
        // Progress is reset to 0 and hidden unless the record has a media id, position and non-zero
        // duration, matches this episode, and was saved on this device.
        if (resume.getMediaId() == null || resume.getPosition() == null || resume.getDuration() == null || resume.getDuration().intValue() == 0 || !MediaIdMatcher.isMediaId(this.resumeFilter, resume.getMediaId()) || !DrawableUtil.getDeviceId(this.holder.handler.context).equals(resume.getDeviceId())) {
            this.holder.binding.resumeProgressBar.setProgress(0);
            this.holder.binding.resumeProgressBar.setVisibility(8);
            this.holder.binding.timeRemaining.setVisibility(8);
            return;
        }
        // Multiplying by 100.0 makes the arithmetic double, so large positions cannot overflow
        // int. For example, position 1800 of duration 3600 gives 50.0, and the cast then truncates
        // it to progress 50.
        double d10 = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
        this.holder.binding.resumeProgressBar.setVisibility(0);
        this.holder.binding.resumeProgressBar.setProgress((int) d10);
        // The null checks above guarantee that the duration passed to remainingTime is non-null
        // here.
        this.holder.binding.timeRemaining.setText(DrawableUtil.formatTime(ResumeUtil.remainingTime(resume, resume.getDuration().intValue()), true));
        this.holder.binding.timeRemaining.setVisibility(0);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {
    }

    @Override
    public void onComplete() {
    }
}
