package loading.page

/**
 * A page's load failure as the error layout shows it: icon, message, the button's text and what
 * it does, and the error code line.
 */
class ErrorInfo2(
    private val iconRes: Int,
    private val message: String?,
    private val buttonTips: String? = null,
    private val errorCodeTips: String? = null,
    private val action: (() -> Unit)? = null,
) {
    fun getIconRes(): Int = iconRes

    fun getMessage(): String? = message

    fun getButtonTips(): String? = buttonTips

    fun getErrorCodeTips(): String? = errorCodeTips

    fun getAction(): (() -> Unit)? = action
}
