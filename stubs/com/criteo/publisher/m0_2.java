// Stand-in for the name (obfuscated com.criteo.publisher.m0_2) under which the first commit reads
// the download library's default progress listener (f), which does nothing.
package com.criteo.publisher;

import com.download.library.a_2;

public final class m0_2 {
    public static final a_2 f = new a_2();

    private m0_2() {
    }
}
