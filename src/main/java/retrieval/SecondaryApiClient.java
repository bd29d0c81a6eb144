package retrieval;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.AppSettings;

/**
 * The HTTP client and Retrofit of the secondary backend; on this machine it is the same local
 * backend, at the base-URL setting.
 */
public final class SecondaryApiClient {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(AppSettings.baseUrl)
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private SecondaryApiClient() {
    }
}
