/*
 * navigateTo lists a folder, sorts it, puts ".." first, and only then stores the path and
 * publishes the list. openDirectory resolves a name against the stored path and goes through
 * navigateTo.
 */
package com.pritania.ui.downloadmanager.ui.filemanager;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import files.FileEntry;

/**
 * The folder the file manager shows and its entries: ".." first, then the folders and the files,
 * each by name.
 */
public class FileBrowser {
    /** What the file manager is for: 0 picks a file. */
    public static class Config {
        public final int mode;

        public Config(int mode) {
            this.mode = mode;
        }
    }

    /** The folder shown. */
    public static class Dir {
        public String path;
    }

    public final Config config;
    public final Dir currentDir = new Dir();
    public final MutableLiveData<List<FileEntry>> entries = new MutableLiveData<>();

    public FileBrowser(Config config) {
        this.config = config;
    }

    /** Shows the folder at the path. */
    public void navigateTo(String path) {
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a readable folder. The exception then leaves
        // the current path and list unchanged.
        if (files == null) {
            throw new SecurityException("Permission denied");
        }
        // Folders come before files, then names in case-sensitive order: Music, Alarms, b.txt,
        // a.mp4 become Alarms, Music, a.mp4, b.txt, and B.txt would come before a.mp4.
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
        List<FileEntry> list = new ArrayList<>();
        list.add(new FileEntry("..", FileEntry.TYPE_DIR));
        for (File file : files) {
            list.add(new FileEntry(file.getName(), file.isDirectory() ? FileEntry.TYPE_DIR : FileEntry.TYPE_FILE));
        }
        currentDir.path = path;
        // setValue requires the main thread, so navigateTo must be called there.
        entries.setValue(list);
    }

    /** Shows the named folder of the one shown. */
    public void openDirectory(String name) throws IOException {
        // ".." is joined like any other name, so the path gains a /.. segment rather than being
        // shortened.
        File dir = new File(currentDir.path, name);
        if (!dir.isDirectory()) {
            throw new IOException(dir + " is not a folder");
        }
        navigateTo(dir.getPath());
    }
}
