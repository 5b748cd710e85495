package app.core;

/**
 * Callback that receives a {@link ScreenState}.
 */
public interface ResultCallback2{
    /**
     * Receives the screen state that results from an operation.
     */
    void onResult(ScreenState result);
}
