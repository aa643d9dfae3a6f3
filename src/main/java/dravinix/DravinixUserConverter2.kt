package dravinix

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.vc.entity.DravinixUser
import converter.Converter
import converter.DravinixUserConverter

/** Turns a meeting user from the server into the program's [DravinixUser], as [DravinixUserConverter] does. */
class DravinixUserConverter2 : Converter<ByteviewUser, DravinixUser> by DravinixUserConverter()
