/*
 * Shows download records as list rows and picks one of two holder kinds by each record's status.
 * setItems replaces the whole list and asks for a full rebind. getItemViewType then sends finished
 * records to DownloadItemHolderB and all others to DownloadItemHolder, and both kinds inflate the
 * same row layout. Each bind fills the texts and sets fresh listeners, which the subclass
 * overrides so finished rows route differently. The repository and the three callbacks are handed
 * in once, and the holders read them through their outer reference.
 */
package downloads;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.AdClickListener;
import app.ads.click.GoProClickListener;
import repository.MediaHelperData;

/**
 * The list of the downloads page: a running download (DownloadItemHolder) or a finished one
 * (DownloadItemHolderB) with its title, size and state; a tap on a running row goes to the item
 * callback, a tap on a finished one opens it with its download record of the repository, and the
 * row's button opens the item menu, whose choice goes to the menu callback of the row's kind.
 */
public class DownloadListPresenter extends RecyclerView.Adapter<DownloadListPresenter.DownloadItemHolder> {
    public interface ItemActionCallback {
        void onItemClicked(DownloadItem item);
    }

    /** A menu item chosen for a running download. */
    public interface DownloadCallbackA {
        void onItemAction(int menuItemId, DownloadItem item);
    }

    /** A menu item chosen for a finished download. */
    public interface DownloadCallbackB {
        void onItemAction(int menuItemId, DownloadItem item);
    }

    public interface ItemMenuCallback extends DownloadCallbackA {
    }

    public interface FinishedItemMenuCallback extends DownloadCallbackB {
    }

    /**
     * Owned by the adapter and rebuilt only in setItems, so the caller's list is never kept;
     * positions index straight into this one.
     */
    private final List<DownloadItem> items = new ArrayList<>();
    public final MediaHelperData downloadRepository;
    public final ItemActionCallback itemCallback;
    public final ItemMenuCallback menuCallback;
    public final FinishedItemMenuCallback finishedMenuCallback;

    public DownloadListPresenter(MediaHelperData downloadRepository, ItemActionCallback itemCallback, ItemMenuCallback menuCallback, FinishedItemMenuCallback finishedMenuCallback) {
        this.downloadRepository = downloadRepository;
        this.itemCallback = itemCallback;
        this.menuCallback = menuCallback;
        this.finishedMenuCallback = finishedMenuCallback;
    }

    public void setItems(List<DownloadInfo> infos) {
        // Clearing first makes each call a full replacement, not an append; an empty input leaves
        // the list empty.
        items.clear();
        for (DownloadInfo info : infos) {
            items.add(new DownloadItem(info));
        }
        // A full data-set change, because the old and new lists are never compared; every visible
        // row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only STATUS_SUCCESS counts as finished; failed and running records share type 0, so a
        // record that later succeeds switches holder kind on the next setItems.
        return items.get(position).info.statusCode == DownloadInfo.STATUS_SUCCESS ? DownloadItemHolderB.ITEM_TYPE_B : DownloadItemHolder.ITEM_TYPE;
    }

    @Override
    public DownloadItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        // The view type decides the holder class, and with it which tap and menu listeners bind
        // sets.
        return viewType == DownloadItemHolderB.ITEM_TYPE_B ? new DownloadItemHolderB(this, view) : new DownloadItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(DownloadItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /** A running (or failed) download. */
    public static class DownloadItemHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final DownloadListPresenter outer;

        public DownloadItemHolder(DownloadListPresenter outer, View itemView) {
            super(itemView);
            this.outer = outer;
        }

        void bind(DownloadItem item) {
            // The size text stays empty when totalBytes is negative and otherwise shows downloaded
            // over total, both formatted by the platform Formatter; the state text is finished for
            // STATUS_SUCCESS, failed for STATUS_ERROR and running for any other status.
            DownloadInfo info = item.info;
            ((TextView) itemView.findViewById(R.id.download_title)).setText(info.title);
            ((TextView) itemView.findViewById(R.id.download_size)).setText(info.totalBytes < 0 ? ""
                    : Formatter.formatFileSize(itemView.getContext(), info.downloadedBytes) + " / " + Formatter.formatFileSize(itemView.getContext(), info.totalBytes));
            ((TextView) itemView.findViewById(R.id.download_state)).setText(info.statusCode == DownloadInfo.STATUS_SUCCESS ? R.string.download_finished
                    : info.statusCode == DownloadInfo.STATUS_ERROR ? R.string.download_failed : R.string.download_running);
            // Listeners are set again on every bind because holders are reused for other rows; an
            // old listener would act on the item that was bound before.
            itemView.setOnClickListener(click(item));
            itemView.findViewById(R.id.download_delete).setOnClickListener(menuClick(item));
        }

        /**
         * These are overridable hooks: in the base class the row tap and the button go to
         * itemCallback and menuCallback, each wrapped in a GoProClickListener with the bound item.
         */
        View.OnClickListener click(DownloadItem item) {
            return new GoProClickListener(outer.itemCallback, item);
        }

        View.OnClickListener menuClick(DownloadItem item) {
            return new GoProClickListener(outer.menuCallback, item);
        }
    }

    /** A finished download. */
    public static class DownloadItemHolderB extends DownloadItemHolder {
        public static final int ITEM_TYPE_B = 1;

        public DownloadItemHolderB(DownloadListPresenter outer, View itemView) {
            super(outer, itemView);
        }

        @Override
        View.OnClickListener click(DownloadItem item) {
            // Passes the holder itself rather than a callback, so the listener can reach the
            // adapter and its repository through outer; the item and the row's context go with it.
            return new AdClickListener(this, item, itemView.getContext());
        }

        @Override
        View.OnClickListener menuClick(DownloadItem item) {
            // Finished rows send their menu button to finishedMenuCallback instead of
            // menuCallback.
            return new GoProClickListener(outer.finishedMenuCallback, item);
        }
    }
}
