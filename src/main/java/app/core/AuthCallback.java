package app.core;

/**
 * Receives the outcome of a fingerprint authentication request: the crypto object that was
 * prepared for it (null when the cipher could not be prepared) and a flag the handler adds.
 */
public interface AuthCallback<T, U> {
    void accept(T t, U u);
}
