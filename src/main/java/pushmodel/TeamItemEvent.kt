/*
 * Pairs one team with one item; as ParamsBase it exposes them as team, then item.
 */
package pushmodel

import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.team.entity.Team
import params.ParamsBase

class TeamItemEvent(
    @JvmField val team: Team,
    @JvmField val item: Item,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(team, item)
}
