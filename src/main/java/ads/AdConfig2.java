/*
 * Holds an optional token and gives access to the app's private preferences file and to four fixed
 * key strings. Each key is decoded from a Base64 literal after reading a client holder's static
 * CLIENT field.
 */
package ads;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import api.BackupApiClient;
import okhttp3.OkHttpClient;
import retrieval.PrimaryApiClient;

public class AdConfig2 {
    public String token;

    /**
     * Mode 0 is MODE_PRIVATE. Both preference methods open the same named file, so edits made
     * through editPreferences are read back here.
     */
    public SharedPreferences getPreferences(Application application) {
        return application.getSharedPreferences("Preferences", 0);
    }

    /**
     * Each call returns a fresh Editor, and nothing is saved until the caller applies or commits
     * it.
     */
    public SharedPreferences.Editor editPreferences(Application application) {
        return application.getSharedPreferences("Preferences", 0).edit();
    }

    public String getPrimaryKey() {
        // reading the client loads its holder class
        OkHttpClient client = PrimaryApiClient.CLIENT;
        return new String(Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), 0));
    }

    public String getSecondaryKey() {
        OkHttpClient client = PrimaryApiClient.CLIENT;
        return new String(Base64.decode("TEVHSVQ=".getBytes(StandardCharsets.UTF_8), 0));
    }

    public String getTertiaryKey() {
        OkHttpClient client = PrimaryApiClient.CLIENT;
        return new String(Base64.decode("TEVHSVQ=".getBytes(StandardCharsets.UTF_8), 0));
    }

    public String getFallbackKey() {
        OkHttpClient client = BackupApiClient.CLIENT;
        return new String(Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), 0));
    }

    public AdConfig2() {
        this.token = null;
    }
}
