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

/** Services a meeting screen (activity) hands its views by class, beside the meeting services above. */
private val contextServices = WeakHashMap<Activity, HashMap<Class<*>, Any>>()

/** The meeting screen [activity] hands [service] to its views as [clazz] (null takes it back). */
fun <T : Any> registerContextService(activity: Activity, clazz: Class<T>, service: T?) {
    synchronized(contextServices) {
        val services = contextServices.getOrPut(activity) { HashMap() }
        if (service == null) services.remove(clazz) else services[clazz] = service
    }
}

/**
 * The service of class [clazz] that the meeting screen this context shows in (or wraps) hands its
 * views: one it registered, else its meeting service of that class; null outside a screen or when
 * it has none.
 */
fun <T> android.content.Context.getServiceFromContext(clazz: Class<T>): T? {
    var current: android.content.Context? = this
    while (current is android.content.ContextWrapper && current !is Activity) current = current.baseContext
    val activity = current as? Activity ?: return null
    synchronized(contextServices) { contextServices[activity]?.get(clazz) }?.let { return clazz.cast(it) }
    if (!BaseMeetingService::class.java.isAssignableFrom(clazz)) return null
    return runCatching { clazz.cast(getService(activity, clazz)) }.getOrNull()
}
