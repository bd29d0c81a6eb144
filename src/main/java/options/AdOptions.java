package options;

/**
 * The options of the player's ad flow (ads.ServiceProvider kind 19, ads.PlayerAdHolder); no caller reads a member of it.
 */
public class AdOptions {
}
