// Stand-in for an internal tracking filter of Smaato's video SDK: the trackings already sent.
package qf;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.HashSet;
import java.util.Set;

public final class b_2 {
    public final Set<Tracking> b = new HashSet<>();
}
