/*
 * Builds Retrofit service proxies against AppSettings.baseUrl, either plain or with an OkHttp
 * interceptor and authenticator that share the given PlayerSettings. Both paths go through
 * retrofit(), which sets 60-second connect and read timeouts, Gson body conversion, RxJava2 call
 * adapters and a main-thread callback executor. Each call builds a new client and a new Retrofit
 * instance, so a changed base URL applies to the next service created.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import config.PlayerSettings;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.AppSettings;

/**
 * Makes the Retrofit services of the app's backend at the base URL setting.
 */
public final class ServiceGenerator {
    /** Callbacks of enqueued calls run on the main thread, as Retrofit does on a device. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private ServiceGenerator() {
    }

    /**
     * A service without the login headers; the token refresh goes through it.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit(new OkHttpClient.Builder()).create(serviceClass);
    }

    /**
     * A service that sends the stored login with every call and refreshes it when the backend
     * rejects it.
     */
    public static <S> S createServiceWithAuth(Class<S> serviceClass, PlayerSettings session) {
        // The interceptor runs on every request, while OkHttp calls the authenticator only after a
        // 401 reply, so both work from the same session object.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(session))
                .authenticator(new TokenAuthenticator(session));
        return retrofit(client).create(serviceClass);
    }

    /**
     * It takes a builder rather than a client, so the shared timeouts are added here before
     * build().
     */
    private static Retrofit retrofit(OkHttpClient.Builder client) {
        return new Retrofit.Builder()
                .baseUrl(AppSettings.baseUrl)
                .client(client.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
