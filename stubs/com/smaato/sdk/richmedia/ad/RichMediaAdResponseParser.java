// Stand-in for Smaato's RichMediaAdResponseParser. No Smaato ad is loaded here, so there is no answer
// to parse: it always fails.
package com.smaato.sdk.richmedia.ad;

public class RichMediaAdResponseParser {

    /** Thrown for an answer that cannot be parsed. */
    public static class a_2 extends Exception {
    }

    public RichMediaAdResponse parseResponse(String body) throws a_2 {
        throw new a_2();
    }
}
