/*
 * View side of the presenter contract: it holds a presenter-typed delegate for its actions and has
 * create and destroy.
 */
package com.norriren.framework.mvp

/** A presenter's view; it sends user actions to the presenter through its delegate [D]. */
interface IView<D : IView.IViewDelegate> {
    fun setViewDelegate(viewDelegate: D?)

    fun create()

    fun destroy()

    /** The presenter's side that the view calls back. */
    interface IViewDelegate
}
