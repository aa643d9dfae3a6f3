/*
 * Holds an optional team plus string-keyed version and member meta maps.
 */
package pushmodel

import com.ss.android.lark.team.entity.Team
import com.ss.android.lark.team.entity.TeamMemberMeta

class TeamMetaBundle(
    val team: Team?,
    private val userVersions: Map<String, Long>,
    private val metas: Map<String, TeamMemberMeta>,
)
