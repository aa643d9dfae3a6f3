/*
 * Gives a meeting module its session, its current data, and a container looked up in the root view
 * on every read. A subclass supplies only the container id.
 */
package com.ss.android.vc.meeting.module.base

import android.view.ViewGroup
import app.fragment.presenter.MeetingSession

/**
 * A module of a meeting that shows its views in one container of the meeting's root view: the
 * child with [getContainerViewId], or the root itself when it has no such child. [T] is the data
 * the module shows.
 */
abstract class MeetingContainerModule<T>(session: MeetingSession, private val root: ViewGroup) {
    /** The meeting the module belongs to. */
    val meeting: MeetingSession = session

    /** The data the module shows now, null before any. */
    var data: T? = null

    /** The id of the module's container in the meeting's root view. */
    abstract fun getContainerViewId(): Int

    /** The module's container: the root's child with [getContainerViewId], else the root. */
    val container: ViewGroup
        get() = root.findViewById<ViewGroup>(getContainerViewId()) ?: root

    /** The module leaves the meeting. */
    open fun destroy() {
        // Only clears the data; an override that skips super leaves the data in place.
        data = null
    }
}
