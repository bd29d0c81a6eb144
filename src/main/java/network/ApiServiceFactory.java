/*
 * Keeps one shared OkHttp client builder and three Retrofit builders, all static. Only the first
 * Retrofit is used by createService, which adds the shared interceptor once and rebuilds that
 * Retrofit around the resulting client. The other two are built once from their own builders.
 */
package network;

import app.api.AuthInterceptor;
import app.network.ServiceGenerator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.AppSettings;

/**
 * Shared builders of the app's backend services: one client builder, to which the shared
 * interceptor is added once, and the Retrofit builders (with the Retrofits made of them) that the
 * service providers hand it to.
 */
public final class ApiServiceFactory {
    public static final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
    public static final Interceptor sharedInterceptor = AuthInterceptor.INSTANCE;
    /**
     * Each builder takes the base URL from AppSettings when this class is first used, so a later
     * change to that URL does not reach these builders.
     */
    public static final Retrofit.Builder retrofitBuilder = builder();
    public static final Retrofit.Builder secondaryBuilder = builder();
    public static final Retrofit.Builder tertiaryBuilder = builder();
    /**
     * Built before any client is set, so each one starts with Retrofit's default OkHttpClient,
     * which lacks the shared interceptor.
     */
    public static Retrofit retrofit = retrofitBuilder.build();
    public static Retrofit secondaryRetrofit = secondaryBuilder.build();
    public static Retrofit tertiaryRetrofit = tertiaryBuilder.build();

    private ApiServiceFactory() {
    }

    /**
     * A service of the backend; the first call adds the shared interceptor to the client.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // The check keeps repeated calls from adding the interceptor again; e.g. ten calls still
        // leave one copy in the builder.
        if (!httpBuilder.interceptors().contains(sharedInterceptor)) {
            httpBuilder.addInterceptor(sharedInterceptor);
        }
        // The cast holds because retrofit's call factory is always an OkHttpClient, either
        // Retrofit's default or the one set here. Only the first call finds the interceptor
        // missing and rebuilds retrofit; later calls reuse it.
        if (!((OkHttpClient) retrofit.callFactory()).interceptors().contains(sharedInterceptor)) {
            retrofitBuilder.client(httpBuilder.build());
            retrofit = retrofitBuilder.build();
        }
        // Each call returns a new service proxy over the same Retrofit.
        return retrofit.create(serviceClass);
    }

    private static Retrofit.Builder builder() {
        // Gson decodes the bodies, and RxJava 2 types can be used as the return types of service
        // methods.
        return new Retrofit.Builder()
                .baseUrl(AppSettings.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(ServiceGenerator.MAIN_THREAD);
    }
}
