package app.core;

import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;

/**
 * Injector of SendEmailActivity, which InjectableActivity reaches through its activity component.
 */
public interface SendEmailActivityInjector {
  void injectSendEmailActivity(SendEmailActivity sendEmailActivity);
}
