package dravinix

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.vc.entity.DravinixUser
import converter.Converter

/** Turns a meeting user from the server into the program's [DravinixUser], as [converter.DravinixUserConverter] does. */
class DravinixUserConverter : Converter<ByteviewUser, DravinixUser> by converter.DravinixUserConverter()
