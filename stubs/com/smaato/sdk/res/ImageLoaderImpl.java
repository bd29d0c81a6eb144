// Stand-in for Smaato's ImageLoaderImpl; the first commit reads the url a of one image request.
package com.smaato.sdk.res;

public class ImageLoaderImpl {

    /** One image request. */
    public static class b_2 {
        public String a;
    }
}
