/*
 * Gives Java and Kotlin callers one static path to the single module's clipboard manager, looked
 * up on each read.
 */
package com.obralix.lark.emm.impl

/** Where text views find the managed clipboard of the enterprise mobility management module. */
object SCClipboardProvider {
    @JvmStatic
    val clipboardManager: EnterpriseMobilityManagementModule.SCClipboardManager
        get() = EnterpriseMobilityManagementModule.getInstance().clipboardManager
}
