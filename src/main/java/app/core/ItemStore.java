/*
 * Declares how StoreItems are created from a request, added and removed.
 */
package app.core;

public interface ItemStore {

    StoreItem createItem(StoreItem.Request request);

    void removeItem(StoreItem item);

    void addItem(StoreItem item);
}
