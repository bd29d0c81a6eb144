// Stand-in for the download library's state of a running download (obfuscated
// com.download.library.f_2): its request and the settings it runs with, registered by url.
package com.download.library;

public class f_2 {
    public e_2 b;
    /** Connect and read timeouts in ms. */
    public long d;
    public long i;
    /** How often a failed download is tried again. */
    public int j;
    /** The least time between two progress reports, in ms. */
    public long m;
    /** Whether progress is reported. */
    public boolean k;
}
