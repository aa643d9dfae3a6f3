/*
 * Mirrors another handle's view by drawing it into this view's canvas, so the handle can appear in
 * a different parent. A draw listener on the target's view tree invalidates the proxy whenever
 * that tree draws, keeping the copy current. Measurement always takes the target's laid-out size.
 */
package selectionui

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver

internal class HandleProxy(ctx: Context, private val handle: SelectionHandle) :
    View(ctx) {

    private val target: View = handle.getView()
    private val drawListener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            invalidate()
        }
    }

    init {
        // A newly built view is not attached yet, so the draw listener is added when the proxy
        // attaches and removed when it detaches.
        if (isAttachedToWindow) {
            target.viewTreeObserver.addOnDrawListener(drawListener)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    target.viewTreeObserver.addOnDrawListener(drawListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    target.viewTreeObserver.removeOnDrawListener(drawListener)
                }
            })
        }
        if (!isAttachedToWindow) {
            target.viewTreeObserver.removeOnDrawListener(drawListener)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    target.viewTreeObserver.removeOnDrawListener(drawListener)
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw the real handle here, which is hidden in its own parent
        handle.setIsGhost(false)
        target.draw(canvas)
        handle.setIsGhost(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the specs and copies the target's current size, which is zero before the target
        // is laid out.
        setMeasuredDimension(target.width, target.height)
    }
}
