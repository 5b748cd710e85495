/*
 * Value factory that ignores the result it is given and returns null.
 */
package app.core;

public final class NullValueFactory implements ResultConverters.ValueFactory {
   @Override
   public final Object create(ResultValue resultValue) {
      return null;
   }
}
