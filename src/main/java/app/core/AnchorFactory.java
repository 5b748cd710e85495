/*
 * Factory contract that creates an Anchor from an x and y float pair.
 */
package app.core;

public interface AnchorFactory {
   Anchor createAnchor(float x, float y);
}
