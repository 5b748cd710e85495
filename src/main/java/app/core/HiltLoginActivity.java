package app.core;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.allato.rci.rciinvestidor.ui.login.LoginActivity;

/**
 * Activity base that injects LoginActivity once, when its context first becomes available.
 */
public abstract class HiltLoginActivity extends ErrorReportingActivity implements ObjectSupplier {
    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    public HiltLoginActivity() {
        registerContextListener();
    }

    /**
     * Double-checked lazy creation. The volatile read skips the lock once set, and the inner check
     * keeps two racing threads from building two holders.
     */
    public final ActivityComponentHolder getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentHolder createActivityComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object get() {
        return getActivityComponentManager().get();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * The flag is set before injecting, so later context callbacks never inject a second time,
     * even after a failure.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            LoginComponent loginComponent = (LoginComponent) get();
            LoginActivity activity = (LoginActivity) ContextUnwrapper.cast(this);
            loginComponent.injectLoginActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
