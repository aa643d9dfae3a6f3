/*
 * Declares the core lookup that picks an opened custom status from a possibly null list.
 */
package settings.dependency

import com.bytedance.lark.pb.basic.v1.Chatter
import com.ss.android.lark.chat.entity.chatter.ChatterCustomStatus

interface CoreDependency {
    fun getUserOpenedStatus(
        statuses: List<ChatterCustomStatus>?
    ): Chatter.ChatterCustomStatus?
}
