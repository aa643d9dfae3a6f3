/*
 * Meeting config holder that also carries a MeetingStatusService, looked up from the service at
 * construction; the dump dialog reads and writes its dump flags through it.
 */
package rtc.dump.ui

import app.meeting.service.MeetingConfigHolder
import app.meeting.service.MeetingServiceImpl
import app.meeting.service.MeetingServiceLookup
import app.meeting.service.MeetingStatusService

class DumpControllerHolder(service: MeetingServiceImpl?): MeetingConfigHolder(service) {
    private var controller: MeetingStatusService? = null

    /**
     * A null service leaves controller null; setController can replace it later.
     */
    init {
        controller = if (service != null) {
            MeetingServiceLookup.getMeetingStatusService(service)
        } else {
            null
        }
    }

    public fun getController(): MeetingStatusService? {
        return controller
    }

    public fun setController(controller: MeetingStatusService?) {
        this.controller = controller
    }
}
