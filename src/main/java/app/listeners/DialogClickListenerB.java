/*
 * Adds nothing to DialogClickListenerC: both constructors pass their arguments straight up. An
 * EpisodeHandlerE fits the parent's EpisodeHandlerD parameter because it extends that class.
 */
package app.listeners;

import android.app.Dialog;

import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

/**
 * StreamSelectionListener's second name for a button of a latest episode's player chooser
 * (EpisodeHandlerE's): the same button as DialogClickListenerC.
 */
public final class DialogClickListenerB extends DialogClickListenerC {
    public DialogClickListenerB(EpisodeHandlerE handler, ArrayList qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        super(handler, qualities, position, episode, dialog, kind);
    }

    /**
     * The short form leaves the kind to the parent's short constructor, which makes this the
     * in-app player button.
     */
    public DialogClickListenerB(EpisodeHandlerE handler, LatestEpisodes episode, ArrayList qualities, int position, Dialog dialog) {
        super(handler, episode, qualities, position, dialog);
    }
}
