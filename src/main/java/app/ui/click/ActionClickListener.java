/*
 * Handles a click in one of two ways fixed at construction: for an update entry it either queues
 * an APK download into a chosen folder or opens the entry's link in another app, and for the home
 * screen it asks the server to resend a confirmation mail and shows a dialog. Each constructor
 * stores its arguments in the same untyped fields and sets kind, and onClick casts those fields
 * back according to kind. The download path clones a shared default task, points it at a target
 * file, attaches a listener built from the entry's views, then hands it to the download engine
 * unless a task for the same URL is already registered.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.ads.click.AdClickListener;
import app.home.HomeFragment;
import app.home.MailConfirmationObserver;

import com.criteo.publisher.m0_2;
import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import repository.StreamSettingsData;
import z8.AddPlanCallback;

import downloader.DownloadRequest;
import downloader.DownloadRuntime;
import downloader.Downloader;
import downloader.TaskRegistry;
import downloader.TaskRunnable;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import model.UpdateInfo;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 for the update-entry constructor and 1 for the home-fragment one; onClick switches on it,
     * and any other value makes a click do nothing.
     */
    public final int kind;

    /**
     * These fields hold different types depending on kind, and onClick casts them back, so each
     * must be read only in the branch matching the constructor that set it.
     */
    public final Object host;
    public final Object primary;
    public final TextView label;
    public final Object secondary;
    public final Object auxView;
    public final Object container;
    public final Object bar;

    /**
     * Sets kind 0: the activity supplies settings and preferences, the entry supplies the name and
     * download URL, and the remaining views go to the download listener.
     */
    public ActionClickListener(BaseActivity host, UpdateInfo item, TextView label, LinearLayout secondary, LinearLayout auxView, LinearLayout container, ProgressBar bar) {
        this.kind = 0;

        this.host = host;
        this.primary = item;
        this.label = label;
        this.secondary = secondary;
        this.auxView = auxView;
        this.container = container;
        this.bar = bar;
    }

    /**
     * Sets kind 1: primary and secondary hold the mail no and yes buttons, auxView the close
     * button, container the dialog and bar its window layout parameters.
     */
    public ActionClickListener(HomeFragment host, Button primary, Button secondary, ImageButton auxView, Dialog container, TextView label, WindowManager.LayoutParams bar) {
        this.kind = 1;

        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.auxView = auxView;
        this.container = container;
        this.label = label;
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseActivity host = (BaseActivity) this.host;
                UpdateInfo item = (UpdateInfo) this.primary;
                TextView label = this.label;
                LinearLayout secondary = (LinearLayout) this.secondary;
                LinearLayout auxView = (LinearLayout) this.auxView;
                LinearLayout container = (LinearLayout) this.container;
                ProgressBar bar = (ProgressBar) this.bar;

                // Download mode 1 downloads the APK inside the app; any other mode hands the URL
                // to an external viewer instead.
                if (host.dataManager.getSettings().getDownloadMode() == 1) {
                    // All whitespace is stripped from the name, so prefix pre_ and name My App
                    // give pre_MyApp.apk.
                    String fileName = host.dataManager.getSettings().getApkPrefix() + item.getName().replaceAll("\\s+", "") + ".apk";

                    Downloader.getInstance(host);
                    Context app = Downloader.appContext;

                    DownloadRequest config = new DownloadRequest<>();
                    DownloadRuntime runtime = DownloadRuntime.INSTANCE;
                    com.download.library.e_2 defaultTask;
                    // The shared default task is created lazily once and copied under the runtime
                    // lock, so this request's settings are made on a clone and not on the default
                    // that later requests start from.
                    synchronized (runtime) {
                        if (runtime.defaultTask == null) {
                            runtime.createDefaultTask();
                        }
                        defaultTask = runtime.defaultTask.clone();
                    }
                    config.task = defaultTask;
                    defaultTask.x = app.getApplicationContext();

                    // The folder comes from the cache preference and falls back to the public
                    // Downloads directory when that preference is unset.
                    File file = new File(host.preferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), fileName);

                    // the target file settings are skipped when the file cannot be created
                    boolean fileReady = true;
                    // An existing file is reused as it is; only a missing one is created, along
                    // with its parent folders.
                    if (!file.exists()) {
                        try {
                            File dir = file.getParentFile();
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            fileReady = false;
                        }
                    }

                    // If creating the file failed, the target file and the settings tied to it are
                    // not applied, but the download is still queued below.
                    if (fileReady) {
                        (config.task).y = file;
                        (config.task).B = "";

                        String path = file.getAbsolutePath();

                        File sdcard = new File((config.task).x.getCacheDir(), "download");
                        if (!sdcard.exists()) {
                            sdcard.mkdirs();
                        }

                        // The flags set here depend on whether the target lies inside the app's
                        // cache download folder, which is created first so the prefix comparison
                        // has an absolute path to test against.
                        if (path.startsWith(sdcard.getAbsolutePath())) {
                            (config.task).G = false;
                        } else if (!TextUtils.isEmpty((config.task).B)) {
                            (config.task).k(true);
                            (config.task).G = true;
                        } else {
                            (config.task).k(false);
                            (config.task).G = true;
                        }
                    }

                    (config.task).H = true;
                    (config.task).b = false;
                    (config.task).A = m0_2.f;
                    (config.task).g = item.getDownloadUrl();

                    // One listener built from the entry's label, layouts and progress bar is
                    // attached to all three listener slots of the request.
                    ApkDownloadListener listener = new ApkDownloadListener(host, label, secondary, auxView, container, bar);
                    com.download.library.e_2 request = (config.task);
                    request.z = listener;
                    request.A = listener;
                    request.K = listener;

                    Downloader.getInstance(request.x);
                    // These checks throw from onClick itself, so a missing context or an empty URL
                    // surfaces as an exception raised by the click handler.
                    Objects.requireNonNull(request.x, "context can't be null .");
                    if (TextUtils.isEmpty(request.g)) {
                        throw new NullPointerException("url can't be empty .");
                    }

                    String tag = com.download.library.c_2.e;
                    com.download.library.c_2 engine = com.download.library.c_2.c_3.a;
                    if (!TextUtils.isEmpty(request.g)) {
                        // Lookup and registration happen under the engine lock, so two quick
                        // clicks on the same URL cannot both start a task; the second only logs
                        // task exists.
                        synchronized (engine.d) {
                            TaskRegistry registry = TaskRegistry.Holder.INSTANCE;
                            String url = request.g;
                            if (!TextUtils.isEmpty(url) && registry.tasks.get(url) != null) {
                                Log.e(tag, "task exists:" + request.g);
                            } else {
                                // The status copies several request settings and is stored in the
                                // registry under the URL before the task runs, which is what the
                                // duplicate check above finds.
                                com.download.library.f_2 status = new com.download.library.f_2();
                                status.b = request;
                                status.d = request.w;
                                status.i = request.n;
                                status.j = request.o;
                                status.m = request.q;
                                status.k = request.b || request.A != null;
                                String key = request.g;
                                if (key != null) {
                                    registry.tasks.put(key, status);
                                }
                                com.download.library.c_2.a_2 task = engine.new a_2(request, status);
                                // Execution runs on the engine's executor, so onClick returns
                                // without waiting for the download.
                                engine.a.execute(new TaskRunnable(engine, task));
                            }
                        }
                    }
                } else {
                    // A null or empty URL falls back to a fixed support link, so a VIEW intent is
                    // always started in this branch.
                    if(item.getDownloadUrl() != null && !item.getDownloadUrl().isEmpty()) {
                        host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getDownloadUrl())));
                    } else {
                        host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/examplehelpdesk")));
                    }
                }
            } break;
            case 1: {
                HomeFragment host = (HomeFragment) this.host;
                Button mailNoButton = (Button) this.primary;
                Button mailYesButton = (Button) this.secondary;
                ImageButton closeButton = (ImageButton) this.auxView;
                Dialog successDialog = (Dialog) this.container;
                TextView adsLabel = this.label;
                WindowManager.LayoutParams wmlp = (WindowManager.LayoutParams) this.bar;

                // Each click makes a new LiveData that the callback fills with the resend result;
                // observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                StreamSettingsData repository = host.authRepository;
                MutableLiveData liveData = new MutableLiveData<>();
                repository.api.resendEmail().enqueue(new AddPlanCallback(repository, liveData));
                liveData.observe(host.getViewLifecycleOwner(), new MailConfirmationObserver(host, mailNoButton, mailYesButton, closeButton));

                // The dialog's close button gets a listener built from the ads label, the no
                // button and the close button.
                successDialog.findViewById(R.id.bt_close).setOnClickListener(new AdClickListener(adsLabel, mailNoButton, closeButton));

                // The layout parameters are applied to the dialog's window only after it has been
                // shown.
                successDialog.show();
                successDialog.getWindow().setAttributes(wmlp);
            } break;
        }
    }
}
