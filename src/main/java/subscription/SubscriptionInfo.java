/*
 * The account data the backend sends, deserialised by Gson. @SerializedName maps snake_case keys
 * such as expired_in onto the Java fields.
 */
package subscription;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the backend sends it (user, account and plan replies): its id,
 * email and premium flag.
 */
public class SubscriptionInfo {
    public Integer id;
    public String email;
    /**
     * Being a primitive, premium stays 0 when the key is missing, unlike id, which stays null.
     */
    public int premium;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This boxes the int, so it never returns null.
     */
    public Integer getPremium() {
        return premium;
    }

    /** The account's name, as registered or last edited. */
    public String name;

    /** The account's picture, as its path on the backend. */
    public String avatar;
    /** When the account's e-mail was verified; null until it is. */
    @SerializedName("email_verified_at")
    public String emailVerifiedAt;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    /** How the account's plan was paid: "paypal" or "stripe"; its cancel goes the same way. */
    @SerializedName("payment_type")
    public String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    /** The day a premium account's subscription ends (yyyy-MM-dd). */
    @SerializedName("expired_in")
    public String expiredIn;

    /**
     * The end day is returned as raw text, unparsed.
     */
    public String getExpiredIn() {
        return expiredIn;
    }
}
