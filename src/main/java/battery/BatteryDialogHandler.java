/*
 * A single-callback contract. counter, as an interface field, is a constant zero.
 */
package battery;

/**
 * The owner of the battery-optimisation dialog ("custom_battery_dialog"), told when the user turns
 * it down.
 */
public interface BatteryDialogHandler {
    int counter = 0;

    void onDialogNegative();
}
