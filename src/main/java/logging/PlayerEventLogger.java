/*
 * Extends ExoPlayer's EventLogger, which logs player events using the given track selector, and
 * adds a MetadataOutput callback that writes each stream metadata item as a debug line.
 */
package logging;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

/**
 * Logs the player's events (ExoPlayer's EventLogger) and the metadata of the stream it plays.
 */
public class PlayerEventLogger extends EventLogger implements MetadataOutput {
    public PlayerEventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // The metadata's toString goes into the line, under log's tag.
        Logger.log("metadata %s", metadata);
    }
}
