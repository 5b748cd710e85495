/*
 * Null-tolerant helpers. Equality and hashing delegate to java.util.Objects through ObjectsImpl,
 * and the check methods throw NullPointerException on null and otherwise return the argument.
 */
package app.core;

import java.util.Objects;

public abstract class ObjectsUtils {
    public static boolean equal(Object a, Object b) {
        return ObjectsImpl.equal(a, b);
    }

    /**
     * The varargs array passes through as the array, so hash(a, b) equals Arrays.hashCode of {a,
     * b}, and hash() gives 1.
     */
    public static int hash(Object... objects) {
        return ObjectsImpl.hash(objects);
    }

    public static Object checkNotNull(Object arg) {
        if (arg == null) {
            throw new NullPointerException();
        }
        return arg;
    }

    public static Object requireNonNullWithMessage(Object arg, String errorMessage) {
        if (arg == null) {
            throw new NullPointerException(errorMessage);
        }
        return arg;
    }

    public static String toStringOrDefault(Object o, String nullDefault) {
        return (o != null) ? o.toString() : nullDefault;
    }

    public abstract static class ObjectsImpl {
        public static boolean equal(Object a, Object b) {
            return Objects.equals(a, b);
        }

        public static int hash(Object... objects) {
            return Objects.hash(objects);
        }
    }
}
