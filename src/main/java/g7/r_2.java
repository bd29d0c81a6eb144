/*
 * A single-method interface, with q_2 carrying what c works out.
 */
package g7;

/**
 * A formatting step: works out what is needed to format the quantity, and may change it.
 */
public interface r_2 {
    q_2 c(j_2 quantity);
}
