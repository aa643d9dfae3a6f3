/*
 * Holds the open-type numbers; isOpenTypeThree is true only for 3, so null or any other value
 * gives false.
 */
package com.bytedance.ee.bear.contract.drive.sdk.entity.open

/** The open types of the businesses the drive opens files for. */
object OpenTypes {
    const val OPEN_TYPE_ONE = 1
    const val OPEN_TYPE_TWO = 2
    const val OPEN_TYPE_THREE = 3

    @JvmStatic
    fun isOpenTypeThree(bizType: Int?): Boolean = bizType == OPEN_TYPE_THREE
}
