/*
 * Holds the empty-dependency marker and a helper that gives it for any mission.
 */
package app.callback11

/** Helpers for missions. */
object GuideMissionUtils {
    /** Missions of their own, shown as soon as their page asks: they wait on no other mission. */
    const val NO_DEPENDENCY = ""

    @JvmStatic
    fun dependencyOf(mission: GuideMission<*>): String = NO_DEPENDENCY
}
