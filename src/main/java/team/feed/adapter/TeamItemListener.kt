/*
 * Callbacks from team rows, each given the team's id.
 */
package team.feed.adapter

interface TeamItemListener {

    fun onTeamClick(id: Long)

    fun onTeamAction(id:Long)
}
