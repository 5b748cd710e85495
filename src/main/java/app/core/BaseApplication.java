package app.core;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.allato.rci.rciinvestidor.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Application base that creates the app's DI component, AppComponents.ApplicationComponent, on first
 * use and injects the application in onCreate, in the manner of Hilt's generated Hilt_App. The Hilt
 * runtime (ActivityComponentManager, DefaultViewModelFactories) reaches the component through
 * {@link #componentManager()}.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponents.builder()
          .appModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * Injects the application once; later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseApplicationComponent) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
