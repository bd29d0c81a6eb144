/*
 * LiveData observer that shows how far an episode was watched. When a Resume record arrives that
 * names this episode and this device, it shows the progress bar, the remaining time and their
 * containers; for a null record or any mismatch it resets the bar to 0 and hides all four views.
 * The constructor chosen sets kind and the target type, and the two branches differ only in where
 * the Android context for the device id comes from.
 */
package app.ads.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pritania.data.model.media.Resume;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;
import util.DrawableUtil;

public final class ResumeProgressObserver2 implements Observer {
    @Override
    public final void onChanged(Object obj) {
        // kind is 0 for a details presenter target and 1 for an episode reward callback target, so
        // each cast below matches the constructor used.
        switch (kind) {

            case 0:
                {
                    AdManager2.DetailsPresenter presenter = (AdManager2.DetailsPresenter) target;
                    // obj must be a Resume or null; any other type throws ClassCastException here.
                    Resume resume = (Resume) obj;
                    if (resume != null) {
                        // All four checks must pass: media id and position present, media id equal
                        // to this episode's id as a decimal string, and device id equal to this
                        // device's. Duration is read below without a null check, so it must be
                        // present whenever the position is.
                        if (resume.getMediaId() != null && resume.getPosition() != null
                                && resume.getMediaId().equals(String.valueOf(media.getId()))
                                && DrawableUtil.getDeviceId(presenter.outer.context).equals(resume.getDeviceId())) {
                            // Multiplying by 100.0 makes the division floating point: position
                            // 1500 of duration 6000 gives 25.0. A duration of 0 gives Infinity,
                            // which the int cast below turns into Integer.MAX_VALUE, or NaN when
                            // position is also 0, which becomes 0.
                            double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                            progressBar.setVisibility(View.VISIBLE);
                            progressContainer.setVisibility(View.VISIBLE);
                            // The cast truncates, so 33.9 percent shows as 33.
                            progressBar.setProgress((int) progress);
                            // Remaining time is duration minus position, 6000 - 1500 = 4500 in the
                            // example above, in the unit the record stores.
                            timeText.setText(DrawableUtil.formatTime(
                                    resume.getDuration().intValue() - resume.getPosition().intValue(), true));
                            timeText.setVisibility(View.VISIBLE);
                            timeContainer.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                            timeText.setVisibility(View.GONE);
                            progressContainer.setVisibility(View.GONE);
                            timeContainer.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        progressContainer.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        timeContainer.setVisibility(View.GONE);
                    }
                    break;
                }

            default:
                {
                    DownloadHandler.EpisodeRewardCallback callback = (DownloadHandler.EpisodeRewardCallback) target;
                    Resume resume = (Resume) obj;
                    // Static read only; the value is not used.
                    int defaultRequestCode = DownloadHandler.EpisodeRewardCallback.DEFAULT_REQUEST_CODE;
                    if (resume != null) {
                        if (resume.getMediaId() != null && resume.getPosition() != null
                                && resume.getMediaId().equals(String.valueOf(media.getId()))
                                && DrawableUtil.getDeviceId(callback.handler.context).equals(resume.getDeviceId())) {
                            double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                            progressBar.setVisibility(View.VISIBLE);
                            progressContainer.setVisibility(View.VISIBLE);
                            progressBar.setProgress((int) progress);
                            timeText.setText(DrawableUtil.formatTime(
                                    resume.getDuration().intValue() - resume.getPosition().intValue(), true));
                            timeText.setVisibility(View.VISIBLE);
                            timeContainer.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                            timeText.setVisibility(View.GONE);
                            progressContainer.setVisibility(View.GONE);
                            timeContainer.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        progressContainer.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        timeContainer.setVisibility(View.GONE);
                    }
                    break;
                }
        }
    }

    public final int kind;
    /**
     * Held as Object so both target types fit; kind says which cast to use.
     */
    public final Object target;
    public final EpisodeItem media;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView timeText;
    public final LinearLayout timeContainer;

    public ResumeProgressObserver2(AdManager2.DetailsPresenter target,
                                   EpisodeItem media,
                                   ProgressBar progressBar,
                                   LinearLayout progressContainer,
                                   TextView timeText,
                                   LinearLayout timeContainer) {
        this.kind = 0;
        this.target = target;
        this.media = media;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.timeText = timeText;
        this.timeContainer = timeContainer;
    }

    public ResumeProgressObserver2(DownloadHandler.EpisodeRewardCallback target,
                                   EpisodeItem media,
                                   ProgressBar progressBar,
                                   LinearLayout progressContainer,
                                   TextView timeText,
                                   LinearLayout timeContainer) {
        this.kind = 1;
        this.target = target;
        this.media = media;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.timeText = timeText;
        this.timeContainer = timeContainer;
    }
}
