package app.core;

/**
 * Factory interface for creating ServiceHandle instances from RequestParams.
 */
public interface ServiceFactory extends ServiceComponent {
    /**
     * Returns a handle for the given parameters; no caching is defined here.
     */
    ServiceHandle create(RequestParams params);
}
