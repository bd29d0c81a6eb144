/*
 * Adds no behaviour of its own: the constructor only hands the presenter to SeriePlayObserver,
 * whose play path runs unchanged.
 */
package app.listeners;

/**
 * The featured card's play of an anime (FeaturedActionListener case 5): an anime comes in seasons
 * of episodes as a serie does, so its first episode plays the same way.
 */
public class AnimePlayObserver extends SeriePlayObserver {

    public AnimePlayObserver(MediaFragment.MediaPresenter presenter) {
        super(presenter);
    }
}
