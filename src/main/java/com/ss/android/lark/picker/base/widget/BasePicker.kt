/*
 * A picker view that draws each state of its search through render and pulls the params of its
 * next search on demand from a provider that can be swapped or cleared at any time.
 */
package com.ss.android.lark.picker.base.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * A picker view showing the state [S] of its search (its results), which asks its params
 * provider for the params [P] of each search it makes.
 */
abstract class BasePicker<S, P>(context: Context) : FrameLayout(context) {
    private var paramsProvider: ParamsProvider<P>? = null

    /** Gives the params of the picker's next search. */
    interface ParamsProvider<P> {
        fun provideParams(): P
    }

    /**
     * Replaces any earlier provider; null clears it, so currentParams then returns null. Returns
     * this picker so calls can chain.
     */
    open fun setParamsProvider(provider: ParamsProvider<P>?): BasePicker<S, P> {
        paramsProvider = provider
        return this
    }

    /** The params of the next search: the provider's, or null while the picker has none. */
    fun currentParams(): P? = paramsProvider?.provideParams()

    /** Shows the state of the picker's search. */
    abstract fun render(state: S)
}
