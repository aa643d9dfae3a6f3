/*
 * Copies the server message's name, and its background turned by a VirtualBackgroundConverter,
 * into the meeting's VirtualBackgroundInfo.
 */
package valmelio.convert

import com.ss.android.vc.entity.background.VirtualBackgroundInfo

/** Turns the server's virtual background info into the meeting's; null for a missing info. */
class VirtualBackgroundInfoConverter {
    fun convert(info: com.ss.android.lark.pb.videoconference.v1.VirtualBackgroundInfo?): VirtualBackgroundInfo? {
        if (info == null) {
            return null
        }
        // A new background converter is built on each call to turn the nested background.
        return VirtualBackgroundInfo(info.mname, VirtualBackgroundConverter().convert(info.mbackground))
    }
}
