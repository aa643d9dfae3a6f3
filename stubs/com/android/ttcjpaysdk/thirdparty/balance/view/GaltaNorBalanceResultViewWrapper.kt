// Stand-in for the payment SDK's balance result page view (com.android.ttcjpaysdk.thirdparty.balance.view),
// under the SDK's shrunk member names: it lays the result's title, status text and time title into a
// plain column in the given view, with a banner line. No payment runs here.
package com.android.ttcjpaysdk.thirdparty.balance.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.thirdparty.balance.data.GaltaNorBalanceTradeQueryResponseBean

open class GaltaNorBalanceResultViewWrapper(private val root: View, @Suppress("unused") private val clickCallback: a_2) {

    /** Told of the page's clicks (the SDK's callback type). */
    interface a_2

    /** The discount banner line. */
    class BannerView(val view: TextView) {
        fun m(banner: Any?, @Suppress("UNUSED_PARAMETER") source: String) {
            view.text = banner?.toString().orEmpty()
            view.visibility = if (banner == null) View.GONE else View.VISIBLE
        }
    }

    private val column = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = TextView(root.context)
    private val statusView = TextView(root.context)
    private val timeTitleView = TextView(root.context)
    private val banner = BannerView(TextView(root.context).apply { visibility = View.GONE })

    init {
        listOf(titleView, statusView, timeTitleView, banner.view).forEach { column.addView(it) }
        (root as? ViewGroup)?.addView(column)
    }

    fun a(): Context = root.context

    open fun i(): String = ""
    open fun n(): String = ""
    open fun p(): String = ""
    open fun k(): String = ""
    open fun o(): String = ""
    open fun q(status: String): String = ""
    open fun r(status: String): String = ""

    /** Shows the trade [data]. */
    open fun g(data: GaltaNorBalanceTradeQueryResponseBean?) {
        titleView.text = p()
        val status = data?.trade_status.orEmpty()
        statusView.text = q(status)
        timeTitleView.text = r(status)
    }

    fun j(): BannerView? = banner
}
