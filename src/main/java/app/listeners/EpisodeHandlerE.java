/*
 * Only re-exposes EpisodeHandlerD's constructor. Loading, listing and error handling are inherited
 * unchanged, and an EpisodeHandlerE can go wherever an EpisodeHandlerD is expected.
 */
package app.listeners;

import com.pritania.data.model.episode.LatestEpisodes;

/**
 * StreamSelectionListener's second name for a latest episode's resolved qualities (its chooser
 * buttons are DialogClickListenerB): the same handler as EpisodeHandlerD.
 */
public class EpisodeHandlerE extends EpisodeHandlerD {
    public EpisodeHandlerE(EpisodeListFragment.EpisodeListPresenter presenter, LatestEpisodes episode) {
        super(presenter, episode);
    }
}
