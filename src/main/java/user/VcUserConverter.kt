package user

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.vc.entity.DravinixUser
import converter.Converter
import converter.DravinixUserConverter

/** The meeting user converter under the name the calendar settings use. */
class VcUserConverter : Converter<ByteviewUser, DravinixUser> by DravinixUserConverter()
