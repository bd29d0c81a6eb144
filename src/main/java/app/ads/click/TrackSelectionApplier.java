/*
 * Turns the choices in a TrackSelectionDialog into new DefaultTrackSelector parameters when the
 * dialog's button is pressed. It starts from the parameters captured at construction and rewrites
 * each renderer the dialog has a tab for. It then hands the builder to the selector in one call,
 * so the player gets a single parameter change.
 */
package app.ads.click;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

import tracks.TrackSelectionDialog;

/**
 * OK of the player's track choice: each renderer shown in the dialog gets the viewer's choice on
 * the player's track selector (turned off, the chosen track, or the player's own choice).
 */
public final class TrackSelectionApplier implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialog dialog;
    public final DefaultTrackSelector selector;

    public TrackSelectionApplier(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            TrackSelectionDialog dialog, DefaultTrackSelector selector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = dialog;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Renderers with no tab keep whatever the starting parameters held for them.
            if (dialog.tabs.get(i) == null) {
                continue;
            }
            // Old overrides are cleared first. Without this, a renderer whose override list is now
            // empty would keep its previous pick instead of returning to the selector's own
            // choice.
            builder.clearSelectionOverrides(i).setRendererDisabled(i, dialog.getIsDisabled(i));
            List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
            if (!overrides.isEmpty()) {
                // Only the first override is applied: a list of two keeps just element 0. The
                // override is tied to the renderer's mapped track groups.
                builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
            }
        }
        // The builder came from the captured parameters, not the selector's current ones. Any
        // change made on the selector since construction is therefore replaced.
        selector.setParameters(builder);
    }
}
