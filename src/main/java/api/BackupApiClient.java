/*
 * Adds nothing to PrimaryApiClient; the private constructor stops instances from being made
 * outside the class.
 */
package api;

import retrieval.PrimaryApiClient;

/**
 * The HTTP client and Retrofit of the backup backend; on this machine it is the same local
 * backend, at the base-URL setting: PrimaryApiClient's.
 */
public final class BackupApiClient extends PrimaryApiClient {

    private BackupApiClient() {
    }
}
