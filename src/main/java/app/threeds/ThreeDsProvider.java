/*
 * Names two provider constants, EMVCO and CARDINAL, as a plain enum.
 */
package app.threeds;

public enum ThreeDsProvider {
    EMVCO,
    CARDINAL
}
