/*
 * Drives the resume part of an episode's details from a LiveData of Resume. Each change either
 * hides the whole resume layout, or shows it with the progress bar set to the share watched and
 * the text set to the time left. The constructor only stores the owner, the episode and the views.
 * Every later change of the observed value redraws the same views.
 */
package app.ads.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pritania.data.model.media.Resume;

import episodes.EpisodeItem;
import util.DrawableUtil;

/**
 * How far this device has played an anime episode, in its details dialog (EpisodeActionClickListener):
 * with a resume point the dialog shows the share watched and the time left; without one the resume
 * part stays hidden.
 */
public final class ResumeObserver implements Observer<Resume> {
    public final AdManager2.DetailsPresenter owner;
    public final EpisodeItem episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView remainingText;
    public final LinearLayout resumeLayout;

    public ResumeObserver(AdManager2.DetailsPresenter owner, EpisodeItem episode, ProgressBar progressBar,
            LinearLayout progressLayout, TextView remainingText, LinearLayout resumeLayout) {
        this.owner = owner;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.remainingText = remainingText;
        this.resumeLayout = resumeLayout;
    }

    @Override
    public void onChanged(Resume resume) {
        // A missing resume, a missing position, or a missing or zero duration hides the layout.
        // The zero check also keeps the percentage below from being a division by zero.
        if (resume == null || resume.getResumePosition() == null || resume.getMovieDuration() == null
                || resume.getMovieDuration() == 0) {
            resumeLayout.setVisibility(View.GONE);
            return;
        }
        resumeLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        // The share watched is truncated to a whole percent. For example, a position of 1,500 in a
        // duration of 6,000 gives 1500 * 100.0 / 6000 = 25. Multiplying by 100.0 makes the
        // division a double one, so a partial watch does not collapse to 0.
        progressBar.setProgress((int) (resume.getResumePosition() * 100.0 / resume.getMovieDuration()));
        // The time left is the duration minus the position, e.g. 6,000 − 1,500 = 4,500, in the
        // same unit the Resume uses.
        remainingText.setText(DrawableUtil.formatTime(resume.getMovieDuration() - resume.getResumePosition(), true));
    }
}
