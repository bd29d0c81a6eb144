/*
 * Keeps ListActionHandler's behaviour whole under another class, so both of
 * StreamSelectionListener's kinds get the same handling.
 */
package lists;

import adapters.ListActionLauncher;
import videos.EpisodeData;

/**
 * StreamSelectionListener's second name for a link list's resolved qualities (its kind 7, which
 * plays as kind 6 does): the same handler as ListActionHandler.
 */
public class ListActionHandlerB extends ListActionHandler {
    public ListActionHandlerB(ListActionLauncher.ViewHolder holder, EpisodeData link) {
        super(holder, link);
    }
}
