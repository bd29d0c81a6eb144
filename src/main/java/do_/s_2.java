package do_;

/**
 * The second part of a two-part cipher setup; MiscHelper keeps it as given.
 */
public interface s_2 {
}
