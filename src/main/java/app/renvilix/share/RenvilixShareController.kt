/*
 * The entry gets no data by itself: the share page pushes permission info, the enabled flag and
 * the failed state into it through these calls.
 */
package app.renvilix.share

import com.bytedance.ee.bear.renvilix.share.RenvilixSharePermSetInfo

/** A base's share entry (a share-link row ...) that the share page feeds with its permission info. */
interface RenvilixShareController {
    /** Shows that no permission info could be had yet (the server failed). */
    fun refresh()

    fun setRenvilixSharePermSetInfo(info: RenvilixSharePermSetInfo)

    fun setEnable(enable: Boolean)
}
