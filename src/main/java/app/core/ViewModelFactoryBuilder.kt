/*
 * Gathers one initializer lambda per ViewModel class, each wrapped in a yu4 together with its Java
 * class. build then passes the whole list, in the order added, to pv1, which is returned as the
 * ViewModelProvider.Factory.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.pv1
import app.core.yu4
import kotlin.reflect.KClass

internal class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<yu4<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // clazz.java turns the Kotlin class into the Java Class stored next to the initializer.
        initializers.add(yu4(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return pv1(*initializers.toTypedArray())
    }
}
