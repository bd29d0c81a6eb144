/*
 * Shows the downloads page. onCreateView injects dependencies, builds a DownloadListPresenter with
 * this fragment as every callback, and feeds it the view model's download list, with an empty
 * message when there is none. A row's delete menu stores the download, then shows
 * DeleteDownloadDialog. That dialog sends its answer, tagged "delete_download_dialog", to a
 * CallbackDispatcher of this fragment.
 */
package downloads;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;
import com.pritania.ui.downloadmanager.ui.main.DownloadsViewModel;

import app.events.CallbackDispatcher;
import dialogs.DialogEvents;
import injection.AppInitializer;
import repository.MediaHelperData;

/**
 * The downloads page: each download with its size and state, listed by DownloadListPresenter; a
 * finished one opens in the player through its download record, and a row's menu deletes it,
 * asking whether to delete the file too.
 */
public class DownloadFragment extends Fragment implements DownloadListPresenter.ItemActionCallback,
        DownloadListPresenter.ItemMenuCallback, DownloadListPresenter.FinishedItemMenuCallback {
    public static int counter;
    public DownloadsViewModel viewModel;
    public MediaHelperData mediaRepository;
    /**
     * Set before the delete dialog is shown, so the answer can act on that download once it
     * arrives.
     */
    public DownloadInfo selectedDownload;
    /**
     * Set when the dialog is shown and again in its onCreateDialog, so it points at the instance
     * actually on screen.
     */
    public DialogFragment deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        RecyclerView list = view.findViewById(R.id.downloads_list);
        TextView empty = view.findViewById(R.id.downloads_empty);
        // Must come before the presenter is built, since injection fills mediaRepository;
        // otherwise the presenter would get null.
        AppInitializer.inject(this);
        DownloadListPresenter adapter = new DownloadListPresenter(mediaRepository, this, this, this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Scoped to this fragment, so the same view model and its list survive a rotation. start
        // runs before observing.
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        viewModel.start(requireContext());
        // Observing with the view's lifecycle stops updates when the view is destroyed and avoids
        // a second observer when the view is recreated.
        viewModel.downloads.observe(getViewLifecycleOwner(), infos -> {
            adapter.setItems(infos);
            // The empty message shows only for an empty list, and the list itself is updated
            // either way.
            empty.setVisibility(infos.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }

    /** A running or failed download's row: nothing to open yet. */
    @Override
    public void onItemClicked(DownloadItem item) {
    }

    /** The row menu's delete asks whether to delete the download, and its file. */
    @Override
    public void onItemAction(int menuItemId, DownloadItem item) {
        // Menu ids other than delete are ignored.
        if (menuItemId == R.id.delete_menu) {
            selectedDownload = item.info;
            deleteDialog = new DeleteDownloadDialog();
            deleteDialog.show(getChildFragmentManager(), "delete_download_dialog");
        }
    }

    /** Asks whether to delete the selected download, and its file. */
    public static class DeleteDownloadDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog is shown through the child fragment manager, so its parent is this page.
            // Shown any other way, the cast would fail or give null.
            DownloadFragment owner = (DownloadFragment) getParentFragment();
            // Runs again when the system rebuilds the dialog, so the page keeps pointing at the
            // live dialog after recreation.
            owner.deleteDialog = this;
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.delete_download)
                    .setView(R.layout.dialog_delete_download)
                    .setPositiveButton(R.string.delete, (d, which) -> answer(owner, DialogEvents.Button.POSITIVE_BUTTON_CLICKED))
                    .setNegativeButton(android.R.string.cancel, (d, which) -> answer(owner, DialogEvents.Button.NEGATIVE_BUTTON_CLICKED))
                    .create();
        }

        /** The answer goes to the page's CallbackDispatcher (kind 13), which deletes on the positive one. */
        private void answer(DownloadFragment owner, DialogEvents.Button button) {
            // The tag is the one given at show time, "delete_download_dialog", which tells the
            // receiver which dialog answered.
            new CallbackDispatcher(owner).accept(new DialogEvents.DialogResult(getTag(), button));
        }
    }
}
