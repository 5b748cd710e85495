/*
 * Script-callable function named require that returns an API object by name. It resolves its one
 * argument to a string and returns a cached entry if there is one. Otherwise it calls the
 * registry's factory for that name, and unknown names yield the undefined value. Only results that
 * are themselves functions go into the cache, so any other value is built again on each call.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends ExecutableFunction {

    public final Map loadedApis = new HashMap<>();
    public final ApiRegistry apiRegistry;


    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.apiRegistry = apiRegistry;
    }

    @Override
    public final TagValue evaluate(EvaluationContext context, List args) {
        ArgumentValidator.checkArgsCount("require", 1, args);
        String api = context.resolve((TagValue)args.get(0)).asString();
        if (loadedApis.containsKey(api)) {
            return (TagValue)loadedApis.get(api);
        } else {
            TagValue createdApi;
            if (apiRegistry.apiFactories.containsKey(api)) {
                Callable factory = (Callable)apiRegistry.apiFactories.get(api);
                try {
                    createdApi = (TagValue)factory.call();
                } catch (Exception error) {
                    String valueOf = String.valueOf(api);
                    throw new IllegalStateException(valueOf.length() != 0 ? "Failed to create API implementation: ".concat(valueOf) : new String("Failed to create API implementation: "));
                }
            } else {
                createdApi = TagValue.UNDEFINED;
            }

            // Only function values are cached for later calls
            if (createdApi instanceof ExecutableFunction) {
                loadedApis.put(api, (ExecutableFunction)createdApi);
            }

            return createdApi;
        }
    }
}
