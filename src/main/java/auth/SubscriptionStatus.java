package auth;

/**
 * Whether the signed-in account has a paid subscription, as the backend reports it.
 */
public class SubscriptionStatus {
}
