/*
 * Declares what every erasable resource offers: a name, used in the engine's failure message.
 */
package com.obralix.lark.platform.component.storage.clean

/** Something the storage cleaner can erase (a store, a folder); its cleaner is chosen by its type. */
interface CleanResource {
    val name: String
}
