// Stand-in for an internal step of Smaato's video player: what runs on the player view before a
// click's url is launched. No Smaato video is shown here, so it does nothing.
package kd;

import com.smaato.sdk.core.util.fi.Consumer;

public final class m_2 {
    public static final Consumer<Object> y = view -> { };
}
