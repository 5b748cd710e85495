package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The ViewModel is created only on first access of the lazy value. With no factoryProducer,
 * defaultViewModelProviderFactory is read at that time, not when the delegate is built.
 */
object ViewModelDelegates {

    /**
     * Cria um [ViewModelLazy] para o fragment, usando a factory padrão do fragment quando
     * [factoryProducer] é nulo.
     */
    fun <VM : ViewModel> Fragment.viewModelDelegate(
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ) = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)

}
