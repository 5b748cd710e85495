/*
 * Callback with one method that receives a ResultEvent.
 */
package app.core;

public interface ResultListener {
    void onResult(ResultEvent result);
}
