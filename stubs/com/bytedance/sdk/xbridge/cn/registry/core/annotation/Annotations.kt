// Stand-in for the bridge SDK's method annotations
// (com.bytedance.sdk.xbridge.cn.registry.core.annotation): the method's name, params and results,
// its access, its param and result models and their fields, and extra meta data.
package com.bytedance.sdk.xbridge.cn.registry.core.annotation

import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeMethodName(
    val name: String,
    val params: Array<String> = [],
    val results: Array<String> = [],
)

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgePermission(val permission: IDLXBridgeMethod.Access)

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeParamModel

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeResultModel

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeModelExtension

/** The kind of a field's default value. */
enum class DefaultType {
    NONE,
    INT,
    LONG,
    DOUBLE,
    BOOL,
    STRING,
}

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeDefaultValue(
    val type: DefaultType = DefaultType.NONE,
    val intValue: Int = 0,
    val longValue: Long = 0L,
    val doubleValue: Double = 0.0,
    val boolValue: Boolean = false,
    val stringValue: String = "",
)

/** A model getter (or setter) and the key path of the value it reads (or writes). */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeParamField(
    val keyPath: String,
    val isGetter: Boolean = true,
    val required: Boolean = false,
    val primitiveClassType: KClass<*> = Any::class,
    val nestedClassType: KClass<*> = Any::class,
    val defaultValue: XBridgeDefaultValue = XBridgeDefaultValue(),
)
