/*
 * Returns the name from ViewModelClassNames, throwing NullPointerException if that name is null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ClassNameProvider implements Provider {

    public static String getClassName() {
        return Preconditions.checkNotNull(ViewModelClassNames.getClassName());
    }
}
