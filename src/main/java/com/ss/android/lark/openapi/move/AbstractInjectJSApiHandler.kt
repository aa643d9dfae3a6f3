/*
 * Gives each injected page API its activity and one entry point, onRequest, which answers through
 * a StringResultCallback; callers attach, then init, then call onRequest.
 */
package com.ss.android.lark.openapi.move

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import java.lang.ref.WeakReference

/**
 * A web page API that is injected into a page's bridge: it is bound to the activity showing the
 * page, set up with the page's extras, and handles each call with its parsed arguments, giving
 * the result to the callback. A handler may be carried in a Parcel (it holds no state there).
 */
abstract class AbstractInjectJSApiHandler<T> {
    /**
     * Held weakly so a finished activity can be collected; getActivity then returns null, as it
     * does after attach(null).
     */
    private var activityRef: WeakReference<Activity>? = null

    constructor()

    constructor(source: Parcel?)

    /** Binds the handler to the activity showing the page. */
    fun attach(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun getActivity(): Activity? = activityRef?.get()

    /** Sets the handler up for the page's extras; nothing by default. */
    open fun init(extras: Bundle?) {
    }

    abstract fun onRequest(args: T, callback: StringResultCallback)
}
