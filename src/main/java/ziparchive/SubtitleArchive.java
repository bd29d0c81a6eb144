/*
 * Wraps a zip4j ZipFile opened on the given path and turns every ZipException into the checked
 * ArchiveException, so callers handle one error type. findEntry returns an ArchiveEntry, which
 * extract later takes back.
 */
package ziparchive;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.List;

import ziperror.ArchiveException;
import zipmodel.ArchiveEntry;

/**
 * A downloaded subtitle archive (a zip file, read with zip4j): its files are looked up by name,
 * listed, or extracted beside the archive.
 */
public class SubtitleArchive {
    public final File file;
    public final ZipFile zip;

    public SubtitleArchive(String path) {
        this.file = new File(path);
        this.zip = new ZipFile(file);
    }

    /** The archive's file of that name, or null when it holds none. */
    public ArchiveEntry findEntry(String name) throws ArchiveException {
        try {
            FileHeader header = zip.getFileHeader(name);
            // zip4j returns null for a name that is not there, and that null is passed on rather
            // than thrown.
            return header == null ? null : new ArchiveEntry(header);
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    public void extract(ArchiveEntry entry) throws ArchiveException {
        try {
            // getAbsoluteFile comes first so that a bare relative name still has a parent folder
            // instead of a null one.
            File folder = file.getAbsoluteFile().getParentFile();
            zip.extractFile(entry.header, folder.getPath());
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    public List<FileHeader> entries() throws ArchiveException {
        try {
            // Returns zip4j's own header list, not ArchiveEntry wrappers.
            return zip.getFileHeaders();
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }
}
