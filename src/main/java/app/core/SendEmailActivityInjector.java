package app.core;

import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;

/**
 * Entry point of the activity component that injects SendEmailActivity's members (what Hilt
 * generates as the activity's injector); InjectableActivity casts the component to it.
 */
public interface SendEmailActivityInjector {

    void injectSendEmailActivity(SendEmailActivity activity);
}
