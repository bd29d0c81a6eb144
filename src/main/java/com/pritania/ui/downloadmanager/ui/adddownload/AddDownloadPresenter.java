package com.pritania.ui.downloadmanager.ui.adddownload;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import app.ads.click.GoProClickListener;
import requests.DownloadRequest;

/**
 * The add-download dialog: the link, the file's name and the folder, as the helper first sets
 * them; its download button hands the request to the callback's interactor.
 */
public class AddDownloadPresenter {
    /** What adds the download the dialog asks for. */
    public interface AddDownloadCallback {
    }

    public final AddDownloadCallback callback;

    public AddDownloadPresenter(AddDownloadCallback callback) {
        this.callback = callback;
    }

    public Dialog show(Context context, AddDownloadHelper helper) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_download, null);
        DownloadRequest request = new DownloadRequest(helper.params.url, helper.params.fileName, helper.params.dirPath);
        EditText url = view.findViewById(R.id.add_download_url);
        EditText name = view.findViewById(R.id.add_download_name);
        EditText folder = view.findViewById(R.id.add_download_folder);
        url.setText(request.url);
        name.setText(request.fileName);
        folder.setText(request.dirPath);
        url.addTextChangedListener(new Field(() -> request.url = url.getText().toString()));
        name.addTextChangedListener(new Field(() -> request.fileName = name.getText().toString()));
        folder.addTextChangedListener(new Field(() -> request.dirPath = folder.getText().toString()));
        view.findViewById(R.id.add_download_button).setOnClickListener(new GoProClickListener(this, request));
        Dialog dialog = new AlertDialog.Builder(context).setTitle(R.string.add_download).setView(view).create();
        dialog.show();
        return dialog;
    }

    /** Copies a field into the request as it is edited. */
    private static final class Field implements TextWatcher {
        private final Runnable copy;

        Field(Runnable copy) {
            this.copy = copy;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            copy.run();
        }
    }
}
