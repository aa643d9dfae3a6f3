/*
 * Lets one list of sources mix cleaners of different resource types.
 */
package com.obralix.lark.platform.component.storage.clean

/** Hands the clean engine a cleaner for one resource type. */
interface CleanerSource {
    val cleaner: Cleaner2<out CleanResource>
}
