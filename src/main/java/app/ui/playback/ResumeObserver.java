/*
 * Shows saved playback progress for an item when a LiveData Resume value arrives. A null value
 * hides the progress layout; a value is drawn only when it has a position, the current user has an
 * id equal to the resume's user id, and its device id matches this device's. The kind chosen at
 * construction picks the label: kinds 0 and 1 show the formatted remaining time, any other kind
 * shows the remaining percentage followed by "m".
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pritania.data.model.media.Resume;

import util.DrawableUtil;

import java.util.Objects;

public final class ResumeObserver implements Observer<Object> {
    /**
     * Only 0 and 1 are tested; both run identical code, and every other value takes the default
     * branch.
     */
    public final int kind;
    public final RequestCodes owner;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                RequestCodes requestCodes = this.owner;
                Resume resume = (Resume) object;
                Objects.requireNonNull(requestCodes);
                if (resume == null) {
                    // Only the null case hides the layout; the mismatch checks below return
                    // without touching visibility, so the layout keeps whatever state it had.
                    requestCodes.holder.progressLayout.setVisibility(View.GONE);
                    return;
                }
                // The tests run left to right and stop at the first failure, so the user id is
                // checked for null before equals is called on it.
                if (resume.getResumePosition() == null || requestCodes.owner.episodeSource.getUser().getId() == null || !requestCodes.owner.episodeSource.getUser().getId().equals(resume.getUserId()) || !resume.getDeviceId().equals(DrawableUtil.getDeviceId(requestCodes.owner.context))) {
                    return;
                }
                double scaledPosition = resume.getResumePosition() * 100.0;
                double duration = resume.getMovieDuration();
                // Percentage of the duration already watched: position 30 with duration 120 gives
                // 3000 / 120 = 25.
                final double percentage = scaledPosition / duration;
                requestCodes.holder.progressLayout.setVisibility(View.VISIBLE);
                // The cast truncates toward zero, so 25.9 shows as 25.
                requestCodes.holder.progressBar.setProgress((int) percentage);
                // Remaining time is duration minus position, 120 - 30 = 90 in the example, passed
                // to formatTime with its flag set to true.
                requestCodes.holder.remainingText.setText(DrawableUtil.formatTime(resume.getMovieDuration() - resume.getResumePosition(), true));
                return;
            }
            case 1: {
                RequestCodes requestCodes = this.owner;
                Resume resume = (Resume) object;
                Objects.requireNonNull(requestCodes);
                if (resume == null) {
                    requestCodes.holder.progressLayout.setVisibility(View.GONE);
                    return;
                }
                if (resume.getResumePosition() == null || requestCodes.owner.episodeSource.getUser().getId() == null || !requestCodes.owner.episodeSource.getUser().getId().equals(resume.getUserId()) || !resume.getDeviceId().equals(DrawableUtil.getDeviceId(requestCodes.owner.context))) {
                    return;
                }
                double scaledPosition = resume.getResumePosition() * 100.0;
                double duration = resume.getMovieDuration();
                final double percentage = scaledPosition / duration;
                requestCodes.holder.progressLayout.setVisibility(View.VISIBLE);
                requestCodes.holder.progressBar.setProgress((int) percentage);
                requestCodes.holder.remainingText.setText(DrawableUtil.formatTime(resume.getMovieDuration() - resume.getResumePosition(), true));
                return;
            }
            default: {
                RequestCodes requestCodes = this.owner;
                Resume resume = (Resume) object;
                Objects.requireNonNull(requestCodes);
                if (resume == null) {
                    requestCodes.holder.progressLayout.setVisibility(View.GONE);
                    return;
                }
                if (resume.getResumePosition() == null || requestCodes.owner.episodeSource.getUser().getId() == null || !requestCodes.owner.episodeSource.getUser().getId().equals(resume.getUserId()) || !resume.getDeviceId().equals(DrawableUtil.getDeviceId(requestCodes.owner.context))) {
                    return;
                }
                double scaledPosition = resume.getResumePosition() * 100.0;
                double duration = resume.getMovieDuration();
                double percentage = scaledPosition / duration;
                // Unlike the bar, the label rounds: 25.6 gives 26, so remaining is 74 while the
                // bar shows 25.
                final int roundedPercentage = (int) Math.round(percentage);
                final int remaining = 100 - roundedPercentage;
                requestCodes.holder.progressLayout.setVisibility(View.VISIBLE);
                requestCodes.holder.progressBar.setProgress((int) percentage);
                // The label is the rounded remaining percentage with "m" appended, such as "74m".
                requestCodes.holder.remainingText.setText(remaining + "m");
                return;
            }
        }
    }

    public ResumeObserver(RequestCodes codes, int i) {
        this.kind = i;
        this.owner = codes;
    }
}
