/*
 * Builds the OkHttp client and the Retrofit of the sales API once per process, with Gson for
 * bodies and RxJava 2 types for calls.
 */
package playback;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.AppSettings;

/**
 * The HTTP client and Retrofit of the marketplace's sales API, under /sales/ of the base-URL
 * setting's host (on this machine the backend stand-in, which refuses every purchase code).
 */
public final class SalesApiClient {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(HttpUrl.get(AppSettings.baseUrl).resolve("/sales/"))
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private SalesApiClient() {
    }
}
