/*
 * Builds a scrollable track picker from prepared TrackTab entries. The caller fills tabs, keyed by
 * renderer index, and rendererTypes, then shows the dialog; onCreateDialog turns each tab into a
 * titled TrackSelectionView. After that the getters read the live views, so the OK listener sees
 * the viewer's edits, while before the dialog is built they return the values stored in the tabs.
 * Dismissal is passed on to onDismissListener.
 */
package tracks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player's track choice: one section per renderer the screen hands in (video, audio, text),
 * each listing that renderer's tracks with the current choice; OK hands the choice to the click
 * listener, which applies it to the player's track selector.
 */
public final class TrackSelectionDialog extends DialogFragment {
    /**
     * 0 lets AlertDialog.Builder fall back to the context's default alert dialog theme.
     */
    public static int dialogStyle = 0;

    public int titleId;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public final SparseArray<TrackTab> tabs = new SparseArray<>();
    /**
     * Read by position alongside tabs, so entry i must be the renderer type of the i-th tab in
     * ascending renderer-index order, the order in which SparseArray keeps its keys.
     */
    public final ArrayList<Integer> rendererTypes = new ArrayList<>();

    /** A renderer whose tracks can be chosen: video, audio or text, with at least one track. */
    public static boolean isRendererSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // A renderer with no track groups has nothing to pick, so it is left out whatever its
        // type.
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int type = mappedTrackInfo.getRendererType(rendererIndex);
        return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT;
    }

    /** The tracks of one renderer, as the dialog shows them and as the viewer leaves them. */
    public static final class TrackTab {
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean isDisabled;
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        TrackSelectionView view;
    }

    /** Whether the viewer turned the renderer's tracks off. */
    public boolean getIsDisabled(int rendererIndex) {
        TrackTab tab = tabs.get(rendererIndex);
        // An index with no tab counts as enabled.
        return tab != null && (tab.view != null ? tab.view.getIsDisabled() : tab.isDisabled);
    }

    /** The tracks the viewer chose for the renderer (none: the player's own choice). */
    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        TrackTab tab = tabs.get(rendererIndex);
        if (tab == null) {
            // An unknown index returns an empty, immutable list.
            return Collections.emptyList();
        }
        return tab.view != null ? tab.view.getOverrides() : tab.overrides;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout sections = new LinearLayout(requireContext());
        sections.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < tabs.size(); i++) {
            TrackTab tab = tabs.valueAt(i);
            TextView title = new TextView(requireContext());
            title.setText(typeTitle(rendererTypes.get(i)));
            sections.addView(title);
            // Each build makes a fresh view seeded from the stored fields, so edits made in an
            // earlier instance of the dialog survive only if they were copied back into those
            // fields.
            tab.view = new TrackSelectionView(requireContext());
            tab.view.setAllowAdaptiveSelections(tab.allowAdaptiveSelections);
            tab.view.setAllowMultipleOverrides(tab.allowMultipleOverrides);
            tab.view.init(tab.mappedTrackInfo, tab.rendererIndex, tab.isDisabled, tab.overrides, null, null);
            sections.addView(tab.view);
        }
        ScrollView content = new ScrollView(requireContext());
        content.addView(sections);
        // Cancel has no listener, so it only closes the dialog and the choice is never applied;
        // only OK calls onClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), dialogStyle).setView(content)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, null);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The superclass runs first, so the fragment's own dismissal is done before the outside
        // listener hears of it.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private static int typeTitle(int rendererType) {
        if (rendererType == C.TRACK_TYPE_VIDEO) {
            return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_video;
        }
        if (rendererType == C.TRACK_TYPE_AUDIO) {
            return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_audio;
        }
        // Any type other than video or audio gets the text title, matching the three types
        // isRendererSupported accepts.
        return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_text;
    }
}
