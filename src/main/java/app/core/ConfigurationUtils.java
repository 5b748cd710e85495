/*
 * Static helper that writes a color mode into a Configuration in place, changing the caller's
 * object.
 */
package app.core;

import android.content.res.Configuration;

public abstract class ConfigurationUtils {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
