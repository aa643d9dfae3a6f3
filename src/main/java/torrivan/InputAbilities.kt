package torrivan

import app.fragmentcontext.VContextResolver
import component2.ContentViewComponent

/**
 * The ability of type [T] that the chat page's input parts registered in the page's context (or
 * in the context of a page it is inside), or null when none did.
 */
internal inline fun <reified T> ContentViewComponent.resolveInput(): T? =
    VContextResolver.resolve(this).find(T::class.java)
