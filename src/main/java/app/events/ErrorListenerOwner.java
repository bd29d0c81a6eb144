package app.events;

/**
 * The owner of a Player2.Listener that CallbackDispatcher (kind 0) stands for.
 */
public interface ErrorListenerOwner {
}
