// Stand-in for the download library's request (obfuscated com.download.library.e_2): the settings
// of one download, cloned from the runtime's defaults (downloader.DownloadRuntime).
package com.download.library;

import app.download.DownloadTask;

public class e_2 extends DownloadTask implements Cloneable {
    /** The listener told the result. */
    public a_2 z;
    /** The listener told the progress. */
    public a_2 A;
    /** The listener kept with the download's state. */
    public a_2 K;
    /** True when the file is saved outside the library's own cache folder. */
    public boolean G;
    /** True: every read block is reported; false: at most one report each q ms. */
    public boolean H;
    /** True: a notification would show the download (this stand-in shows none). */
    public boolean b = true;
    /** The file's expected MD5 in hex; empty: not known. */
    public String B = "";
    /** Connect and read timeouts in ms. */
    public long w = 15_000;
    public long n = 30_000;
    /** How often a failed download is tried again. */
    public int o = 2;
    /** The least time between two progress reports, in ms. */
    public long q = 500;
    /** True: the finished file is checked against B. */
    public boolean checkMd5;

    /** Whether the finished file is checked against its expected MD5 (B). */
    public void k(boolean check) {
        checkMd5 = check;
    }

    @Override
    public e_2 clone() {
        try {
            return (e_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
