/*
 * Builds a SpaceSelectorBean from the copy arguments, putting the source token in the title field
 * and the document title, or the given default, in the subtitle.
 */
package wiki.copy

import android.os.Bundle
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.util.io.FileUtils

object SpaceSelectorFactory {
    fun createSpaceSelectorBean(args: Bundle?, defaultItemTitle: String): SpaceSelectorBean {
        val token = args?.getString("src_origin_token") ?: ""
        val title = args?.getString("title") ?: defaultItemTitle
        // getInt gives 0 for a missing key, so type is null only when args is null.
        val type = args?.getInt("src_obj_type")

        return SpaceSelectorBean().apply {
            setTitle(token)
            setSpaceType(type ?: 0)
            setLocked(false)
            setEnabled(true)
            setSubtitle(title)
            if (type == 12) {
                setIconUrl(FileUtils.getFileIconUrl(title))
            } else {
                setIconUrl("")
            }
            setDescription("")
            setOwnerId("")
        }
    }
}
