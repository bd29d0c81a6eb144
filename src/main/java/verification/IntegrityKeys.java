/*
 * Returns the fixed preference name and fallback string that callers use to read the stored
 * purchase-code status, so every reader uses the same key and the same default.
 */
package verification;

/**
 * The names of the purchase-code check's stored status, as the screens that check it read them:
 * the preference that the home page's purchase-code check keeps its status under, and the value
 * it reads as while no status is stored (a screen that finds it closes the app's task).
 */
public final class IntegrityKeys {

    private IntegrityKeys() {
    }

    /** The name of the preference that holds the purchase-code check's status. */
    public static String getPreferenceKey() {
        return "purchase_code_status";
    }

    /** The status read while none is stored: the purchase code has not been accepted. */
    public static String getDefaultValue() {
        // A stored status equal to this text reads the same as no stored status at all.
        return "unverified";
    }
}
