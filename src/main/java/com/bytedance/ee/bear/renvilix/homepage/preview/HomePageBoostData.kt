package com.bytedance.ee.bear.renvilix.homepage.preview

/**
 * The server's answer on the tables' home page boost: the base, table and view whose preview the
 * home page shows, its title, the URL a tap opens, how many days the preview has been shown, and
 * what a tap creates (when creating from the preview is on).
 */
data class HomePageBoostData(
    var baseToken: String? = null,
    var tableID: String? = null,
    var viewID: String? = null,
    var title: String? = null,
    var url: String? = null,
    var stayDays: Int? = null,
    var boostCreateInfo: BoostCreateInfo? = null
) {
    /** A preview needs its base, table and view. */
    fun isValid(): Boolean = !baseToken.isNullOrEmpty() && !tableID.isNullOrEmpty() && !viewID.isNullOrEmpty()
}

/**
 * What a tap on the preview creates: type 0 or 1 a base from the template [token], type 2 an app
 * from the marketplace item [skuID]; [name] titles the new workspace.
 */
data class BoostCreateInfo(
    var type: Int = 0,
    var token: String? = null,
    var skuID: String? = null,
    var name: String? = null
)

/** A boost request that failed, with the server's (or the loader's) error code and message. */
class NetError(val errorCode: Int, val errorMsg: String?) : Exception("$errorCode: $errorMsg")
