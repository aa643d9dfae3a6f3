/*
 * Gives the server's names for the two refusable actions: creating a copy and exporting.
 */
package com.bytedance.ee.bear.middleground.permission.dlp.model

/** The actions that the data-loss-prevention policy can refuse, by the names the server gives them. */
object DlpActionNames {
    @JvmField val createCopy = "CREATE_COPY"
    @JvmField val export = "EXPORT"
}
