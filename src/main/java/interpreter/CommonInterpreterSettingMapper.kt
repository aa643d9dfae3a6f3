package interpreter

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType

/** Turns an interpreter's setting as the server sends it into the program's; null stays null. */
class CommonInterpreterSettingMapper {
    fun fromCommonSetting(pb: com.ss.android.lark.pb.vc_common.InterpreterSetting?): InterpreterSetting? {
        pb ?: return null
        return InterpreterSetting(
            pb.mfirst_language?.let { LanguageType(languageType = it) },
            pb.msecond_language?.let { LanguageType(languageType = it) },
            pb.minterpreting_language?.let { LanguageType(languageType = it) },
            pb.mconfirm_status ?: 0,
            pb.muser_id,
        )
    }
}
