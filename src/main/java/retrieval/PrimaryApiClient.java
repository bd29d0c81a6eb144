/*
 * Builds one OkHttp client and one Retrofit when the class is first loaded and shares them through
 * static fields; Retrofit parses bodies with Gson and wraps calls as RxJava 2 types.
 */
package retrieval;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.AppSettings;

/**
 * The HTTP client and Retrofit of the app's main backend, at the base-URL setting (also the
 * secondary and backup backends': on this machine they are the same local backend).
 */
public class PrimaryApiClient {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * CLIENT is declared first, so it is already set when this runs; baseUrl is read only once, at
     * class load, and later changes to it are not seen.
     */
    public static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(AppSettings.baseUrl)
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    protected PrimaryApiClient() {
    }
}
