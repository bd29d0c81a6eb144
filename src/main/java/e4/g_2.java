package e4;

/**
 * What an event handler is paired with; MiscHelper keeps it as given.
 */
public interface g_2 {
}
