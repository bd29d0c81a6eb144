/*
 * An immutable pair of name and type, where the type holds TYPE_DIR or TYPE_FILE.
 */
package files;

/**
 * A row of the file manager: a folder (type 0, ".." for the parent) or a file (type 1).
 */
public class FileEntry {
    public static final int TYPE_DIR = 0;
    public static final int TYPE_FILE = 1;

    public final String name;
    public final int type;

    public FileEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
