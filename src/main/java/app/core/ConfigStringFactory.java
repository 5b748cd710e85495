/*
 * get and provideString both fetch the configuration string from ConfigModule on each call and
 * pass it through a not-null check; create hands out the one shared instance kept in
 * InstanceHolder.
 */
package app.core;

public final class ConfigStringFactory implements ValueProvider<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static ConfigStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    return (String) NullChecks.checkNotNull(ConfigModule.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public abstract static class InstanceHolder {
    public static final ConfigStringFactory INSTANCE = new ConfigStringFactory();

    public static ConfigStringFactory getInstance() {
      return INSTANCE;
    }
  }
}
