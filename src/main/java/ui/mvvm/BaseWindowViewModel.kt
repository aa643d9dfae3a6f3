/*
 * Base view model that tracks the window mode, writes it into a VCBaseUIState's window state and a
 * value setter, and attaches itself to a model's listener registry. Subclasses read their params
 * in initFromParams during construction and supply the model, lifecycle host and callback through
 * the protected setters. They must call register and unregister themselves. A window-mode change
 * updates the state first, then calls onLayoutChanged only when the pad/non-pad classification
 * flips.
 */
package ui.mvvm

import app.floatmenu.listener.IVCLifecycleHost
import app.floatmenu.listener.IVCWindowModeListener
import app.task.lifecycle.ValueSetter
import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode
import com.ss.vc.core.mvvm.base.VCBaseUIState
import com.ss.vc.ez_mvvm.IUIState
import viewmodel.BaseStateViewModel
import windowstate.Params

/**
 * 各模块的VewModel继承该类。
 * 对应的UIState中添加WindowState。
 */
abstract class BaseWindowViewModel<T : IUIState, VMListener : ViewModelListener, M : ListenerRegistry<VMListener>>(params: Map<String, Any?>) : BaseStateViewModel<T>(), IVCWindowModeListener, ViewModelListener {

    private var windowMode: VCWindowMode = VCWindowMode.MOBILE_P
    private var folding: Boolean = false
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var lifecycleHost: IVCLifecycleHost? = null
    private var windowModeCallback: ValueSetter<VCWindowMode>? = null

    private var previousWindowMode: VCWindowMode? = null

    private var model: M? = null

    /**
     * Runs inside the base constructor, before subclass property initializers, so initFromParams
     * must not depend on them.
     */
    init {
        initFromParams(params)
    }

    abstract fun initFromParams(params: Map<String, Any?>)

    open fun onResume() {
    }

    open fun onPause() {
    }

    fun isMobileLandscape(): Boolean {
        return windowMode == VCWindowMode.MOBILE_L
    }

    fun isPadMode(): Boolean {
        return windowMode == VCWindowMode.PAD_P || windowMode == VCWindowMode.PAD_L
    }


    protected fun setModel(model: M?) {
        this.model = model
    }

    protected fun getModel(): M? {
        return this.model
    }

    /**
     * Removal in unregister takes effect only when createListener returns a listener equal to the
     * one added here.
     */
    open fun register() {
        model?.onCleared()
        model?.addListener(createListener())
        if (uiState is VCBaseUIState) {
            lifecycleHost?.addListener(this)
        }
    }

    open fun unregister() {
        model?.removeListener(createListener())
        if (uiState is VCBaseUIState) {
            lifecycleHost?.removeListener(this)
        }
    }

    /**
     * 屏幕尺寸发生变化
     */
    override fun onSizeChanged(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
    }

    open fun onLayoutChanged() {

    }

    override fun onWindowModeChanged(newWindowMode: VCWindowMode) {
        // Evaluated before windowMode changes, so this is the old classification. It stays null on
        // the first call, so that call never triggers onLayoutChanged.
        val oldIsPad = previousWindowMode?.let {
            isPadMode()
        }

        windowMode = newWindowMode
        applyWindowState()

        val newIsPad = isPadMode()
        // Example: PAD_L to MOBILE_P flips to false and calls onLayoutChanged, while PAD_P to
        // PAD_L stays pad and does not.
        oldIsPad?.let {
            if (it != newIsPad) {
                onLayoutChanged()
            }
        }
        previousWindowMode = windowMode
    }

    private fun applyWindowState() {
        val uiState = uiState
        // Unless the state is a VCBaseUIState, nothing is written and the callback is not told.
        if (uiState is VCBaseUIState) {
            uiState.windowState.windowMode = windowMode
            uiState.windowState.padUI = isPadMode()
            uiState.windowState.mobileL = isMobileLandscape()
            uiState.windowState.folding = folding
            windowModeCallback?.put(Params.windowModeKey(), windowMode)
        }
    }

    /**
     * The listener [register] adds to the model: a view model gives it either as [listener] or
     * from [createListener].
     */
    open val listener: VMListener
        get() = createListener()

    /**
     * This default and the listener getter call each other, so a subclass overrides one of them.
     */
    open fun createListener(): VMListener = listener

    protected fun setWindowModeCallback(windowModeCallback: ValueSetter<VCWindowMode>?) {
        this.windowModeCallback = windowModeCallback
    }

    protected fun setLifecycleHost(lifecycleHost: IVCLifecycleHost?) {
        this.lifecycleHost = lifecycleHost
    }
}
