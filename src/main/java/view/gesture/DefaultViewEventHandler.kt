/*
 * Provides a do-nothing default for a set of view callbacks. The hooks that take a single param
 * object ignore it. The hooks that take a raw MotionEvent, DragEvent or nested-scroll views along
 * with an `after` lambda return null without invoking that lambda. The only state is what init
 * records, and of that only context can be read from outside, and only after init has run.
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

class DefaultViewEventHandler {
    /**
     * This is lateinit with a private setter, so only init assigns it, and reading it before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set
    /**
     * Set only by init; it is lateinit, so reading it earlier would throw.
     */
    private lateinit var view: View
    private var attrs: AttributeSet? = null
    /**
     * This and defStyleRes stay 0 until init copies in the caller's values.
     */
    private var defStyleAttr: Int = 0
    private var defStyleRes: Int = 0

    open fun onItemClick(param: SetPaddingParam) {
    }

    open fun onItemLongClick(param: SetScrollListenerParam) {
    }

    open fun onScrollStateChanged(param: SetLongClickParam) {

    }

    open fun onFocusChanged(param: ComputeScrollParam) {

    }

    open fun onTextChanged(param: DispatchDrawParam) {
    }

    /**
     * Returns null and never invokes after, so the event is not passed anywhere. The other
     * MotionEvent and DragEvent hooks below behave the same way.
     */
    open fun onInterceptTouch(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return null
    }

    open fun onViewAttached(param: OnAnimationEndParam) {
    }

    open fun onViewDetached(param: OnAnimationStartParam) {
    }

    open fun onMeasured(param: OnAttachedToWindowParam) {
    }

    open fun onLayout(param: OnConfigurationChangedParam) {
    }

    /**
     * Copies all five arguments into fields and must run before context is read. A second call
     * overwrites every field with the new values.
     */
    open fun init(view: View, context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        this.view = view
        this.context = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
    }

    open fun onDraw(param: OnDetachedFromWindowParam) {
    }

    open fun onDragEvent(param: DragEvent?, after: (DragEvent) -> Boolean?): Boolean? {
        return null
    }

    open fun onKeyDown(param: OnDrawParam) {
    }

    open fun onKeyUp(param: OnFinishInflateParam) {
    }
    open fun onSizeChanged(param: OnFocusChangedParam) {
    }
    open fun onHoverEvent(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return null
    }
    open fun onGenericMotion(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return null
    }
    open fun onWindowFocus(param: OnLayoutParam) {
    }
    open fun onVisibilityChanged(param: OnMeasureParam) {
    }
    open fun onAnimationStart(param: OnNestedScrollParam) {
    }
    open fun onAnimationEnd(param: OnScrollChangedParam) {
    }

    open fun onClickListener(param: OnSizeChangedParam) {
    }

    /**
     * Returns null without calling after, so the two nullable views never have to be narrowed to
     * the non-null View types that after expects.
     */
    open fun onNestedScrollAccept(
        param1: View?,
        param2: View?,
        param3: Int,
        after: (View, View, Int) -> Boolean?
    ): Boolean? {
        return null
    }

    open fun onTouchUp(param: MotionEvent?, after: (MotionEvent) -> Boolean?): Boolean? {
        return null
    }

    open fun onSystemUi(param: ScrollByParam) {
    }
    open fun onWindowInsets(param: ScrollToParam) {
    }
    open fun onDetach(param: SetClickListenerParam) {
    }
}
