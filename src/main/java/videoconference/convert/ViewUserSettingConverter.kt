/*
 * Null maps to null, and any protobuf ViewUserSetting becomes an entity built from two null
 * arguments.
 */
package videoconference.convert

import com.ss.android.vc.entity.ViewUserSetting

object ViewUserSettingConverter {
    fun convert(viewUserSetting: com.ss.android.lark.pb.videoconference.v1.ViewUserSetting?): ViewUserSetting? = if (viewUserSetting == null) null else ViewUserSetting(
        null,
        null
    )
}
