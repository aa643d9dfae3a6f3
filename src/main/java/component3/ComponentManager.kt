/*
 * Keeps two registries keyed by KClass, one for abilities and one for shared data, each with
 * attach, lookup and remove. Attach takes the key class separately from the value, so a value can
 * be registered under a supertype such as an interface and then looked up by that type. Lookups
 * come in a nullable form and a throwing form, and data can also be read through its ComponentFlow
 * holder.
 */
package component3

import kotlin.reflect.KClass

/**
 * Holds a screen's abilities and shared data, each under its type: what one component attaches,
 * others look up.
 */
interface ComponentManager {
    /** The ability attached under the type, or null. */
    fun <T : Ability> requireLifecycleComponentByKClass(kClass: KClass<T>): T?

    /** The ability attached under the type; throws when there is none. */
    fun <T : Ability> findLifecycleComponentByKClass(kClass: KClass<T>): T

    fun <T : Ability> removeLifecycleComponentByKClass(kClass: KClass<T>)

    fun <T : Ability> attachLifecycleComponentByKClass(ability: T, kClass: KClass<out T>)

    fun <T : Component2> attachComponentByKClass(data: T, dataClass: KClass<out T>)

    /** The holder of the data attached under the type, or null. */
    fun <T : Component2> observeComponentByKClass(kClass: KClass<T>): ComponentFlow<T>?

    /** The data attached under the type, or null. */
    fun <T : Component2> getComponentByKClass(dataClass: KClass<T>): T?

    /** The data attached under the type; throws when there is none. */
    fun <T : Component2> requireComponentByKClass(dataClass: KClass<T>): T

    fun <T : Component2> removeComponentByKClass(kClass: KClass<T>)
}
