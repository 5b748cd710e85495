/*
 * Single-method listener that receives a CallbackResult through onResult.
 */
package app.core;

public interface CallbackListener {
    void onResult(CallbackResult result);
}
