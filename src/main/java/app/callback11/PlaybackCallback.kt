/*
 * Each method receives the mission that ended, typed for any GuideEvent, so one callback serves
 * missions of every page.
 */
package app.callback11

import app.guide.GuideEvent

/** How a shown mission ended: confirmed ([onStart]), cancelled ([onComplete]) or dismissed ([onFailure]). */
interface PlaybackCallback {
    fun onStart(mission: GuideMission<out GuideEvent>)

    fun onComplete(mission: GuideMission<out GuideEvent>)

    fun onFailure(mission: GuideMission<out GuideEvent>)
}
