// Stand-in for an internal user-agent provider of Smaato's SDK: the Context a WebView is made in.
package ud;

import android.content.Context;

public final class d_2 {
    public final Context a;

    public d_2(Context a) {
        this.a = a;
    }
}
