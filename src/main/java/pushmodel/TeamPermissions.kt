package pushmodel

import com.ss.android.lark.team.entity.Team

/**
 * False when the user entity or its role list is null.
 */
fun Team.hasAdminRole(): Boolean {
    return teamUserEntity?.userRoles.containsAdmin()
}

fun Team.hasOwnerRole(): Boolean {
    return teamUserEntity?.userRoles.containsOwner()
}

/**
 * True for either role; a null entity gives false.
 */
fun Team.hasAdminOrOwnerRole(): Boolean {
    return teamUserEntity?.userRoles.containsAdminOrOwner()
}

// Equal team versions are decided by the user entity version, a missing one counting as -1.
fun Team.isAtLeastAsNewAs(previous: Team): Boolean {
    // Example: both at version 5, entity versions 3 and missing give true, since 3 >= -1.
    return if (version == previous.version) {
        (teamUserEntity?.version ?: -1L) >= (previous.teamUserEntity?.version ?: -1L)
    } else {
        version > previous.version
    }
}
