// Stand-in for the maker's service loader's marker (com.bytedance.i18n.claymore): the service
// interface a class implements, for the loader to find it.
package com.bytedance.i18n.claymore

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClaymoreImpl(val value: KClass<*>)
