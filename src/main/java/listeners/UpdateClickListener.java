package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.download.library.c_2;
import com.download.library.e_2;
import com.download.library.f_2;
import com.pritania.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import app.ui.click.ApkDownloadListener;
import downloader.DownloadRuntime;
import downloader.Downloader;
import downloader.TaskRegistry;
import downloader.TaskRunnable;
import model.UpdateInfo;

/**
 * The update dialog's download button (the update branch, kind 0, of
 * app.ui.click.ActionClickListener, whose other branch needs the circle's AdClickListener): with
 * the settings' download mode 1 it downloads the new version into the downloads folder through
 * the download library, shown by ApkDownloadListener, which then opens the file's installer; else
 * it opens the download link outside the app.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final UpdateInfo item;
    public final TextView label;
    public final LinearLayout secondary;
    public final LinearLayout auxView;
    public final LinearLayout container;
    public final ProgressBar bar;

    public UpdateClickListener(BaseActivity host, UpdateInfo item, TextView label, LinearLayout secondary, LinearLayout auxView, LinearLayout container, ProgressBar bar) {
        this.host = host;
        this.item = item;
        this.label = label;
        this.secondary = secondary;
        this.auxView = auxView;
        this.container = container;
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (host.dataManager.getSettings().getDownloadMode() != 1) {
            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getDownloadUrl())));
            return;
        }
        String fileName = host.dataManager.getSettings().getApkPrefix() + item.getName().replaceAll("\\s+", "") + ".apk";
        Downloader.getInstance(host);
        e_2 request;
        synchronized (DownloadRuntime.INSTANCE) {
            if (DownloadRuntime.INSTANCE.defaultTask == null) {
                DownloadRuntime.INSTANCE.createDefaultTask();
            }
            request = DownloadRuntime.INSTANCE.defaultTask.clone();
        }
        request.x = Downloader.appContext;
        File file = new File(host.preferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), fileName);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            request.y = file;
            request.k(false);
            request.G = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        request.H = true;
        request.b = false;
        request.g = item.getDownloadUrl();
        ApkDownloadListener listener = new ApkDownloadListener(host, label, secondary, auxView, container, bar);
        request.z = listener;
        request.A = listener;
        request.K = listener;
        c_2 engine = c_2.c_3.a;
        synchronized (engine.d) {
            if (TaskRegistry.Holder.INSTANCE.tasks.get(request.g) != null) {
                Log.e(c_2.e, "task exists:" + request.g);
                return;
            }
            f_2 status = new f_2();
            status.b = request;
            status.d = request.w;
            status.i = request.n;
            status.j = request.o;
            status.m = request.q;
            status.k = true;
            TaskRegistry.Holder.INSTANCE.tasks.put(request.g, status);
            engine.a.execute(new TaskRunnable(engine, engine.new a_2(request, status)));
        }
    }
}
