/*
 * Wraps the lookups in app.di, giving each one both as an extension and as a plain function.
 */
package app.permission

import android.content.Context
import org.koin.core.scope.Scope

/** The application-wide instance of [clazz], as registered at the start (see app.di). */
@JvmName("resolveApplicationOf")
fun <T : Any> Context.resolveApplication(clazz: Class<T>): T = app.di.resolveApplication(this, clazz)

/**
 * The extension above compiles to the same JVM signature as this function, (Context, Class). Its
 * JvmName renames it so the two do not clash.
 */
fun <T : Any> resolveApplication(context: Context, clazz: Class<T>): T = app.di.resolveApplication(context, clazz)

/** The instance of [clazz] that belongs to the user session of [component]. */
@JvmName("resolveUserSessionComponentOf")
fun <T : Any> Scope.resolveUserSessionComponent(clazz: Class<T>): T = app.di.resolveUserSessionComponent(this, clazz)

/**
 * The same clash with the Scope extension is avoided by that extension's JvmName.
 */
fun <T : Any> resolveUserSessionComponent(component: Scope, clazz: Class<T>): T =
    app.di.resolveUserSessionComponent(component, clazz)

/** The instance of [clazz] in the user session [component] (the same lookup as [resolveUserSessionComponent]). */
fun <T : Any> resolveService(component: Scope, clazz: Class<T>): T = resolveUserSessionComponent(component, clazz)

/** The instance of [clazz] in the user session [component]. */
fun <T : Any> resolveService(component: app.di.UserSessionComponent, clazz: Class<T>): T = component.get(clazz)
