package app.meeting.service2

/** The key a meeting service is registered and looked up under in its meeting's root service. */
class ServiceHolder<T>(val serviceClass: Class<T>) {
    fun getKey(): String = serviceClass.name
}
