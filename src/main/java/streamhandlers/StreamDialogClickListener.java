/*
 * Opens a stream URL in a specific external player app chosen by kind. When that app is missing,
 * it tries to open the app's store page instead.
 */
package streamhandlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * An outside player of the live-stream screen's player chooser: kind 0 opens the stream in VLC,
 * kinds 1 and 3 in MX Player, kinds 2 and 4 in Web Video Caster (0 to 2 for the stream's one link,
 * 3 and 4 for a link of its server list); a missing app opens its store page instead.
 */
public final class StreamDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final Dialog dialog;
    public final int kind;

    public StreamDialogClickListener(Context context, String url, Dialog dialog, int kind) {
        this.context = context;
        this.url = url;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 selects the first package, and kinds 1 and 3 select the second. Every other
        // kind, including 2, 4 and unknown values, falls to the third.
        String packageName = kind == 0 ? "org.videolan.vlc"
                : kind == 1 || kind == 3 ? "com.mxtech.videoplayer.ad" : "com.instantbits.cast.webvideo";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // Setting the package restricts the intent to that one app. A missing app therefore throws
        // ActivityNotFoundException instead of showing a chooser.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
            // The dialog hides only after a successful launch. When the fallback path is taken, it
            // stays open.
            dialog.hide();
        } catch (ActivityNotFoundException exception) {
            try {
                // The fallback is a market uri for the same package. When no store app can handle
                // it either, the second exception is swallowed and nothing happens.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
