/*
 * Callback fired by the create-team feed rows when creation is allowed.
 */
package team.feed.adapter

interface CreateTeamListener {
    fun onCreateTeam()

}
