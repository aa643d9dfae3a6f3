/*
 * Tests Team's role checks, which read the roles in its user entity, and its version comparison,
 * which looks at the team version first and at the user entity only on a tie.
 */
package pushmodel

import com.ss.android.lark.team.entity.Team
import com.ss.android.lark.team.entity.TeamRole
import com.ss.android.lark.team.entity.TeamUserEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TeamPermissionsTest {

    /**
     * The first version is the team's own; roles and the optional user version go into the
     * TeamUserEntity.
     */
    private fun team(version: Long, roles: List<TeamRole>?, userVersion: Long? = null) =
        Team(version, TeamUserEntity(roles, userVersion))

    @Test
    fun rolesDecideAdminAndOwnerRights() {
        val owner = team(1, listOf(TeamRole.OWNER))
        assertTrue(owner.hasOwnerRole())
        assertFalse(owner.hasAdminRole())
        assertTrue(owner.hasAdminOrOwnerRole())
        assertTrue(team(1, listOf(TeamRole.ADMIN)).hasAdminOrOwnerRole())
        assertFalse(team(1, null).hasAdminOrOwnerRole())
        // A team with no user entity at all has no roles.
        assertFalse(Team(1, null).hasAdminRole())
    }

    @Test
    fun newerTeamVersionWinsAndEqualVersionsCompareTheUserEntity() {
        // A higher team version wins whatever the user versions are: 6 beats 5 even with user
        // versions 0 against 9, and 4 loses to 5 even with 9 against 0.
        assertTrue(team(6, null, 0).isAtLeastAsNewAs(team(5, null, 9)))
        assertFalse(team(4, null, 9).isAtLeastAsNewAs(team(5, null, 0)))
        // On equal team versions, an entity with version 3 counts as at least as new as a team
        // with no entity. A team with no entity does not count as at least as new as one whose
        // entity version is 0.
        assertTrue(team(5, null, 3).isAtLeastAsNewAs(Team(5, null)))
        assertFalse(Team(5, null).isAtLeastAsNewAs(team(5, null, 0)))
    }
}
