/*
 * Base activity that wires dependency injection through Hilt's generated component. The
 * constructor registers a context-available listener, so inject runs once a context exists. inject
 * casts the generated component to SendEmailActivityInjector and injects this activity as a
 * SendEmailActivity, guarded by the injected flag so it happens once. The component manager is
 * created lazily with double-checked locking, and the default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;

public abstract class InjectableActivity
    extends ErrorReportingActivity
    implements GeneratedComponentManager<Object>{

    /**
     * volatile is needed for the double-checked locking in getComponentManager, so other threads
     * see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity(){
        this.registerContextListener();
    }

    @Override
    public final Object generatedComponent(){
        return getComponentManager().generatedComponent();
    }

    public final void registerContextListener(){
        this.addOnContextAvailableListener(new OnContextAvailableListener(){
            @Override
            public void onContextAvailable(@NonNull Context context){
                inject();
            }
        });
    }

    public void inject(){
        // The flag makes repeated context callbacks harmless; only the first call injects.
        if(!injected){
            injected = true;
            SendEmailActivityInjector injectableComponent
                = ((SendEmailActivityInjector)generatedComponent());

            injectableComponent.injectSendEmailActivity((SendEmailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager(){
        if(componentManager == null){
            synchronized(componentLock){
                if(componentManager == null){
                    componentManager
                        = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
