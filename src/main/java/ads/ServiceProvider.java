/*
 * One Provider class serves many bindings, chosen by an integer kind fixed at construction. get
 * switches on that kind and returns a Retrofit-built API, a new plain object, a decoded string, a
 * VPN check result or a factory over a provided map. API kinds are delegated to createApiService
 * and string kinds to getDecodedString. Kinds built from an AdConfig2 first null-check it, even
 * where it is not otherwise used. Some API kinds rebuild static Retrofit instances in
 * ApiServiceFactory, so results depend on which kinds have already run.
 */
package ads;

import android.util.Base64;

import retrofit2.Retrofit;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import adsupport.AdEventLogger;
import adsupport.AdViewBinder;
import app.api.AuthInterceptor;
import app.api.AuthorSalesApi;
import api.BackupApiClient;
import app.api.HeaderInterceptor;
import app.api.ParamsApiHolder;
import clients.HttpClients;
import di.ProviderMapFactory;
import app.network.ApiService;
import network.ApiServiceFactory;
import network.NetworkInterceptor;
import options.AdOptions;
import params.ParamsApi;
import playback.SalesApiClient;
import app.player.PlayerState;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import requests.AdQuery;
import requests.PrerollQuery;
import retrieval.PrimaryApiClient;
import retrieval.SecondaryApiClient;
import tracks.SpeedHandler;

public final class ServiceProvider implements Provider {
    /**
     * Either an AdConfig2 or, for kind 26, a Provider of a Map; get casts it according to
     * providerKind.
     */
    public final Object dependency;
    /**
     * Selects the branch taken by get and its helpers. The one-argument constructor always sets
     * 26, which lands in the default case of get.
     */
    public final int providerKind;

    /**
     * The caller must pass a kind that get handles with an AdConfig2. A kind above 25 would reach
     * the default case and fail its Provider cast.
     */
    public ServiceProvider(AdConfig2 adConfig, int i) {
        this.dependency = adConfig;
        this.providerKind = i;
    }

    public ServiceProvider(Provider mapProvider) {
        this.providerKind = 26;
        this.dependency = mapProvider;
    }

