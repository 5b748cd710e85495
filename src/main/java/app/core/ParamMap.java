/*
 * Abstract raw HashMap subtype with no members of its own.
 */
package app.core;

import java.util.HashMap;

public abstract class ParamMap extends HashMap {}
