package g7;

/**
 * A decimal number on its way to being formatted.
 */
public interface j_2 {
}
