// Stand-in for Smaato's obfuscated rich media presenter builder c_2; the first commit reads its
// logger a and web view cache f.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.log.Logger;

public class c_2 implements AdPresenterBuilder {
    public Logger a;
    public final LoadedWebViewCache f = new LoadedWebViewCache();
}
