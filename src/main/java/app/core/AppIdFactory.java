/*
 * Supplies an app id string on demand: get pulls a Context from the injected provider and hands it
 * to provideAppId, which reads the id through ConfigModule and passes it through a not-null check
 * carrying a @Provides error message.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class AppIdFactory implements Provider2 {
   public final Provider<Context> provider;

   public AppIdFactory(Provider<Context> provider) {
      this.provider = provider;
   }

   public static AppIdFactory create(Provider<Context> provider) {
      return new AppIdFactory(provider);
   }

   public static String provideAppId(Context context) {
      return (String) Preconditions4.checkNotNull(ConfigModule.getAppId(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideAppId((Context)this.provider.get());
   }
}
