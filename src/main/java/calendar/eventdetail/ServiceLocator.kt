package calendar.eventdetail

/** What the event detail page hands its cells: the page's data and services, looked up by type. */
interface ServiceLocator {
    fun <T> findService(clazz: Class<T>): T?
}

/** The detail page's locator: the services it holds, looked up by their exact class. */
class EventDetailServices(vararg services: Any) : ServiceLocator {
    private val byClass: Map<Class<*>, Any> = services.associateBy { it.javaClass }

    override fun <T> findService(clazz: Class<T>): T? = byClass[clazz]?.let { clazz.cast(it) }
}
