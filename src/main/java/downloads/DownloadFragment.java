package downloads;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.ui.main.DownloadsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads page: each download with its size and state; a finished one opens in the player,
 * and the delete button asks whether to delete the file too.
 */
public class DownloadFragment extends Fragment {
    public static int counter;
    public DownloadsViewModel viewModel;
    public DownloadInfo selectedDownload;
    public DialogFragment deleteDialog;
    private final List<DownloadInfo> downloads = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return downloads.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bind(holder.itemView, downloads.get(position));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        RecyclerView list = view.findViewById(R.id.downloads_list);
        TextView empty = view.findViewById(R.id.downloads_empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        viewModel.start(requireContext());
        viewModel.downloads.observe(getViewLifecycleOwner(), infos -> {
            downloads.clear();
            downloads.addAll(infos);
            adapter.notifyDataSetChanged();
            empty.setVisibility(infos.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }

    private void bind(View row, DownloadInfo info) {
        ((TextView) row.findViewById(R.id.download_title)).setText(info.title);
        ((TextView) row.findViewById(R.id.download_size)).setText(info.totalBytes < 0 ? ""
                : Formatter.formatFileSize(getContext(), info.downloadedBytes) + " / " + Formatter.formatFileSize(getContext(), info.totalBytes));
        ((TextView) row.findViewById(R.id.download_state)).setText(info.statusCode == DownloadInfo.STATUS_SUCCESS ? R.string.download_finished
                : info.statusCode == DownloadInfo.STATUS_ERROR ? R.string.download_failed : R.string.download_running);
        row.setOnClickListener(v -> open(info));
        row.findViewById(R.id.download_delete).setOnClickListener(v -> {
            selectedDownload = info;
            deleteDialog = new DeleteDownloadDialog();
            deleteDialog.show(getChildFragmentManager(), "delete_download_dialog");
        });
    }

    /** Plays a finished download's file in the player. */
    private void open(DownloadInfo info) {
        if (info.statusCode != DownloadInfo.STATUS_SUCCESS) {
            return;
        }
        DownloadUtils.playDownload(requireContext(), info, null);
    }

    /** Deletes the selected download, with its file when the box is ticked. */
    void onDeleteConfirmed() {
        Dialog dialog = deleteDialog.getDialog();
        if (dialog != null && selectedDownload != null) {
            CheckBox checkBox = dialog.findViewById(R.id.delete_with_file);
            viewModel.engine.deleteDownload(checkBox.isChecked(), selectedDownload);
        }
        selectedDownload = null;
        deleteDialog.dismiss();
    }

    /** Asks whether to delete the selected download, and its file. */
    public static class DeleteDownloadDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DownloadFragment owner = (DownloadFragment) getParentFragment();
            owner.deleteDialog = this;
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.delete_download)
                    .setView(R.layout.dialog_delete_download)
                    .setPositiveButton(R.string.delete, (d, which) -> owner.onDeleteConfirmed())
                    .setNegativeButton(android.R.string.cancel, (d, which) -> owner.selectedDownload = null)
                    .create();
        }
    }
}
