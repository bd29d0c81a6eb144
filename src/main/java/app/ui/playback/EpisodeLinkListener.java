/*
 * Holds a back-reference chain from a chooser to its episode row, and from that row to the row's
 * list, so the chooser can reach the list's root view.
 */
package app.ui.playback;

import android.view.View;

/**
 * The holder of an episode row's quality chooser whose Web Video Caster row is
 * AdWatchClickListener kind 6: it keeps the row it was made for, and the row its list, whose root
 * view the chooser reads. No file of the first commit creates one.
 */
public class EpisodeLinkListener {
    public final Row viewHolder;

    public EpisodeLinkListener(Row viewHolder) {
        this.viewHolder = viewHolder;
    }

    /** An episode row: the list it is shown in. */
    public static class Row {
        public final RowList parent;

        public Row(RowList parent) {
            this.parent = parent;
        }
    }

    /** An episode list: the view it is shown in. */
    public static class RowList {
        /**
         * root is not final and no constructor sets it, so it stays null until something assigns
         * it.
         */
        public View root;
    }
}
