/*
 * Declares no behaviour: it joins the list-select and lifecycle callbacks with one reload hook, so
 * a single object can serve all three roles.
 */
package com.bytedance.ee.bear.renvilix.homepage.list.newlist

import renvilix.create.LifecycleListener
import renvilix.create.ListSelectCallback

/**
 * The tables' home list page as its bridge methods reach it: a list picked in the selection panel,
 * the panel shown and hidden, and the list reloaded when the panel closes.
 */
interface RenvilixHomeListNewCallback : ListSelectCallback, LifecycleListener {
    fun reload()
}
