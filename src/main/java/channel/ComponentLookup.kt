/*
 * Both lookups do the same thing: they return the component itself, cast, when it is an instance
 * of clazz. A null component is no instance, so it gives null.
 */
package channel

/**
 * A component offers a service by implementing the service's interface (as an entry point does);
 * the lookups answer the component as that service, or null when it offers none.
 */
object ComponentLookup {
    @JvmStatic
    fun <T> getGlobalService(component: Any?, clazz: Class<T>): T? =
        if (clazz.isInstance(component)) clazz.cast(component) else null

    @JvmStatic
    fun <T> getUserService(component: Any?, clazz: Class<T>): T? =
        if (clazz.isInstance(component)) clazz.cast(component) else null
}
