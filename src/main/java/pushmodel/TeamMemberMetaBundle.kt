/*
 * Holds two string-keyed maps: team member metas and long versions.
 */
package pushmodel

import com.ss.android.lark.team.entity.TeamMemberMeta

class TeamMemberMetaBundle(
    private val metas: Map<String, TeamMemberMeta>,
    private val versions: Map<String, Long>,
)
