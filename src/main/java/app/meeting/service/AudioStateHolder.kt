/*
 * A volatile flag, false at first, so a write from one thread is seen by readers on others.
 */
package app.meeting.service

/** Whether the meeting's page is active (shown in front), as the meeting screen sets it. */
class AudioStateHolder {
    @Volatile
    private var active = false

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }
}
