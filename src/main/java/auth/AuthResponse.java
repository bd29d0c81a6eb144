/*
 * Gson fills the two fields from the snake_case keys named in SerializedName; a key missing from
 * the reply leaves its field null.
 */
package auth;

import com.google.gson.annotations.SerializedName;

/**
 * The token pair the backend returns on login, register and refresh.
 */
public class AuthResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
