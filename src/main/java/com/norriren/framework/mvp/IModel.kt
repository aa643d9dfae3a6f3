/*
 * Model side of the presenter contract: a create and destroy pair bracketing its life.
 */
package com.norriren.framework.mvp

/** A presenter's model: created before the view is bound, destroyed with the presenter. */
interface IModel {
    fun create()

    fun destroy()
}
