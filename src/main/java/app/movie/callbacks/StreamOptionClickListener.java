package app.movie.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * An outside player of the movie screen's player chooser: mode 0 opens the resolved link in MX
 * Player, mode 1 in Web Video Caster; a missing app opens its store page instead.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final Dialog dialog;
    public final int mode;

    public StreamOptionClickListener(Context context, String url, Dialog dialog, int mode) {
        this.context = context;
        this.url = url;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String packageName = mode == 0 ? "com.mxtech.videoplayer.ad" : "com.instantbits.cast.webvideo";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException exception) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
    }
}
