/*
 * Declares one method that takes a WelcomeActivity to inject.
 */
package app.core;

import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity;

public interface ActivityInjector {

    void inject(WelcomeActivity welcomeActivity);
}
