package search.convert

import com.bytedance.lark.pb.basic.v1.Chatter
import com.bytedance.lark.pb.basic.v1.StatusEffectiveInterval
import com.ss.android.lark.pb.entities.ChatterCustomStatus
import com.ss.android.lark.pb.entities.StatusEffectiveInterval as ServerStatusEffectiveInterval

/** Copies title and icon; the effective interval goes through the central converter. */
class ChatterStatusConverter {

    fun convert(status: Chatter.ChatterCustomStatus) = ChatterCustomStatus.Builder()
            .title(status.title)
            .icon_key(status.icon_key)
            .effective_interval(status.effective_interval?.let {
                ProtoConverter.convert<StatusEffectiveInterval, ServerStatusEffectiveInterval>(it)
            })
            .build()
}
