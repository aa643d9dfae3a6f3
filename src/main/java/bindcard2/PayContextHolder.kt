package bindcard2

/** The merchant and app of the payment in progress, as the cashier was opened with (empty until then). */
object PayContextHolder {
    private var merchantId: String = ""
    private var appId: String = ""

    @JvmStatic
    fun set(merchantId: String?, appId: String?) {
        this.merchantId = merchantId ?: ""
        this.appId = appId ?: ""
    }

    @JvmStatic
    fun getMerchantId(): String = merchantId

    @JvmStatic
    fun getAppId(): String = appId
}
