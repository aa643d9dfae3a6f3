/*
 * Converts a set-virtual-background response into its entity by running each info through
 * VirtualBackgroundInfoConverter. getFromType and getToType report the source and target classes
 * to the Converter2 contract.
 */
package valmelio.convert

import com.ss.android.lark.pb.videoconference.v1.GetVcVirtualBackgroundResponse
import com.ss.android.lark.pb.videoconference.v1.SetVcVirtualBackgroundResponse
import com.ss.android.vc.entity.background.VirtualBackgroundInfo
import com.ss.android.vc.entity.response.SetVcVirtualBackgroundEntity
import converter.Converter2
import java.lang.reflect.Type

class VirtualBackgroundEntityConverter : Converter2<SetVcVirtualBackgroundResponse, SetVcVirtualBackgroundEntity> {
    override fun convert(response: SetVcVirtualBackgroundResponse?): SetVcVirtualBackgroundEntity? {
        if (response == null) {
            return null
        }
        var entity: SetVcVirtualBackgroundEntity? = null
        // A null response and a response with null or empty infos both yield null rather than an
        // entity with an empty list.
        if (!response.infos.isNullOrEmpty()) {
            entity = SetVcVirtualBackgroundEntity()
            val infoList = mutableListOf<VirtualBackgroundInfo>()
            val converter = VirtualBackgroundInfoConverter()
            for (i in 0 until response.infos.size) {
                // Infos that the item converter turns into null are dropped, so infoList can be
                // shorter than infos or even empty.
                converter.convert(response.infos[i])?.let {
                    infoList.add(it)
                }
            }
            entity.infoList = infoList
        }

        return entity
    }

    override fun getFromType(): Type {
        return SetVcVirtualBackgroundResponse::class.java
    }

    override fun getToType(): Type {
        return SetVcVirtualBackgroundEntity::class.java
    }
}
