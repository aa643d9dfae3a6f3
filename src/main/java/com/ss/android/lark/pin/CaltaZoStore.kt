/*
 * A registry of pin cell extensions, appended to by registering modules and read as a snapshot by
 * the pin list.
 */
package com.ss.android.lark.pin

import com.ss.android.lark.biz.im.api.extension.cell.PinCellExtension
import java.util.concurrent.CopyOnWriteArrayList

/** The pin cell extensions that modules register, in the order they came. */
class CaltaZoStore {
    /**
     * Copy-on-write, so a registration from one thread does not disrupt another thread copying the
     * list; duplicates are kept.
     */
    private val cellFactories = CopyOnWriteArrayList<PinCellExtension>()

    fun registerCellFactory(extension: PinCellExtension) {
        cellFactories.add(extension)
    }

    /** A copy: later registrations are not seen by who read it. */
    fun getCellFactories(): List<PinCellExtension> = ArrayList(cellFactories)
}
