package do_;

/**
 * The first part of a two-part cipher setup; MiscHelper keeps it as given.
 */
public interface b_2 {
}
