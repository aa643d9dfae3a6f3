/*
 * Bundles a push action, its items and teams keyed by id as public Java fields.
 */
package pushmodel

import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.team.entity.PushItemsAction
import com.ss.android.lark.team.entity.Team

class PushItemsPayload(
    @JvmField val action: PushItemsAction,
    @JvmField val items: List<Item>,
    @JvmField val teamsById: Map<Long, Team>,
)
