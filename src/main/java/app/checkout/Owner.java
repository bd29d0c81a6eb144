package app.checkout;

/**
 * The owner of an app configuration; AppConfig keeps it as given.
 */
public class Owner {
}
