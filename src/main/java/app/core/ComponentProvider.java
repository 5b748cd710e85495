package app.core;

import javax.inject.Provider;

public abstract class ComponentProvider implements Provider {
  /**
   * Builds the Cache through CacheModule.Factory.create and passes it through checkProvided.
   */
  public static Cache resolve() {
    return (Cache) ProvisionChecks.checkProvided(((CacheModule.Factory) null).create());
  }
}
