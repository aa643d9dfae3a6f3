package com.valreria.ui.arch.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.lang.reflect.ParameterizedType

/**
 * A component's view model holding one immutable state S, which starts as S's defaults (its
 * no-argument constructor) and changes only through [setState].
 */
abstract class ComponentViewModel<S : Any> : ViewModel() {

    /**
     * Built during construction from the class alone, so S must be a concrete class with a
     * no-argument constructor.
     */
    private val mutableState = MutableStateFlow(initialState())

    val state: StateFlow<S> get() = mutableState

    protected fun setState(reducer: S.() -> S) {
        // update retries the reducer if another writer gets in between, so a reducer may run more
        // than once and should only compute the new state.
        mutableState.update { it.reducer() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun initialState(): S {
        var type: Class<*> = javaClass
        // Walks up to the class that extends this one directly, whose generic superclass names S.
        // For example, a FooViewModel declared as ComponentViewModel<FooState> gets a new
        // FooState().
        while (type.superclass != ComponentViewModel::class.java) type = type.superclass
        val stateClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<S>
        return stateClass.getDeclaredConstructor().newInstance()
    }
}
