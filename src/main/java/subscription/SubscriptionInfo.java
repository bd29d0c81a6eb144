package subscription;

/**
 * The signed-in account as the backend sends it (user, account and plan replies): its id,
 * email and premium flag.
 */
public class SubscriptionInfo {
    public Integer id;
    public String email;
    public int premium;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public int getPremium() {
        return premium;
    }

    /** The account's name, as registered or last edited. */
    public String name;
}
