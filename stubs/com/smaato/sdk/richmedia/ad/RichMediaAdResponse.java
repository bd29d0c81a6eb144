// Stand-in for Smaato's RichMediaAdResponse: a parsed rich media answer.
package com.smaato.sdk.richmedia.ad;

import java.util.List;

public class RichMediaAdResponse {
    public int width;
    public int height;
    public String content;
    public List<String> clickTrackingUrls;
    public List<String> impressionTrackingUrls;
    public Object extensions;
}
