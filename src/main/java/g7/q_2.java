package g7;

/**
 * What a formatting step works out for a number.
 */
public class q_2 {
}
