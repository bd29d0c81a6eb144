package params;

/**
 * The params API, made through app.api.ParamsApiHolder's Retrofit.
 */
public interface ParamsApi {
}
