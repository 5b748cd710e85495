package app.core;

import com.allato.rci.rciinvestidor.ui.login.LoginActivity;

/**
 * Injector entry point of LoginActivity: the activity component implements it, and
 * HiltLoginActivity calls it once the activity has a context.
 */
public interface LoginComponent {
    void injectLoginActivity(LoginActivity loginActivity);
}
