package meeting.participantcontrol

import android.app.Activity
import app.fragment.presenter.MeetingSession
import app.meeting.service.BaseMeetingService
import java.util.WeakHashMap

/** The meeting services of each meeting screen (activity), one of each class, made on first use. */
private val servicesByActivity = WeakHashMap<Activity, HashMap<Class<*>, BaseMeetingService>>()

/**
 * The [activity]'s service of class [clazz] (a [BaseMeetingService] with a `MeetingSession`
 * constructor), made outside a meeting on first use; null for no activity.
 */
fun getService(activity: Activity?, clazz: Class<*>): BaseMeetingService? {
    activity ?: return null
    val services = synchronized(servicesByActivity) { servicesByActivity.getOrPut(activity) { HashMap() } }
    return synchronized(services) {
        services.getOrPut(clazz) { clazz.getConstructor(MeetingSession::class.java).newInstance(null) as BaseMeetingService }
    }
}
