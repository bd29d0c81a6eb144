package subscription;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the backend sends it (user, account and plan replies): its id, name,
 * email and premium flag.
 */
public class SubscriptionInfo {
    public Integer id;
    public String name;
    public String email;
    public int premium;
    @SerializedName("pack_name")
    public String packName;
    @SerializedName("expired_in")
    public String expiredIn;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public int getPremium() {
        return premium;
    }
}
