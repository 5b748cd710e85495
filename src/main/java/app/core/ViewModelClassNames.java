/*
 * Supplies a fixed, fully qualified view model class name.
 */
package app.core;

public abstract class ViewModelClassNames {

    public static String getClassName() {
        return "com.allato.rci.rciinvestidor.ui.first_access.FirstAccessViewModel";
    }
}
