/*
 * Declares one method, inject, taking an OpenAccountActivity.
 */
package app.core;

import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity;

public interface OpenAccountInjector {
    abstract void inject(OpenAccountActivity openAccountActivity);
}
