/*
 * Wraps a Context to ask whether a permission is granted.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app holds a permission.
 */
public class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean isGranted(String permission) {
        // checkCallingOrSelfPermission also grants when the process calling in over IPC holds the
        // permission, not only this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
