/*
 * Declares one transform from a Payload to a Payload.
 */
package app.core;

public abstract interface UnaryTransformer {
    abstract Payload transform(Payload input);
}
