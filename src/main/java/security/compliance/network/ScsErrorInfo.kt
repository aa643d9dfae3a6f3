package security.compliance.network

/**
 * Scs 错误信息
 *
 * @param code 错误码
 * @param message 错误信息
 */
class ScsErrorInfo(val code: Int, val message: String) {
    /**
     * Optional extra key-value details; null until a caller sets them.
     */
    var extras: Map<String, String>? = null
}
