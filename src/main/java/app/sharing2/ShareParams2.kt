package app.sharing2

import android.app.Activity
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo
import org.json.JSONObject

/**
 * What one share runs with: the activity it shares from, the panel (title) and resource (desc) ids,
 * the content, the extras for the share server, the per-channel share infos (given, or fetched and
 * set later), and two flags: [isShareEnabled] shares with the given infos only, [isDismissed] always
 * fetches them again.
 */
class ShareParams2(
    val activity: Activity?,
    val title: String?,
    val desc: String?,
    val shareContent: ShareContent?,
    val extra: JSONObject? = null,
    var shareInfos: List<ShareInfo>? = null,
    val isShareEnabled: Boolean = false,
    val isDismissed: Boolean = false,
    val panelConfig: Any? = null,
    val menuConfig: Any? = null
)
