/*
 * Gives the owner's default creation extras when it has a default factory, otherwise
 * CreationExtras.Empty.
 */
package app.core

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun ViewModelStoreOwner.getCreationExtras(): CreationExtras {
    return if (this is HasDefaultViewModelProviderFactory) defaultViewModelCreationExtras
    else CreationExtras.Empty
}
