/*
 * Runs a callback once on a view's next pre-draw by adding a listener that removes itself. The
 * listener is added right away if the view is attached, or later through AttachStateListener once
 * it attaches. The observer field keeps the ViewTreeObserver the listener was added to, so removal
 * targets that same object. If removal throws, it falls back to the view's current observer.
 */
package vc.view

import android.view.View
import android.view.ViewTreeObserver
import com.ss.vc.base.platform.impl.Logger

/**
 * 注册绘制监听
 */
internal class PreDrawRegistry(private val tag: String) {

    /**
     * 缓存的观察对象
     */
    var observer: ViewTreeObserver? = null

    /**
     * This tag parameter is used only for log tags, falling back to "VCViewTreeObserver". The
     * registry's own tag goes to the frequency monitor.
     */
    fun addPreDrawListener(tag: String?, view: View?, postRunnable: Runnable?) {
        val listener = object : ViewTreeListener(this@PreDrawRegistry.tag) {
            override fun onPreDraw(): Boolean {
                // super counts the call for frequency reporting. Its false return is ignored.
                super.onPreDraw()
                try {
                    //使用注册时缓存的观察对象移除监听
                    observer?.removeOnPreDrawListener(this)
                    val realTag = tag ?: "VCViewTreeObserver"
                    Logger.logInfo(
                        realTag,
                        "onPreDraw",
                        "cacheObserver = ${observer?.hashCode() ?: 0} " +
                                "preDrawListener = ${hashCode()}"
                    )
                } catch (e: Exception) {
                    //出现异常，通过 view 当前的 viewTreeObserver 移除
                    view?.viewTreeObserver?.removeOnPreDrawListener(this)
                    val realTag = tag ?: "VCViewTreeObserver"
                    Logger.logInfo(
                        realTag,
                        "onPreDraw",
                        "view?.viewTreeObserver = ${view?.viewTreeObserver?.hashCode()} " +
                                "preDrawListener = ${hashCode()}"
                    )
                } finally {
                    // Because this sits in finally, postRunnable runs after removal whether
                    // removal succeeded or threw.
                    postRunnable?.run()
                }
                // Returning true lets the current draw go ahead.
                return true
            }
        }
        // Registration waits until the view is attached, so the listener goes onto the observer
        // the view has at that point.
        if (view?.isAttachedToWindow == true) {
            //注册绘制监听
            view?.viewTreeObserver?.addOnPreDrawListener(listener)
            //记录注册的时候监听对象，以备移除参考
            observer = view?.viewTreeObserver
            val realTag = tag ?: "VCViewTreeObserver"
            Logger.logInfo(
                realTag,
                "isAttachedToWindow",
                "cacheObserver = ${view?.viewTreeObserver?.hashCode()} " +
                        "preDrawListener = ${listener.hashCode()}"
            )
        } else {
            // If view is null, nothing is registered and postRunnable never runs.
            view?.addOnAttachStateChangeListener(
                AttachStateListener(
                    view,
                    listener,
                    this,
                    tag
                )
            )
        }
    }

    class AttachStateListener(
        private val view: View?,
        private val listener: ViewTreeObserver.OnPreDrawListener,
        private val preDrawRegistry: PreDrawRegistry,
        private val tag: String?
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            view?.viewTreeObserver?.addOnPreDrawListener(listener)
            // This overwrites the shared cached observer, so a registry used for several views
            // keeps only the last one.
            preDrawRegistry.observer = view?.viewTreeObserver
            val realTag = tag ?: "VCViewTreeObserver"
            Logger.logInfo(
                realTag,
                "onViewAttachedToWindow",
                "cacheObserver = ${view?.viewTreeObserver?.hashCode()} " +
                        "preDrawListener = ${listener.hashCode()}"
            )
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removing this listener on detach means a later reattach does not add the pre-draw
            // listener again.
            view?.removeOnAttachStateChangeListener(this)
            Logger.logInfo(tag ?: "VCViewTreeObserver", "onViewDetachedFromWindow", "")
        }
    }
}
