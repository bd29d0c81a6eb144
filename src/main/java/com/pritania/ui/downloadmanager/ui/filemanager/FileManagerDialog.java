/*
 * Builds its list view in code and creates the browser in the requested mode, 0 when the extra is
 * absent. It then observes the browser's entries into the adapter and navigates to the starting
 * folder. A folder that cannot be listed shows a permission message and leaves the list empty.
 * onFileSelected saves the shown folder in the "downloads" preferences, which AddDownloadHelper
 * also reads.
 */
package com.pritania.ui.downloadmanager.ui.filemanager;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;

import storage.DefaultFileSystem;

/**
 * The file manager: browses the folders from the one given (extra "path", else the folder of the
 * last file chosen, else the download folder) and, in mode 0 (extra "mode"), answers with the
 * file tapped.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.FileViewHolder.ClickListener {
    private static final String LAST_DIR = "file_manager_last_dir";
    public FileBrowser browser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        FileManagerAdapter adapter = new FileManagerAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
        browser = new FileBrowser(new FileBrowser.Config(getIntent().getIntExtra("mode", 0)));
        // Observing before navigating still works: LiveData delivers the latest list once the
        // activity starts.
        browser.entries.observe(this, adapter::setItems);
        String path = getIntent().getStringExtra("path");
        if (path == null) {
            path = getSharedPreferences("downloads", MODE_PRIVATE).getString(LAST_DIR, null);
        }
        try {
            // Only SecurityException is caught here, which is what FileBrowser throws for an
            // unreadable folder.
            browser.navigateTo(path != null ? path : new DefaultFileSystem(this).getDefaultDownloadPath());
        } catch (SecurityException e) {
            onPermissionDenied();
        }
    }

    public void onPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    /** A file was chosen: the folder it is in is the one shown first next time. */
    public void onFileSelected() {
        getSharedPreferences("downloads", MODE_PRIVATE).edit().putString(LAST_DIR, browser.currentDir.path).apply();
    }

    public void onError(Exception e) {
        Log.e("FileManagerDialog", "Cannot open", e);
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
