// Stand-in for the bridge SDK's model maker (com.bytedance.sdk.xbridge.cn.registry.core.utils): an
// instance of a model interface whose annotated getters and setters read and write one map.
package com.bytedance.sdk.xbridge.cn.registry.core.utils

import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamField
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

fun <T : Any> createXModel(clazz: KClass<T>, values: MutableMap<String, Any?> = LinkedHashMap()): T {
    val type = clazz.java
    val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        val field = method.getAnnotation(XBridgeParamField::class.java)
        val name = method.name
        when {
            name == "toMap" && args.isNullOrEmpty() -> LinkedHashMap(values)
            name == "toString" && args.isNullOrEmpty() -> values.toString()
            name == "hashCode" && args.isNullOrEmpty() -> System.identityHashCode(self)
            name == "equals" && args?.size == 1 -> self === args[0]
            field != null && !field.isGetter -> { values[field.keyPath] = args?.getOrNull(0); null }
            field != null -> values[field.keyPath]
            name.startsWith("set") && args?.size == 1 -> { values[propertyName(name, 3)] = args[0]; null }
            name.startsWith("get") -> values[propertyName(name, 3)]
            name.startsWith("is") -> values[propertyName(name, 2)]
            else -> null
        }
    }
    return type.cast(proxy)
}

private fun propertyName(methodName: String, prefix: Int): String =
    methodName.substring(prefix).replaceFirstChar { it.lowercase() }
