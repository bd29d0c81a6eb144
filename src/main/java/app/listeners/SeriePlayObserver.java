/*
 * Plays a loaded serie's first episode from a featured card. onNext checks, in order, that the
 * first season has an episode with at least one video, and that a premium serie comes with an
 * account whose EpisodeCountHelper count is 1. It then plays that first video's link through
 * MediaPresenter.playOption, and a load error shows the error message.
 */
package app.listeners;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.EpisodeCountHelper;
import episodes.EpisodeItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.MessageHelper;

/**
 * The featured card's play of a serie (FeaturedActionListener case 1): once the serie has loaded,
 * its first season's first episode plays through the card. A premium serie plays only for a
 * premium account; a serie without an episode link shows that the stream is unavailable.
 */
public class SeriePlayObserver implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public SeriePlayObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        // The raw Observer delivers Object, so anything other than a Media throws
        // ClassCastException here.
        Media media = (Media) t;
        if (media.getSeasons() == null || media.getSeasons().isEmpty() || media.getSeasons().get(0).getEpisodes().isEmpty()
                || media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            MessageHelper.showStreamUnavailable(owner.fragment.context);
        } else if (Integer.valueOf(1).equals(media.getPremium()) && EpisodeCountHelper.getCount(owner.fragment.authManager) != 1) {
            MessageHelper.showPremiumRequired(owner.fragment.context);
        } else {
            EpisodeItem episode = media.getSeasons().get(0).getEpisodes().get(0);
            // Only the first video of the first episode is played, at position 0 with no quality
            // label.
            MediaFragment.MediaPresenter.playOption(owner, media, episode.getVideos().get(0).getLink(), null, 0);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onError(@NotNull Throwable e) {
        MessageHelper.showError(owner.fragment.context);
    }

    @Override
    public void onComplete() {
    }
}
