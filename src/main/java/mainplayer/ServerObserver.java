/*
 * Supplies the panel's RecyclerView to the shared stream logic, building it on first use and
 * finding it again afterwards; empty handling stays the base class's no-op.
 */
package mainplayer;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * A movie's source panel (the streams panel): the live streams, in a list that the panel gets
 * below its buttons the first time.
 */
public class ServerObserver extends LiveStreamsObserver {

    public ServerObserver(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    public RecyclerView list() {
        LinearLayout panel = player.binding.streamsLayout;
        // Searching the children lets repeated answers reuse one list; without the search, each
        // answer would add another list to the panel.
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) panel.getChildAt(i);
            }
        }
        // Full width and as tall as its rows, appended after the panel's existing children.
        RecyclerView list = new RecyclerView(player);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }
}
