/*
 * Tracks an APK download and hands the finished file to the package installer. Progress callbacks
 * write a size label and a speed-based figure into the status view, fill the progress bar as a
 * percentage and log each step. On success, the file is exposed through a FileProvider URI and
 * opened with an ACTION_VIEW intent.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.download.DownloadTask;

import com.pritania.ui.base.BaseActivity;

import java.io.File;
import java.util.Locale;

import logging.Logger;

public class ApkDownloadListener extends com.download.library.a_2 {
    public final BaseActivity activity;
    public final TextView statusView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar progressBar;

    public ApkDownloadListener(BaseActivity activity, TextView statusView, LinearLayout first, LinearLayout second, LinearLayout third, ProgressBar progressBar) {
        this.activity = activity;
        this.statusView = statusView;
        firstLayout = first;
        secondLayout = second;
        this.progressBar = progressBar;
        this.thirdLayout = third;


    }

    @Override
    public void a(String url, long progress, long max, long speed) {

        // The size is scaled by powers of 1024. Example: 1536000 bytes is at least 1048576 and
        // below 1073741824, so it shows as "1.5MB". A negative progress shows nothing after the
        // label.
        statusView.setText(new StringBuilder().append("Downloaded:").append(progress<0?"":(progress<1024L?String.format(Locale.getDefault(),"%.1fB",(double)progress):(progress<1048576L?String.format(Locale.getDefault(),"%.1fKB",(double)progress/1024.0):(progress<1073741824L?String.format(Locale.getDefault(),"%.1fMB",(double)progress/1048576.0):String.format(Locale.getDefault(),"%.1fGB",(double)progress/1.073741824E9)))))
                .append(" Remaining :").append(speed/1000).append("s").toString());

        // Float division gives the percentage: 512 of 2048 bytes sets 25.
        progressBar.setProgress((int) ((float) progress / max * 100));
        Logger.log(" progress:" + progress + " url:" + url);
    }


    public boolean b(Throwable throwable, Uri path, String url, DownloadTask task) {

        // A throwable or a missing path returns false at once and leaves the status unchanged.
        if (throwable != null || path == null) {
            return false;
        }
        statusView.setText("Completed");
        progressBar.setProgress(100);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider throws if no provider is declared with this authority. The read-grant flag
        // lets the installer open the content URI.
        Uri uri = FileProvider.getUriForFile(activity, "com.pritania.provider", new File(path.getPath()));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);


        return false;
    }
}
