/*
 * Wraps a zip4j FileHeader so that callers can pass an entry back to extract.
 */
package zipmodel;

import net.lingala.zip4j.model.FileHeader;

/** One file of a subtitle archive. */
public class ArchiveEntry {
    public final FileHeader header;

    public ArchiveEntry(FileHeader header) {
        this.header = header;
    }
}
