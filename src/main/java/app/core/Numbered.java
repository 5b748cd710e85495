package app.core;

/**
 * Something that exposes a number.
 */
public interface Numbered {

    /**
     * Gets the number of this item.
     * @return the number.
     */
    int getNumber();
}
