package com.norriren.framework.mvp

/**
 * Joins a model and a view: [create] creates the model, hands the view its delegate and creates
 * the view; [destroy] undoes it in reverse.
 */
abstract class BasePresenter<M : IModel, V : IView<D>, D : IView.IViewDelegate>(
    val model: M,
    val view: V,
) {
    open fun create() {
        model.create()
        view.setViewDelegate(createViewDelegate())
        view.create()
    }

    open fun destroy() {
        view.setViewDelegate(null)
        view.destroy()
        model.destroy()
    }

    protected abstract fun createViewDelegate(): D
}
