/*
 * Gives subclasses a base where each view callback can be overridden one at a time. Every method
 * passes its arguments unchanged to a private DefaultViewEventHandler, and the Boolean? hooks
 * return that handler's result. Because the handler's hooks do nothing, an override that calls
 * super gains nothing from it except init's bookkeeping. The context property is looked up on the
 * handler on every read, so init must be called before context is read. The class holds no state
 * of its own apart from the handler.
 */
package view.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import app.view.action.ComputeScrollParam
import app.view.action.DispatchDrawParam
import app.view.action.OnAnimationEndParam
import app.view.action.OnAnimationStartParam
import app.view.action.OnAttachedToWindowParam
import app.view.action.OnConfigurationChangedParam
import app.view.action.OnDetachedFromWindowParam
import app.view.action.OnDrawParam
import app.view.action.OnFinishInflateParam
import app.view.action.OnFocusChangedParam
import app.view.action.OnLayoutParam
import app.view.action.OnMeasureParam
import app.view.action.OnNestedScrollParam
import app.view.action.OnScrollChangedParam
import app.view.action.OnSizeChangedParam
import app.view.action.ScrollByParam
import app.view.action.ScrollToParam
import app.view.action.SetClickListenerParam
import app.view.action.SetLongClickParam
import app.view.action.SetPaddingParam
import app.view.action.SetScrollListenerParam

abstract class ViewEventDelegate {
    /**
     * Created once per instance and never replaced, so the values stored by init last for the
     * lifetime of this object.
     */
    private val delegate = DefaultViewEventHandler()

    /**
     * A getter rather than a stored value, so it reflects the latest init call. It throws
     * UninitializedPropertyAccessException if init has not run. A subclass that overrides it no
     * longer sees the handler's context.
     */
    open val context: Context get() = delegate.context

    open fun onItemClick(param: SetPaddingParam) {
        delegate.onItemClick(param)
    }

    open fun onItemLongClick(param: SetScrollListenerParam) {
        delegate.onItemLongClick(param)
    }

    open fun onScrollStateChanged(param: SetLongClickParam) {
        delegate.onScrollStateChanged(param)
    }

    open fun onFocusChanged(param: ComputeScrollParam) {
        delegate.onFocusChanged(param)
    }

    open fun onTextChanged(param: DispatchDrawParam) {
        delegate.onTextChanged(param)
    }

    /**
     * Returns the handler's result unchanged; with DefaultViewEventHandler that is always null and
     * after is never called. A subclass that wants after to run must call it itself.
     */
    open fun onInterceptTouch(
        param: MotionEvent?,
        after: (MotionEvent) -> Boolean?
    ): Boolean? {
        return delegate.onInterceptTouch(param, after)
    }

    open fun onViewAttached(param: OnAnimationEndParam) {
        delegate.onViewAttached(param)
    }

    open fun onViewDetached(param: OnAnimationStartParam) {
        delegate.onViewDetached(param)
    }

    open fun onMeasured(param: OnAttachedToWindowParam) {
        delegate.onMeasured(param)
    }

    open fun onLayout(param: OnConfigurationChangedParam) {
        delegate.onLayout(param)
    }

    /**
     * The only forwarding with a lasting effect, because the handler stores all five values. An
     * override that skips super leaves context uninitialized.
     */
    open fun init(
        view: View,
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        delegate.init(view, context, attrs, defStyleAttr, defStyleRes)
    }

    open fun onDraw(param: OnDetachedFromWindowParam) {
        delegate.onDraw(param)
    }

    open fun onDragEvent(param: DragEvent?, after: (DragEvent) -> Boolean?): Boolean? {
        return delegate.onDragEvent(param, after)
    }

    open fun onKeyDown(param: OnDrawParam) {
        delegate.onKeyDown(param)
    }

    open fun onKeyUp(param: OnFinishInflateParam) {
        delegate.onKeyUp(param)
    }
    open fun onSizeChanged(param: OnFocusChangedParam) {
        delegate.onSizeChanged(param)
    }
    open fun onHoverEvent(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return delegate.onHoverEvent(param, after)
    }
    open fun onGenericMotion(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return delegate.onGenericMotion(param, after)
    }
    open fun onWindowFocus(param: OnLayoutParam) {
        delegate.onWindowFocus(param)
    }
    open fun onVisibilityChanged(param: OnMeasureParam) {
        delegate.onVisibilityChanged(param)
    }
    open fun onAnimationStart(param: OnNestedScrollParam) {
        delegate.onAnimationStart(param)
    }
    open fun onAnimationEnd(param: OnScrollChangedParam) {
        delegate.onAnimationEnd(param)
    }

    open fun onClickListener(param: OnSizeChangedParam) {
        delegate.onClickListener(param)
    }

    /**
     * Both views are passed through as nullable. The handler returns null without invoking after,
     * so no null check happens on this path.
     */
    open fun onNestedScrollAccept(
        param1: View?,
        param2: View?,
        param3: Int,
        after: (View, View, Int) -> Boolean?
    ): Boolean? {
        return delegate.onNestedScrollAccept(param1, param2, param3, after)
    }

    open fun onTouchUp(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return delegate.onTouchUp(param, after)
    }

    open fun onSystemUi(param: ScrollByParam) {
        delegate.onSystemUi(param)
    }
    open fun onWindowInsets(param: ScrollToParam) {
        delegate.onWindowInsets(param)
    }
    /**
     * Forwards to the handler's no-op onDetach. Nothing stored by init is cleared, so context
     * stays readable afterwards.
     */
    open fun onDetach(param: SetClickListenerParam) {
        delegate.onDetach(param)
    }
}
