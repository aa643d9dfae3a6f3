/*
 * Turns the group JSON into a GetUserGroupResult, with one UserInfo per group object, in order.
 * Text that is not a JSON object makes the JSONObject constructor throw.
 */
package app.permission.selection

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.collaborator.search.usergroup.GetUserGroupResult
import com.bytedance.ee.bear.share.export.UserInfo
import org.json.JSONObject

/**
 * Reads the visible-group response: `data.groups`, each with its `id` and `name`. A group is
 * shared with as an owner of type 1. A response without groups gives an empty result.
 */
class UserGroupResultParser : NetService.NetResult<GetUserGroupResult> {
    override fun parse(data: String): GetUserGroupResult {
        val result = GetUserGroupResult()
        val groups = JSONObject(data).optJSONObject("data")?.optJSONArray("groups") ?: return result
        for (i in 0 until groups.length()) {
            // Entries that are not objects are skipped, and a missing id or name becomes an empty
            // string through optString. For example, groups [{"id":"7","name":"A"}, 3] give one
            // group, 7, named A.
            val item = groups.optJSONObject(i) ?: continue
            result.groups.add(UserInfo().apply {
                id = item.optString("id")
                name = item.optString("name")
                ownerType = GROUP_OWNER_TYPE
            })
        }
        return result
    }

    companion object {
        private const val GROUP_OWNER_TYPE = 1
    }
}
