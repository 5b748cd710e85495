/*
 * Captures a Context and two ConfigStore instances once, then builds a Config for each class name
 * by forwarding all four values to Config.create.
 */
package app.core;

import android.content.Context;

public class ConfigFactory2 {

  public final ConfigStore primaryStore;

  public final ConfigStore secondaryStore;

  public final Context context;

  public ConfigFactory2(Context context, ConfigStore primaryStore, ConfigStore secondaryStore) {
    this.context = context;
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
  }

  public Config create(String className) {
    return Config.create(context, primaryStore, secondaryStore, className);
  }
}
