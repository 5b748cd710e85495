package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class TokenProvider3 implements Provider {
    public static String getToken() {
        // The view model name must not be null.
        return Preconditions.checkNotNull(AddAccountViewModelName.getViewModelName());
    }
}
