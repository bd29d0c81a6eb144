/*
 * Adds nothing to PrimaryApiClient: its CLIENT and RETROFIT are the inherited static objects, and
 * the private constructor allows no instance.
 */
package retrieval;

/**
 * The HTTP client and Retrofit of the secondary backend; on this machine it is the same local
 * backend, at the base-URL setting: PrimaryApiClient's.
 */
public final class SecondaryApiClient extends PrimaryApiClient {

    private SecondaryApiClient() {
    }
}
