/*
 * Extends BaseBuilder with an index setter returning an IndexedBuilder, so calls can chain.
 */
package app.core;

public interface IndexedBuilder extends BaseBuilder {
    IndexedBuilder index(int index);
}
