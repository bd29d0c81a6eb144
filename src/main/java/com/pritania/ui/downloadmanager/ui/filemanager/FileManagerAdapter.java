/*
 * Shows each FileEntry's name in the platform's one-line list row, with a slash after folders
 * other than "..". Taps go to a GoProClickListener built from the adapter's listener and the row's
 * entry.
 */
package com.pritania.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.GoProClickListener;
import files.FileEntry;

/**
 * The file manager's entries, each a row whose tap goes to the click listener.
 */
public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.FileViewHolder> {
    private final List<FileEntry> items = new ArrayList<>();
    public final FileViewHolder.ClickListener listener;

    public FileManagerAdapter(FileViewHolder.ClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FileEntry> entries) {
        // The entries are copied into the adapter's own list, so later changes to the given list
        // show only after another setItems. Every row is then redrawn.
        items.clear();
        items.addAll(entries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileEntry entry = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(entry.type == FileEntry.TYPE_DIR && !entry.name.equals("..") ? entry.name + "/" : entry.name);
        // A new listener is set at each bind because holders are reused for other positions, and
        // it must carry the entry shown now.
        holder.itemView.setOnClickListener(new GoProClickListener(listener, entry));
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        /** Where the rows' taps go: the file manager. */
        public interface ClickListener {
        }

        public FileViewHolder(View itemView) {
            super(itemView);
        }
    }
}
