/*
 * Implements the Rooms sync switch by passing the flag to an audio view that is fetched from the
 * registry at construction; when no view was found, calls do nothing.
 */
package vc.rooms

import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexAudioView
import vc.meeting.base.MeetingComponentPresenter
import app.meeting.service2.ExtendedServiceRegistry

/**
 * [InMeetingRoomsModel] 的实现，转发到会中同步 Rooms 的音频视图。
 */
class RoomsAudioModelImpl(registry: ExtendedServiceRegistry, feature: RoomsFeature) :
    MeetingComponentPresenter<RoomsFeature, Any?>(registry, feature), InMeetingRoomsModel {
    private val mRooms: CyviDexAudioView?

    /**
     * 视图不存在时不做处理。
     *
     * @param enabled 是否启用。
     */
    override fun setRoomsSyncEnabled(enabled: Boolean) {
        // The flag goes straight to setMuted, so true mutes the view and false unmutes it.
        if (mRooms != null) {
            mRooms.setMuted(enabled)
        }
    }

    init {
        // Fetched once and kept, so every later call uses this same view or none.
        mRooms = registry.meeting().modules().cyviDexAudioView()
    }
}
