/*
 * Click handler for a dialog button that starts a download of url, using the holder's
 * downloadRoot, showNotification flag and callback, then dismisses the dialog. Type 0 calls
 * DrawableUtil.download and any other type calls DrawableUtil.downloadSilently, with identical
 * arguments.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import util.DrawableUtil;

public final class DismissingClickListener implements View.OnClickListener {
    public final int type;
    public final DownloadRecordHolder holder;
    public final String url;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DownloadRecordHolder downloadRecordHolder = this.holder;
                String url = this.url;
                Dialog dialog = this.dialog;
                DrawableUtil.download(downloadRecordHolder.downloadRoot, url, true, downloadRecordHolder.showNotification, downloadRecordHolder.callback);
                // Dismissal comes after the download call, so if that call throws, the dialog
                // stays open.
                dialog.dismiss();
                return;
            }
            default: {
                DownloadRecordHolder downloadRecordHolder = this.holder;
                String url = this.url;
                Dialog dialog = this.dialog;
                DrawableUtil.downloadSilently(downloadRecordHolder.downloadRoot, url, true, downloadRecordHolder.showNotification, downloadRecordHolder.callback);
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The last argument becomes type. holder and dialog are dereferenced on click, so neither may
     * be null.
     */
    public DismissingClickListener(DownloadRecordHolder holder, String url, Dialog dialog, int i) {
        this.type = i;
        this.holder = holder;
        this.url = url;
        this.dialog = dialog;
    }
}
