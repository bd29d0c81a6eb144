package adapters;

/**
 * A holder that CallbackDispatcher (kind 22) is made for; the dispatcher calls nothing on it.
 */
public class Holder {
}
