/*
 * A do-nothing ComponentManager that stores nothing. Attach and remove calls are ignored, and the
 * nullable lookups return null, so reading right after an attach still gives null. The two lookups
 * that must return a value throw IllegalStateException instead.
 */
package unnamed

import component3.Ability
import component3.Component2
import component3.ComponentFlow
import component3.ComponentManager
import kotlin.reflect.KClass

class EmptyVContext : ComponentManager {
    override fun <T : Ability> requireLifecycleComponentByKClass(kClass: KClass<T>): T? {
        return null
    }

    /**
     * The expression body always throws. Its inferred return type is therefore Nothing, and a
     * caller that needs a non-null ability never gets one from this manager.
     */
    override fun <T : Ability> findLifecycleComponentByKClass(kClass: KClass<T>) =
        throw IllegalStateException("getAbilityNotNull null ${kClass.simpleName}, Check whether still trying to call getAbilityNotNull() after fragment detached.")

    override fun <T : Ability> removeLifecycleComponentByKClass(kClass: KClass<T>) {}
    override fun <T : Ability> attachLifecycleComponentByKClass(ability: T, kClass: KClass<out T>) {}

    override fun <T : Component2> attachComponentByKClass(data: T, dataClass: KClass<out T>) {}
    override fun <T : Component2> observeComponentByKClass(kClass: KClass<T>): ComponentFlow<T>? {
        return null
    }


    override fun <T : Component2> getComponentByKClass(dataClass: KClass<T>): T? {
        return null
    }

    override fun <T : Component2> requireComponentByKClass(dataClass: KClass<T>): T {
        throw IllegalStateException("getDataNotNull null ${dataClass.simpleName}, Check whether still trying to call getDataNotNull() after fragment detached.")
    }

    override fun <T : Component2> removeComponentByKClass(kClass: KClass<T>) {}
}
