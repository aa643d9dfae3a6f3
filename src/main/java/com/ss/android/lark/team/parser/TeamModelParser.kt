/*
 * Converts protobuf team and item messages field by field, replacing null fields with zero, empty
 * or null defaults.
 */
package com.ss.android.lark.team.parser

import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.team.entity.Team
import com.ss.android.lark.team.entity.TeamRole
import com.ss.android.lark.team.entity.TeamUserEntity
import com.bytedance.lark.pb.basic.v1.Item as PbItem
import com.bytedance.lark.pb.basic.v1.Team as PbTeam

/** Reads the server's teams and team feed items into the team module's models; absent fields take their defaults. */
object TeamModelParser {
    @JvmStatic
    fun parseTeam(team: PbTeam): Team {
        // A missing user entity leaves the team with no membership. Missing roles leave userRoles
        // null rather than empty.
        val user = team.user_entity?.let { entity ->
            TeamUserEntity(entity.user_roles?.mapNotNull { roleOf(it) }, entity.version)
        }
        // version, id and name fall back to 0, 0 and "", while avatar_key stays null when absent.
        return Team(team.version ?: 0L, user, team.id ?: 0L, team.name ?: "", team.avatar_key)
    }

    /**
     * Only these four fields are copied; the rest of the Item keeps its defaults.
     */
    @JvmStatic
    fun parseItem2(item: PbItem): Item = Item().apply {
        id = item.id ?: 0L
        parentId = item.parent_id ?: 0L
        entityId = item.entity_id ?: 0L
        isHidden = item.is_hidden ?: false
    }

    /** The server's role numbers: 1 the owner, 2 an admin; others are no role the client checks. */
    private fun roleOf(value: Int?): TeamRole? = when (value) {
        // Numbers other than these are dropped by mapNotNull, e.g. [1, 3, 2] becomes [OWNER,
        // ADMIN].
        1 -> TeamRole.OWNER
        2 -> TeamRole.ADMIN
        else -> null
    }
}
