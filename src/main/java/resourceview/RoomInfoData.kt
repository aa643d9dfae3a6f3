/*
 * Holds a tips title, a show flag and the reasons a room is unusable. getObjects returns all
 * three, including the private reason list.
 */
package resourceview

import com.ss.android.lark.calendar.impl.features.meetingroom.base.data.CustomUnusableReason
import params.ParamsBase

class RoomInfoData(
    val title: String,
    val showTips: Boolean,
    private val unusableReasons: List<CustomUnusableReason>,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(title, showTips, unusableReasons)
    }
}
