/*
 * Ties a swipe-reloadable page to the two views that show its state; subclasses supply the reload,
 * and RefreshTask restores the content view afterwards.
 */
package holders;

import android.view.View;

/**
 * A page that its swipe reloads: its progress view shows while it reloads, its content after.
 */
public abstract class ViewHolderRef {
    public final Binding binding;

    protected ViewHolderRef(Binding binding) {
        this.binding = binding;
    }

    /**
     * Each subclass supplies how its page reloads; this class calls nothing itself.
     */
    public abstract void reload();

    /**
     * Both views are final, so one binding always names the same pair.
     */
    public static class Binding {
        public final View progressView;
        public final View contentView;

        public Binding(View progressView, View contentView) {
            this.progressView = progressView;
            this.contentView = contentView;
        }
    }
}
