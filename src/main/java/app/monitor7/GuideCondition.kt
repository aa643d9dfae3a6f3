/*
 * Takes no arguments, so the answer rests on the implementation's own state.
 */
package app.monitor7

/** Whether the guide is to be shown. */
interface GuideCondition {
    fun shouldShow(): Boolean
}
