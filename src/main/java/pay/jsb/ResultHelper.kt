/*
 * Builds BridgeResult objects and sets their raw flag through reflection, adapting to whichever
 * members the BridgeResult class actually exposes. Lookups are cached in this object's fields:
 * hasRawField fills isRawSupported and isRawField on its first call, and findCreateSuccessResult
 * fills createSuccessResultMethod. createSuccessResult resolves the factory method, calls it
 * through invokeReflectively with two or three arguments to match the overload found, unwraps
 * reflective exceptions and checks the returned type.
 */
package pay.jsb

import api.hook.HookChain
import api.hook.HookContext
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ResultHelper {
    private var isRawField: Field? = null
    private var isRawSupported: Boolean? = null
    private var createSuccessResultMethod: Method? = null

    /**
     * Once isRawSupported is set, the answer comes from the cache. Otherwise a declared isRaw
     * field is preferred, and the accessor-method probe is only a fallback.
     */
    private fun hasRawField(): Boolean {
        if (isRawSupported != null) {
            return isRawSupported!!
        }
        return try {
            val field = BridgeResult::class.java.getDeclaredField("isRaw")
            // getDeclaredField can return a non-public field, and writing it in setRawValue would
            // throw IllegalAccessException without this call.
            field.setAccessible(true)
            isRawField = field
            isRawSupported = true
            true
        } catch (e: NoSuchFieldException) {
            // The method probe's answer is cached as well, so neither probe runs a second time.
            val hasRawMethod = hasRawMethod()
            isRawSupported = hasRawMethod
            hasRawMethod
        }
    }

    /**
     * Only checks whether an isRaw() or getIsRaw() public method exists. No Method object is kept,
     * so isRawField stays null on this path.
     */
    private fun hasRawMethod(): Boolean {
        try {
            BridgeResult::class.java.getMethod("isRaw")
            isRawField = null
            return true
        } catch (e: NoSuchMethodException) {
            // try next
        }
        return try {
            BridgeResult::class.java.getMethod("getIsRaw")
            true
        } catch (e: NoSuchMethodException) {
            false
        }
    }

    private fun invokeReflectively(method: Method, target: Any?, args: Array<out Any?>): Any? {
        // Registered hooks may handle the reflective call before it is made directly.
        HookChain()
            .intercept(
                110000,
                "java/lang/reflect/Method",
                "invoke",
                method,
                arrayOf(target, args),
                "java.lang.Object",
                HookContext(
                    true,
                    "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;",
                    "-719480205673128148"
                )
            )
            .takeIf { it.isSuccess }
            ?.let { return it.value }
        // This is reached only when no hook reported success. The arguments are spread back into
        // Method.invoke's varargs.
        return method.invoke(target, *args)
    }

    /**
     * The three-parameter overload, whose last parameter is a primitive boolean (Boolean.TYPE), is
     * tried first, then the two-parameter one. If neither exists, IllegalStateException is thrown
     * and nothing is cached, so the next call searches again.
     */
    private fun findCreateSuccessResult(): Method {
        if (createSuccessResultMethod != null) {
            return createSuccessResultMethod!!
        }
        return try {
            val method = BridgeResult::class.java.getMethod(
                "createSuccessResult",
                JSONObject::class.java,
                String::class.java,
                java.lang.Boolean.TYPE
            )
            createSuccessResultMethod = method
            method
        } catch (e: NoSuchMethodException) {
            try {
                val method = BridgeResult::class.java.getMethod(
                    "createSuccessResult",
                    JSONObject::class.java,
                    String::class.java
                )
                createSuccessResultMethod = method
                method
            } catch (e2: NoSuchMethodException) {
                throw IllegalStateException("BridgeResult.createSuccessResult method not found", e2)
            }
        }
    }

    @JvmStatic
    fun setRawValue(result: BridgeResult, isRaw: Boolean) {
        // Writes only through the cached field. When support was detected through an accessor
        // method, isRawField is null and the safe call below does nothing.
        if (hasRawField()) {
            try {
                isRawField?.set(result, isRaw)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The factory is invoked with a null target. With the two-parameter overload, isRaw is not
     * passed on.
     */
    fun createSuccessResult(
        data: JSONObject?,
        msg: String?,
        isRaw: Boolean
    ): BridgeResult {
        val method = findCreateSuccessResult()
        val result = try {
            when (method.parameterTypes.size) {
                3 -> invokeReflectively(method, null, arrayOf(data, msg, isRaw))
                2 -> invokeReflectively(method, null, arrayOf(data, msg))
                else -> throw IllegalStateException("Unsupported method signature")
            }
        } catch (e: InvocationTargetException) {
            // Rethrows the factory's own exception so callers see the real cause, not the
            // reflective wrapper.
            throw e.targetException ?: e
        }
        // A null result also fails this check, and the message then reports a null class.
        if (result !is BridgeResult) {
            throw IllegalStateException("Unexpected result type: " + result?.javaClass)
        }
        return result
    }
}
