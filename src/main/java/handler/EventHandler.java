package handler;

/**
 * Handles events; MiscHelper keeps one with what it is paired with.
 */
public interface EventHandler {
}
