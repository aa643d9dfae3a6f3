/*
 * Maps a server phone line's main address and display name into the program's PstnInfo, passing
 * null through.
 */
package app.videochat

import com.ss.android.vc.entity.PstnInfo
import converter.Converter
import com.ss.android.lark.pb.videoconference.v1.PstnInfo as PbPstnInfo

/** Turns a phone line from the server into the program's [PstnInfo]; null for none. */
class PstnInfoConverter : Converter<PbPstnInfo, PstnInfo> {
    override fun convert(from: PbPstnInfo?): PstnInfo? = from?.let { PstnInfo(it.main_address, it.display_name) }
}
