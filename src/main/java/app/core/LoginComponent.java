package app.core;

import com.allato.rci.rciinvestidor.ui.login.LoginActivity;

/**
 * Injector of LoginActivity, which HiltLoginActivity reaches through its activity component.
 */
public interface LoginComponent {
  void injectLoginActivity(LoginActivity loginActivity);
}
