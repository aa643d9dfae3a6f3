/*
 * A scoped registry of abilities and data components keyed by KClass, with an optional parent
 * scope. Lookups walk from this scope up through its parents and return the entry from the first
 * scope that holds the class, so a child's entry shadows its parent's. Data is wrapped in a
 * VStateImpl flow when attached, and that flow is destroyed when the data is removed or replaced;
 * abilities are stored as given. attachScope links the parent, which must itself be a
 * VContextImpl, and rejects cycles.
 */
package unnamed

import app.arch.DataInitializer
import com.valreria.ui.arch.context.internal.VStateImpl
import component3.Ability
import component3.Component2
import component3.ComponentFlow
import component3.ComponentManager
import app.base.ParentLifecycleOwner
import app.log.component.ComponentLogger
import kotlin.reflect.KClass

internal class VContextImpl : ComponentManager {

    companion object {}

    private var parentScope: VContextImpl? = null
    /**
     * Values are typed as nullable, but both attach methods only ever store non-null entries.
     */
    private val dataStates = mutableMapOf<KClass<*>, ComponentFlow<*>?>()
    private val dataFactories = mutableMapOf<KClass<*>, DataInitializer<*>?>()
    private val abilities = mutableMapOf<KClass<*>, Ability?>()
    /**
     * Walks up from the proposed parent and fails with IllegalStateException if it reaches this
     * scope. For example, if A is B's parent and A.attachScope(B) is called, the walk from B
     * reaches A, and the check fails.
     */
    private fun checkNoCircularAttach(parentScope: VContextImpl?) {
        var curScope: VContextImpl? = parentScope
        while (curScope != null) {
            check(curScope != this) { "encounter circular scope attachment $this" }
            curScope = curScope.parentScope
        }
    }

    private fun <T : Ability> findAbility(kClass: KClass<T>): T? {
        // generateSequence starts at this scope and ends at the root, whose parentScope is null.
        // The first scope whose map contains the key supplies the result.
        return generateSequence(this) { it.parentScope }.firstOrNull { kClass in it.abilities }
            ?.let { it.abilities[kClass] } as? T
    }

    private fun <T : Component2> findData(kClass: KClass<T>): ComponentFlow<T>? {
        return generateSequence(this) { it.parentScope }.firstOrNull { kClass in it.dataStates }
            ?.let { it.dataStates[kClass] } as? ComponentFlow<T>
    }

    fun attachScope(componentManager: ComponentManager) {
        if (parentScope != componentManager) {
            // The cast throws ClassCastException for any other ComponentManager implementation,
            // including EmptyVContext.
            parentScope = componentManager as VContextImpl
            checkNoCircularAttach(parentScope)
        }
    }

    override fun <T : Ability> attachLifecycleComponentByKClass(ability: T, kClass: KClass<out T>) {
        // Replacing an ability only drops the old map entry; nothing is called on the previous
        // ability.
        if (kClass in abilities) {
            removeLifecycleComponentByKClass(kClass)
        }
        abilities[kClass] = ability
    }

    override fun <T : Ability> findLifecycleComponentByKClass(kClass: KClass<T>) =
        requireLifecycleComponentByKClass(kClass) ?: throw IllegalStateException("getAbility null ${kClass.simpleName}")

    override fun <T : Ability> requireLifecycleComponentByKClass(kClass: KClass<T>): T? {
        return try {
            // A ParentLifecycleOwner that reports itself destroyed is treated as absent, and null
            // is returned. The info log is written only when no scope in the chain holds the
            // class.
            findAbility(kClass).also {
                if (it == null) {
                    ComponentLogger.instance.logInfo("VContext",
                        "find ability ${kClass.qualifiedName} null")
                }
                if (it is ParentLifecycleOwner) {
                    if (it.isDestroyed()) return null
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including a StackOverflowError from a very deep parent chain, is
            // rethrown as an IllegalStateException.
            throw IllegalStateException("stack over flow when get ability")
        }
    }

    override fun <T : Ability> removeLifecycleComponentByKClass(kClass: KClass<T>) {
        abilities.remove(kClass)
    }

    override fun <T : Component2> attachComponentByKClass(data: T, dataClass: KClass<out T>) {
        // Replacing data goes through removeComponentByKClass, so the old VStateImpl is destroyed
        // before the new one is stored.
        if (dataClass in dataStates) {
            removeComponentByKClass(dataClass)
        }
        dataStates[dataClass] = VStateImpl(data)
    }

    override fun <T : Component2> observeComponentByKClass(kClass: KClass<T>): ComponentFlow<T>? {
        return try {
            findData(kClass).apply {
                // A missing class is logged as a warning and also reported as unreachable, yet
                // null is still returned to the caller.
                if (this == null) {
                    ComponentLogger.instance.logWarn("VContext",
                        "find data ${kClass.qualifiedName} null")

                    ComponentLogger.instance.reportUnreachable(
                        NullPointerException(), "find $kClass null"
                    )
                }
            }
        } catch (e: Throwable) {
            throw IllegalStateException("stack over flow when get data")
        }
    }

    override fun <T : Component2> getComponentByKClass(dataClass: KClass<T>): T? {
        // Reads the current value from the flow found by the parent walk, so data attached in
        // ancestor scopes is visible here too.
        return observeComponentByKClass(dataClass)?.getSource()
    }

    override fun <T : Component2> requireComponentByKClass(dataClass: KClass<T>) =
        getComponentByKClass(dataClass) ?: throw IllegalStateException("getData null ${dataClass.simpleName}")

    /**
     * Removes the data only from this scope, not from parents, and destroys its flow. An absent
     * key makes remove return null, so nothing is destroyed.
     */
    override fun <T : Component2> removeComponentByKClass(kClass: KClass<T>) {
        (dataStates.remove(kClass) as? ComponentFlow<*>)?.destroy()
    }
}
