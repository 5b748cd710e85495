/*
 * Supplies one fixed view-model class name as a string.
 */
package app.core;

public abstract class AddAccountViewModelName {

    public static String getViewModelName() {
        return "com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferViewModel";
    }
}
