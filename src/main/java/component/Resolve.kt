package component

import org.koin.core.scope.Scope

/** The instance of [clazz] in the user session of this component; it must be registered. */
fun <T : Any> Scope.required(clazz: Class<T>): T = get(clazz.kotlin)

/** The instance of [clazz] that belongs to the user session of this component. */
fun <T : Any> Scope.resolveUserSessionComponent(clazz: Class<T>): T = get(clazz.kotlin)
