/*
 * Chooses a wrapper for a value: values already wrapped come back unchanged, so wrapping twice
 * never nests, and otherwise the wrapper kind follows whether the value is Serializable.
 */
package app.core;

import java.io.Serializable;

public abstract class ValueWrappers {
  public static ValueWrapper wrap(ValueWrapper value) {
    if (value instanceof NonSerializableWrapper || value instanceof SerializableWrapper) {
      return value;
    } else if (value instanceof Serializable) {
      return new SerializableWrapper(value);
    } else {
      return new NonSerializableWrapper(value);
    }
  }

  public static ValueWrapper constant(Object constant) {
    return new ConstantWrapper(constant);
  }
}
