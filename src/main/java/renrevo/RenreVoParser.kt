/*
 * Maps a scene type code string to a DriveRenreVo business party, giving UNKNOWN for null, empty
 * or unlisted codes.
 */
package renrevo

import android.text.TextUtils
import com.bytedance.lark.pb.space.drive.v1.DriveRenreVo

/**
 * 业务方身份解析
 */
object RenreVoParser {
    @JvmStatic
    fun toRenreVo(sceneTypeString: String?): DriveRenreVo {
        if (TextUtils.isEmpty(sceneTypeString)) {
            return DriveRenreVo.DriveRenreVo_UNKNOWN
        }

        // Matching is exact string equality, so "26_local" maps to BASE while "026" or " 26" falls
        // to UNKNOWN.
        return when (sceneTypeString) {
            "2", "19", "44", "45", "56" -> DriveRenreVo.DriveRenreVo_CCM
            "10" -> DriveRenreVo.DriveRenreVo_MAIL
            "25" -> DriveRenreVo.DriveRenreVo_CALENDAR
            "26", "26_local" -> DriveRenreVo.DriveRenreVo_BASE
            "73" -> DriveRenreVo.DriveRenreVo_TASK
            "1002" -> DriveRenreVo.DriveRenreVo_MINI_APP
            "1001", "1003" -> DriveRenreVo.DriveRenreVo_IM
            "1004" -> DriveRenreVo.DriveRenreVo_WORKFLOW
            else -> DriveRenreVo.DriveRenreVo_UNKNOWN
        }
    }
}
