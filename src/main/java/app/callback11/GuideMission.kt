/*
 * Typed by the GuideEvent subtype passed to show, so each mission receives the event of the page
 * it plays on.
 */
package app.callback11

import app.guide.GuideEvent

/**
 * One step of an onboarding guide. [getBiz] and [getId] name it (the id is also the key of its shown
 * mark), [getDependency] names the mission that must have been shown first ("" for none), and [show]
 * plays it, returning false when there was nothing to show.
 */
interface GuideMission<T : GuideEvent> {
    fun getBiz(): String

    fun getId(): String

    /**
     * Must return the other mission's id, or the empty string when none must come first.
     */
    fun getDependency(): String

    fun show(context: T): Boolean
}
