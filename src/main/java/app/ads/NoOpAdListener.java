/*
 * Vungle load listener whose constructor ignores its view holder and whose callbacks do nothing.
 */
package app.ads;

public class NoOpAdListener implements com.vungle.warren.AdLoadListener {
    public NoOpAdListener(MediaAdapter.MediaViewHolder owner) {
    }

    @Override
    public void onError(String tid, com.vungle.warren.AdError2 err) {
    }

    @Override
    public void onAdLoad(String tid) {
    }

}
