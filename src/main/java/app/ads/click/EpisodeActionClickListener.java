/*
 * Handles taps on an episode's action views in the details screen, routing by the action code
 * fixed at construction. Depending on the code it calls the presenter's restart handler, calls its
 * download handler, or opens a bottom mini play dialog. Codes 1 and 3 check the enable-download
 * setting first and show a toast when download is off. The default branch calls the download
 * handler with no such check. The mini play dialog wires its own download icon back to this class,
 * its play button to PlayClickListener, and a ResumeObserver to the episode's stored resume data.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;

import app.ads.click.AdManager2.DetailsPresenter;
import app.glide.GlideOptions;
import app.image.ImageLoader;
import episodes.EpisodeItem;
import util.MessageHelper;

public final class EpisodeActionClickListener
        implements View.OnClickListener {

    // 0 = restart, 1 or 3 = download if enabled, 2 = mini play dialog, other = download
    public final int action;
    /**
     * Presenter whose handlers receive the actions and whose outer object supplies the context,
     * settings manager and media data used below.
     */
    public final DetailsPresenter owner;
    public final EpisodeItem episode;
    /**
     * Item position passed unchanged to the presenter handlers and to every listener created for
     * the dialog.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 3, set for the download icon inside the mini play dialog, shares the branch of
        // action 1 and so applies the same enable-download check.
        switch (action)
        {
            case 0: {
                DetailsPresenter detailsPresenter = owner;
                EpisodeItem episodeItem = episode;
                int itemPosition = position;
                detailsPresenter.handleRestartAction(episodeItem, itemPosition);
                break;
            }
            case 1:
            case 3: {
                DetailsPresenter detailsPresenter = owner;
                EpisodeItem episodeItem = episode;
                int itemPosition = position;
                // Download goes ahead only when the setting is exactly 1; any other value, such as
                // 0 or 2, shows the download_disabled toast instead.
                if (detailsPresenter.outer.settingsManager.getSettings().getEnableDownload() == 1) {
                    detailsPresenter.handleDownloadAction(episodeItem, itemPosition);
                } else {
                    Context context = detailsPresenter.outer.context;
                    MessageHelper.showToast(context, context.getString(R.string.download_disabled));
                }
                break;
            }
            case 2: {
                DetailsPresenter presenter = owner;
                EpisodeItem item = episode;
                int itemPosition = position;
                Dialog dialog = new Dialog(presenter.outer.context);
                // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
                // the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_mini_play);
                // Not cancelable, so back presses and outside taps leave the dialog open.
                dialog.setCancelable(false);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen
                // anchored at the bottom once these params are set on the window after show().
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView title = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
                TextView description = (TextView) dialog.findViewById(R.id.text_overview_label);
                RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
                TextView ratings_text = (TextView) dialog.findViewById(R.id.view_movie_rating);
                ImageView episodeCovert = (ImageView) dialog.findViewById(R.id.next_cover_media);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
                TextView epResumeTitle = (TextView) dialog.findViewById(R.id.epResumeTitle);
                TextView timeRemaning = (TextView) dialog.findViewById(R.id.timeRemaning);
                LinearLayout resumePlayProgress = (LinearLayout) dialog.findViewById(R.id.resumePlayProgress);
                LinearLayout resumeLinear = (LinearLayout) dialog.findViewById(R.id.resumeLinear);
                Button finalPlayIcon = (Button) dialog.findViewById(R.id.PlayButtonIcon);
                ImageView downloadIcon = (ImageView) dialog.findViewById(R.id.episodeDownload);
                // The icon's listener carries the same presenter, episode and position, so a tap
                // there acts on this same episode.
                downloadIcon.setOnClickListener(new EpisodeActionClickListener(presenter, item, itemPosition, 3));
                finalPlayIcon.setOnClickListener(new PlayClickListener(presenter, item, itemPosition, dialog, 0));
                // The id string is parsed to an int, so a non-numeric id throws
                // NumberFormatException. The context is cast to AnimeDetailsActivity to act as
                // lifecycle owner, so this path requires the presenter's context to be that
                // activity. ResumeObserver receives the progress views it fills.
                presenter.outer.mediaData.getResumeLocal(Integer.parseInt(item.getId())).observe((AnimeDetailsActivity) presenter.outer.context, new ResumeObserver(presenter, item, progressBar, resumePlayProgress, timeRemaning, resumeLinear));
                title.setText(item.getName());
                // The vote average string is halved for the rating bar, e.g. "7.6" gives 3.8. The
                // label below shows the unhalved value, and a non-numeric string throws
                // NumberFormatException.
                ratingBar.setRating(Float.parseFloat(item.getVoteAverage()) / 2.f);
                ratings_text.setText(String.valueOf(item.getVoteAverage()));
                epResumeTitle.setText(item.getName());
                title.setText(item.getName());
                description.setText(item.getOverview());
                ImageLoader.with(presenter.outer.context).load(item.getPoster()).centerCrop().apply(GlideOptions.DEFAULT).into(episodeCovert);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 7));
                dialog.show();
                // The layout params take effect only here, after show(), so the shown window is
                // then sized to full screen at the bottom.
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
            default:
                // Unlike codes 1 and 3, this path skips the enable-download setting.
                owner.handleDownloadAction(episode, position);
                break;
        }
    }

    /**
     * The action code comes last in the argument list, though it is the first field assigned.
     */
    public EpisodeActionClickListener(DetailsPresenter detailsPresenter,
                                      EpisodeItem episodeItem, int itemPosition, int action) {
        this.action = action;
        owner = detailsPresenter;
        episode = episodeItem;
        position = itemPosition;
    }
}
