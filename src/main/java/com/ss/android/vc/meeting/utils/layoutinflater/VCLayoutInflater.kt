/*
 * Wraps a LayoutInflater taken from the given context, falling back to the application context
 * when the caller passes none. obtain and createInstance both build a new wrapper on every call.
 * The inflate methods pass straight through to LayoutInflater.
 */
package com.ss.android.vc.meeting.utils.layoutinflater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.dependency.AppContextProvider

/** Inflates the meeting layouts with the inflater of the given context (the application's when none). */
class VCLayoutInflater private constructor(context: Context?) {
    /** What a layout is for; list items are inflated against their parent without attaching. */
    enum class LayoutType { ListItem }

    /**
     * The inflater is bound to the context at construction, so inflated views take that context's
     * resources and theme.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context ?: AppContextProvider.getAppContext())

    /**
     * The two-argument form attaches the view when root is non-null and then returns root, not the
     * inflated view.
     */
    fun inflate(layoutRes: Int, root: ViewGroup?): View = inflater.inflate(layoutRes, root)

    fun inflateAttach(layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflater.inflate(layoutRes, root, attachToRoot)

    fun inflateType(layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean, type: LayoutType): View =
        inflater.inflate(layoutRes, parent, attachToRoot)

    companion object {
        /** This companion, for callers that reach the factory by name. */
        @JvmStatic
        val factory: Companion get() = this

        @JvmStatic
        fun obtain(context: Context?): VCLayoutInflater = VCLayoutInflater(context)

        @JvmStatic
        fun createInstance(context: Context?): VCLayoutInflater = VCLayoutInflater(context)
    }
}
