/*
 * Holds two callback interfaces and nothing else; the private constructor keeps it from being
 * created, so it only serves as their namespace.
 */
package downloads;

import com.pritania.ui.downloadmanager.ui.main.DownloadItem;

/**
 * What the rows of the downloads lists hand on: a tap on the row and a tap on its action button.
 */
public final class DownloadLists {
    private DownloadLists() {
    }

    public interface ItemClickCallback {
        void onItemClicked(DownloadItem item);
    }

    public interface ItemActionCallback {
        void onItemAction(DownloadItem item);
    }
}
