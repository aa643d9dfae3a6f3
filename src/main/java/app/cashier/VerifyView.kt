/*
 * Callbacks a page receives for its two requests, fetching verify info and querying the verified
 * trade; each request ends in a bean on success or in a code and message on failure.
 */
package app.cashier

import app.mvp4.BaseView2
import com.android.ttcjpaysdk.base.ui.data.GaltaNorTradeQueryByVerifyBean
import com.android.ttcjpaysdk.largeamount.bean.GaltaNorFetchVerifyBean

/** The member verification page: told of the verify info it fetched and of the trade it queried after verifying. */
interface VerifyView : BaseView2 {
    fun onFetchVerifyInfoSuccess(result: GaltaNorFetchVerifyBean)

    fun onFetchVerifyInfoFailure(code: String, msg: String)

    fun onQueryVerifyResultSuccess(result: GaltaNorTradeQueryByVerifyBean)

    fun onQueryVerifyResultFailure(code: String, msg: String)
}
