/*
 * Handles qualities exactly as SerieEpisodeHolder does, as a separate type for resuming a serie's
 * history entry. It adds nothing but its constructor.
 */
package com.pritania.ui.vallevo;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import cast.CastMediaInfo;

/**
 * Receives the qualities resolved from the video the user chose to resume a serie's history entry
 * on the series screen (StreamChoiceClickListener type 3): several are offered in a list and the
 * chosen one plays, a single one plays at once, as for an episode chosen on the screen.
 */
public class SerieMovieHolder extends SerieEpisodeHolder {

    /**
     * Passes every argument to the parent unchanged.
     */
    public SerieMovieHolder(ValleVoActivity.StreamHandler binder, CastMediaInfo castInfo, History history, Media media) {
        super(binder, castInfo, history, media);
    }
}
