/*
 * Scope that covers either every team or one team given by id.
 */
package pushmodel

sealed interface TeamScope {
    object AllTeams : TeamScope
    data class SingleTeam(@JvmField val teamId: Long) : TeamScope
}
