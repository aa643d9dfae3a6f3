package com.ss.android.vc.meeting.module

/**
 * The root of a meeting's views, that each module's router reaches the other views through: the
 * view components shown now, each found by a class it is or implements.
 */
interface VCRootViewControl {
    /** The meeting's view component of that class (also among the children's, when asked); null when none shows. */
    fun <T> findComponent(clazz: Class<T>, includeChildren: Boolean): T?

    /** The module's view control of that class, as [findComponent] finds it. */
    fun <T> findControl(clazz: Class<T>, includeChildren: Boolean = false): T? = findComponent(clazz, includeChildren)

    /** The view control of that class, among the children's too. */
    fun <T> getControl(clazz: Class<T>): T? = findComponent(clazz, true)

    /** The one view of that class; [create] makes it when it does not show yet (where the root can). */
    fun <T> getSingleton(clazz: Class<T>, create: Boolean): T? = findComponent(clazz, false)
}