    /**
     * Maps kinds to strings: 9, 11, 22 and 24 go to the AdConfig2 key getters, while 10, 12, 23
     * and every other kind decode a literal here. For example, kind 25 fails each equality test
     * and passes the i != 24 test, so it decodes the same literal as kind 12 but loads
     * BackupApiClient first.
     */
    public String getDecodedString() {
        int i = this.providerKind;
        if (i == 9) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            return adConfig2.getPrimaryKey();
        } else if (i == 10) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            // The CLIENT read serves the same class-loading purpose as in the key getters of
            // AdConfig2.
            OkHttpClient client = PrimaryApiClient.CLIENT;
            return new String(Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0));
        } else if (i == 11) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            return adConfig2.getSecondaryKey();
        } else if (i == 12) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            OkHttpClient client = PrimaryApiClient.CLIENT;
            return new String(Base64.decode("Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8), 0));
        } else if (i == 22) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            return adConfig2.getFallbackKey();
        } else if (i == 23) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            OkHttpClient client = BackupApiClient.CLIENT;
            return new String(Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0));
        } else if (i != 24) {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            OkHttpClient client = BackupApiClient.CLIENT;
            return new String(Base64.decode("Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8), 0));
        } else {
            AdConfig2 adConfig2 = (AdConfig2) this.dependency;
            Objects.requireNonNull(adConfig2);
            return adConfig2.getTertiaryKey();
        }
    }

    /**
     * Builds the ApiService for kinds 3, 5, 8, 14 and 15, and through default for any other kind,
     * which get uses for 16. Kinds 3, 5 and 8 make a fresh client and Retrofit on each call, and
     * 14 delegates. Kind 15 and default lazily patch and reuse static Retrofit instances in
     * ApiServiceFactory.
     */
    public ApiService createApiService() {
        switch (this.providerKind) {
            case 3:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // newBuilder copies the shared backup client's settings and interceptors. The
                    // added auth interceptor and timeouts therefore apply only to this copy, and
                    // BackupApiClient.CLIENT is left unchanged.
                    OkHttpClient.Builder builder = BackupApiClient.CLIENT.newBuilder();
                    builder.addInterceptor(AuthInterceptor.INSTANCE);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    // Connect and read are 60 s here. The 60 s write timeout is handed to
                    // HttpClients.withWriteTimeout together with the builder, and its return value
                    // is the client used.
                    OkHttpClient client = HttpClients.withWriteTimeout(builder, 60L, unit, builder);
                    Retrofit retrofit = BackupApiClient.RETROFIT;
                    Objects.requireNonNull(retrofit);
                    // Retrofit.newBuilder keeps the base URL and converters of the shared
                    // instance; only the client is swapped.
                    Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
                    retrofitBuilder.client(client);
                    ApiService service = retrofitBuilder.build().create(ApiService.class);
                    // Retrofit.create returns a proxy for an interface, so this check only
                    // enforces the non-null contract of a provides method.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 5:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // Same recipe as kind 3, but starting from the secondary client and Retrofit
                    // and adding the second header interceptor.
                    OkHttpClient.Builder builder = SecondaryApiClient.CLIENT.newBuilder();
                    builder.addInterceptor(HeaderInterceptor.SECOND);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    OkHttpClient client = HttpClients.withWriteTimeout(builder, 60L, unit, builder);
                    Retrofit retrofit = SecondaryApiClient.RETROFIT;
                    Objects.requireNonNull(retrofit);
                    Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
                    retrofitBuilder.client(client);
                    ApiService service = retrofitBuilder.build().create(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 8:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // Same recipe again on the primary client and Retrofit, with the application
                    // interceptor from NetworkInterceptor.
                    OkHttpClient.Builder builder = PrimaryApiClient.CLIENT.newBuilder();
                    builder.addInterceptor(NetworkInterceptor.APPLICATION);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    OkHttpClient client = HttpClients.withWriteTimeout(builder, 60L, unit, builder);
                    Retrofit retrofit = PrimaryApiClient.RETROFIT;
                    Objects.requireNonNull(retrofit);
                    Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
                    retrofitBuilder.client(client);
                    ApiService service = retrofitBuilder.build().create(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 14:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // Kind 14 leaves client setup to ApiServiceFactory.createService and only
                    // checks for a null result.
                    ApiService service = ApiServiceFactory.createService(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 15:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // httpBuilder is a static builder shared with the default branch. Interceptors
                    // added here also end up in the tertiary client if it is built later, and the
                    // other way round.
                    OkHttpClient.Builder httpBuilder = ApiServiceFactory.httpBuilder;
                    List<Interceptor> interceptors = httpBuilder.interceptors();
                    Interceptor sharedInterceptor = ApiServiceFactory.sharedInterceptor;
                    // the shared interceptor is attached and the client rebuilt only once
                    if (!interceptors.contains(sharedInterceptor)) {
                        httpBuilder.addInterceptor(sharedInterceptor);
                    }
                    // callFactory must be an OkHttpClient for this cast, and the test looks at the
                    // live secondary client, not the builder. On a first call the builder lacks
                    // the interceptor, gets it, and secondaryRetrofit is rebuilt. On the next call
                    // both tests find it and the existing instance is reused.
                    if (!((OkHttpClient) ApiServiceFactory.secondaryRetrofit.callFactory()).interceptors().contains(sharedInterceptor)) {
                        Retrofit.Builder secondaryBuilder = ApiServiceFactory.secondaryBuilder;
                        // The client is built from the whole shared builder, so it carries
                        // everything added so far, including the network interceptor if the
                        // default branch ran first.
                        OkHttpClient client = httpBuilder.build();
                        Objects.requireNonNull(secondaryBuilder);
                        secondaryBuilder.client(client);
                        ApiServiceFactory.secondaryRetrofit = secondaryBuilder.build();
                    }
                    // The service is taken from secondaryRetrofit, assigned in the block above.
                    ApiService service = ApiServiceFactory.secondaryRetrofit.create(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            default:
                {
                    Objects.requireNonNull((AdConfig2) this.dependency);
                    // This uses the same shared builder as kind 15. The shared interceptor is
                    // added only when missing, so a kind 15 call before or after this one never
                    // adds it twice.
                    OkHttpClient.Builder httpBuilder = ApiServiceFactory.httpBuilder;
                    List<Interceptor> interceptors = httpBuilder.interceptors();
                    Interceptor sharedInterceptor = ApiServiceFactory.sharedInterceptor;
                    // The network interceptor check makes this setup run once, so the network
                    // interceptor is never added twice.
                    if (!httpBuilder.networkInterceptors().contains(NetworkInterceptor.NETWORK)) {
                        if (!interceptors.contains(sharedInterceptor)) {
                            httpBuilder.addInterceptor(sharedInterceptor);
                        }
                        NetworkInterceptor networkInterceptor = NetworkInterceptor.NETWORK;
                        // networkInterceptors() returns the builder's live list. Adding to it
                        // changes the builder and makes the guard above false from then on.
                        httpBuilder.networkInterceptors().add(networkInterceptor);
                        Retrofit.Builder tertiaryBuilder = ApiServiceFactory.tertiaryBuilder;
                        OkHttpClient client = httpBuilder.build();
                        Objects.requireNonNull(tertiaryBuilder);
                        tertiaryBuilder.client(client);
                        ApiServiceFactory.tertiaryRetrofit = tertiaryBuilder.build();
                    }
                    // Each call creates a new service proxy, even when tertiaryRetrofit is reused.
                    ApiService service = ApiServiceFactory.tertiaryRetrofit.create(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }

    @Override
    public Object get() {
        // Each call builds its result anew. Apart from the static Retrofit instances touched by
        // createApiService, nothing is cached between calls.
        switch (this.providerKind) {
            case 0:
                AdConfig2 adConfig2 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig2);
                // a tun, ppp or pptp interface name is taken as an active VPN
                try {
                    String name = "";
                    for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (networkInterface.isUp()) {
                            name = networkInterface.getName();
                        }
                        // contains matches anywhere in the name, so tun0 or ppp1 counts, and the
                        // first hit returns at once.
                        if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                            return Boolean.TRUE;
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return Boolean.FALSE;
            case 1:
                AdConfig2 adConfig22 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig22);
                // The sales client is a copy given the third header interceptor and 60 s timeouts
                // set directly. It then replaces the client in a copy of the sales Retrofit.
                OkHttpClient.Builder salesBuilder = SalesApiClient.CLIENT.newBuilder();
                salesBuilder.addInterceptor(HeaderInterceptor.THIRD);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                salesBuilder.connectTimeout(60L, timeUnit);
                salesBuilder.readTimeout(60L, timeUnit);
                salesBuilder.writeTimeout(60L, timeUnit);
                OkHttpClient salesClient = salesBuilder.build();
                Retrofit salesRetrofit = SalesApiClient.RETROFIT;
                Objects.requireNonNull(salesRetrofit);
                Retrofit.Builder salesRetrofitBuilder = salesRetrofit.newBuilder();
                salesRetrofitBuilder.client(salesClient);
                AuthorSalesApi authorSalesApi = (AuthorSalesApi) salesRetrofitBuilder.build().create(AuthorSalesApi.class);
                Objects.requireNonNull(authorSalesApi, "Cannot return null from a non-@Nullable @Provides method");
                return authorSalesApi;
            case 2:
                AdConfig2 adConfig23 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig23);
                // Returns a new listener on each call, sharing this provider's AdConfig2.
                return new PrerollAdListener(adConfig23);
            case 3:
                return createApiService();
            case 4:
                // Kinds 4, 6, 7, 13, 17, 18 and 19 each return a new instance; the AdConfig2 is
                // only null-checked and not passed on.
                AdConfig2 adConfig24 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig24);
                return new AdQuery();
            case 5:
                return createApiService();
            case 6:
                AdConfig2 adConfig25 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig25);
                return new AdViewBinder();
            case 7:
                AdConfig2 adConfig26 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig26);
                return new AdEventLogger();
            case 8:
                return createApiService();
            // Kinds 9 to 12 and 22 to 25 share getDecodedString, which branches on the kind again.
            case 9:
            case 10:
            case 11:
            case 12:
                return getDecodedString();
            case 13:
                AdConfig2 adConfig27 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig27);
                return new PrerollQuery();
            // Kind 16 has no case of its own in createApiService and falls to its default, which
            // builds from the tertiary Retrofit.
            case 14:
            case 15:
            case 16:
                return createApiService();
            case 17:
                AdConfig2 adConfig28 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig28);
                return new SpeedHandler();
            case 18:
                AdConfig2 adConfig29 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig29);
                return new PlayerState();
            case 19:
                AdConfig2 adConfig210 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig210);
                return new AdOptions();
            case 20:
                AdConfig2 adConfig211 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig211);
                // Unlike the other API kinds, no timeouts are set. The params client keeps those
                // of ParamsApiHolder.CLIENT and adds only the first header interceptor.
                OkHttpClient.Builder paramsBuilder = ParamsApiHolder.CLIENT.newBuilder();
                paramsBuilder.addInterceptor(HeaderInterceptor.FIRST);
                OkHttpClient paramsClient = paramsBuilder.build();
                Retrofit paramsRetrofit = ParamsApiHolder.PARAMS_RETROFIT;
                Objects.requireNonNull(paramsRetrofit);
                Retrofit.Builder paramsRetrofitBuilder = paramsRetrofit.newBuilder();
                paramsRetrofitBuilder.client(paramsClient);
                ParamsApi paramsApi = (ParamsApi) paramsRetrofitBuilder.build().create(ParamsApi.class);
                Objects.requireNonNull(paramsApi, "Cannot return null from a non-@Nullable @Provides method");
                return paramsApi;
            case 21:
                AdConfig2 adConfig212 = (AdConfig2) this.dependency;
                Objects.requireNonNull(adConfig212);
                // As with kind 2, the AdConfig2 is passed into the new object.
                return new NoOpVastListener(adConfig212);
            case 22:
            case 23:
            case 24:
            case 25:
                return getDecodedString();
            default:
                // Reached with kind 26 from the one-argument constructor. On every call the
                // wrapped provider is asked for its map, and a new ProviderMapFactory wraps it.
                Map map = (Map) ((Provider) this.dependency).get();
                return new ProviderMapFactory(map);
        }
    }
}
