/*
 * Helpers that each throw at once with the given message and check no condition.
 */
package util.checks

/**
 * 检查失败
 */
public object Checks {

    @JvmStatic
    public fun checkArgument(msg: String): Unit {
        throw IllegalArgumentException(msg)
    }

    /**
     * 检查到这里已经是错误
     */
    @JvmStatic
    public fun failArgument(msg: String): Nothing {
        // The Nothing return type lets callers use this in expressions, for example after an elvis
        // operator.
        throw IllegalArgumentException(msg)
    }

    /**
     * checkState 系列
     */
    @JvmStatic
    public fun checkState(msg: String): Unit{
        throw IllegalStateException(msg)
    }

}
