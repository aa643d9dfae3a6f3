/*
 * Copies a meeting user message's user id, device id and user type into the app's user.
 */
package user

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.ParticipantType

/** Reads a meeting user message into the app's user; a null message gives null. */
class ByteviewUserConverter {
    fun convert(pb: ByteviewUser?): DravinixUser? {
        pb ?: return null
        // A missing user type stays null rather than going through forNumber.
        return DravinixUser(pb.user_id, pb.device_id, pb.user_type?.let { ParticipantType.forNumber(it) })
    }
}
