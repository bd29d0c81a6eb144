/*
 * Swaps a reloaded page's progress view for its content through the holder's binding.
 */
package holders;

import android.view.View;

/**
 * The end of a page's reload: the content shows again in place of the progress view.
 */
public class RefreshTask implements Runnable {
    public final ViewHolderRef holder;
    public final int kind;

    public RefreshTask(ViewHolderRef holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Android views may only be changed on the UI thread, so this must run there; GONE rather
        // than INVISIBLE gives the progress view's space to the content.
        holder.binding.progressView.setVisibility(View.GONE);
        holder.binding.contentView.setVisibility(View.VISIBLE);
    }
}
