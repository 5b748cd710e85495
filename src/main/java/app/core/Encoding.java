/*
 * Immutable value wrapper around a non-null name; equality and hash depend only on that name, so
 * two instances built from equal strings are interchangeable as map keys.
 */
package app.core;

public final class Encoding {
    public final String name;

    public Encoding(final String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Encoding of(final String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        // XOR with a constant keeps the hash consistent with equals because it still depends only
        // on name.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + "\"}";
    }
}
