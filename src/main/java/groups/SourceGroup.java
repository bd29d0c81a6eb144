/*
 * Holds a group's video sources in a public list.
 */
package groups;

import java.util.List;

import episodes.MediaSource;

/**
 * A group of a title's video sources (Media.getSourceGroups()); a chosen episode link opens in an
 * outside player with the first source of the first group.
 */
public class SourceGroup {
    public List<MediaSource> sources;

    /**
     * Returns the field itself rather than a copy, so changes through either are shared; null
     * until assigned.
     */
    public List<MediaSource> getSources() {
        return sources;
    }
}
