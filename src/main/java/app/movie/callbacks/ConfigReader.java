/*
 * Returns the id of the config holder's user as an int.
 */
package app.movie.callbacks;

import managers.ConfigHolder;

public final class ConfigReader {
  public static int getIntervalSetting(ConfigHolder configHolder) {
    return configHolder.getUser()
        .getId();
  }
}
