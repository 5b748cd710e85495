/*
 * Callback for transaction changes reported with a type and set, and for single selections.
 */
package app.core;

import java.util.Set;

import app.core.t00;

public interface TransactionListener {
    void notifyChanged(ChangeType type, Set data);
    void onSelected(t00 transaction);
}
