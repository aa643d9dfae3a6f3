/*
 * Resolves dependencies through Koin: application-wide ones from the global context and session
 * ones from a given Scope. The extension, plain-function and inline reified forms all turn the
 * Class into a KClass for Koin's get.
 */
package app.di

import android.content.Context
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** The application-wide instance of [clazz], as registered at the start. */
@JvmName("resolveApplicationOf")
fun <T : Any> Context.resolveApplication(clazz: Class<T>): T = GlobalContext.get().get(clazz.kotlin)

fun <T : Any> resolveApplication(context: Context, clazz: Class<T>): T = context.resolveApplication(clazz)

/** The instance of [clazz] that belongs to the user session of [component]. */
@JvmName("resolveUserSessionComponentOf")
fun <T : Any> Scope.resolveUserSessionComponent(clazz: Class<T>): T = get(clazz.kotlin)

fun <T : Any> resolveUserSessionComponent(component: Scope, clazz: Class<T>): T = component.resolveUserSessionComponent(clazz)

/**
 * Inline and reified, so the type comes from the call site, for example
 * scope.resolveUserSessionComponent<Foo>().
 */
@JvmName("resolveUserSessionComponentReified")
inline fun <reified T : Any> Scope.resolveUserSessionComponent(): T = resolveUserSessionComponent(T::class.java)

inline fun <reified T : Any> resolveUserSessionComponent(component: Scope): T = component.resolveUserSessionComponent(T::class.java)
