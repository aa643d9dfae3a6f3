/*
 * Lists the device resources that Scene entries claim, in declared order.
 */
package com.ss.android.lark.media

/** A media resource of the device that only one scene may use at a time. */
@Suppress("EnumEntryName")
enum class MediaType {
    Audio_Record,
    Camera,
    Audio_Play
}
