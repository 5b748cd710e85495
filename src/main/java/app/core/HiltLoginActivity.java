/*
 * Activity base wired into Hilt. The constructor registers a context-available listener; when it
 * fires, the activity is injected once as a LoginActivity through the component of a lazily
 * created ActivityComponentManager. The default ViewModel factory is wrapped by Hilt so ViewModels
 * can be injected.
 */
package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.allato.rci.rciinvestidor.ui.login.LoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoginActivity extends ErrorReportingActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile plus componentLock give double-checked creation, so one manager exists per
     * activity.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available during creation.
     */
    public HiltLoginActivity() {
        registerContextListener();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second callback does nothing; the casts
            // require this activity to be a LoginActivity and its component a LoginComponent.
            injected = true;
            LoginComponent loginComponent = (LoginComponent) generatedComponent();
            LoginActivity activity = (LoginActivity) UnsafeCasts.unsafeCast(this);
            loginComponent.injectLoginActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
