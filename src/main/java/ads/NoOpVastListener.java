/*
 * A VastClient whose callbacks all do nothing and whose getVastXml returns null, so it can fill
 * any slot that needs a listener.
 */
package ads;

import model.MediaModel;
import vast.VastClient;

public class NoOpVastListener implements VastClient {
    @Override
    public void onVastLoaded(MediaModel mediaModel) {
    }

    @Override
    public void notifyAdError(int i, String str) {
    }

    @Override
    public void notifyVideoEnd() {
    }

    @Override
    public String getVastXml() {
        return null;
    }

    public NoOpVastListener(AdConfig2 adConfig) {
    }
}
