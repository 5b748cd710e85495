/*
 * Wraps a resource path and header map into a new ConfigRequest.
 */
package app.core;

import java.util.Map;

public class ConfigFactory {
    public ConfigRequest createRequest(String resourcePath, Map headers) {
        return new ConfigRequest(resourcePath, headers);
    }
}
