/*
 * Callback contract between the player's ad flow and a VAST ad source: notifications flow into the
 * source, and it supplies the VAST document on request.
 */
package vast;

import model.MediaModel;

/**
 * What the player's ad flow tells of a VAST ad (its loaded media, an error, the ad video's end)
 * and asks of it (the VAST document); ads.NoOpVastListener is the one the graph hands out.
 */
public interface VastClient {
    void onVastLoaded(MediaModel mediaModel);

    void notifyAdError(int code, String message);

    void notifyVideoEnd();

    String getVastXml();
}
