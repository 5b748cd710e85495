/*
 * Transcoder that returns the given resource itself and ignores requestParams; getInstance hands
 * out one shared instance.
 */
package app.core;

public class IdentityTransformer implements TransformInterceptor {
    public static final IdentityTransformer instance = new IdentityTransformer();

    public static TransformInterceptor getInstance() {
        return instance;
    }

    @Override
    public LoadedResource transcode(LoadedResource resource, RequestParams requestParams) {
        return resource;
    }
}
