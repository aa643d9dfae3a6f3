/*
 * Maps a nullable protobuf virtual background onto the app's VirtualBackground entity and always
 * returns an entity. A null input, or null fields inside it, fall back to null strings, isVideo
 * false and source value 0.
 */
package valmelio.convert

import com.ss.android.vc.entity.background.MaterialSource

class VirtualBackgroundConverter() {

    fun convert(pbBackground: com.ss.android.lark.pb.videochat_material.VirtualBackground?): com.ss.android.vc.entity.background.VirtualBackground {
        var url: String? = null
        var portraitUrl: String? = null
        var name: String? = null
        var isVideo = false
        var source = 0
        if (pbBackground != null) {
            url = pbBackground.murl
            portraitUrl = pbBackground.mportrait_url
            name = pbBackground.mname
            isVideo = if (pbBackground.mis_video != null) pbBackground.mis_video else false
            if (pbBackground.msource != null) {
                source = pbBackground.msource.value
            }
        }
        // The numeric source is resolved only here, so 0 reaches MaterialSource.fromValue whenever
        // msource is absent.
        return com.ss.android.vc.entity.background.VirtualBackground(url, portraitUrl, name, isVideo, MaterialSource.fromValue(source))
    }
}
