/*
 * Maps the server user's id, device id and user type onto DravinixUser's constructor.
 */
package converter

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.ParticipantType

/** Turns a meeting user from the server into the program's [DravinixUser]; null for a user without id. */
class DravinixUserConverter : Converter<ByteviewUser, DravinixUser> {
    override fun convert(from: ByteviewUser?): DravinixUser? {
        val userId = from?.user_id ?: return null
        // A missing user type stays null instead of being converted by forNumber.
        return DravinixUser(userId, from.device_id, from.user_type?.let { ParticipantType.forNumber(it) })
    }
}
