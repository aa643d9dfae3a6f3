/*
 * Holds a team and an item, either of which may be null.
 */
package pushmodel

import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.team.entity.Team

class TeamItemPair(
    val team: Team?,
    private val item: Item?,
)
