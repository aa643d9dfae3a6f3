// Stand-in for the payment SDK's balance page view (com.android.ttcjpaysdk.thirdparty.balance.view), under
// the SDK's shrunk member names: it lays the page's texts (amount label and hint, pay method, limits,
// confirm) into a plain column in the given view, and shows the input tip. No payment runs here.
package com.android.ttcjpaysdk.thirdparty.balance.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

open class GaltaNorBalanceMainViewWrapper(private val root: View, @Suppress("unused") private val clickCallback: a_2) {

    /** Told of the page's clicks (the SDK's callback type). */
    interface a_2

    /** The amount input's tip line. */
    class AmountInput(private val tipView: TextView) {
        fun u(tip: String) {
            tipView.text = tip
        }
    }

    private val column = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
    private val amountLabel = TextView(root.context)
    private val tipView = TextView(root.context)
    private val methodView = TextView(root.context)
    private val limitView = TextView(root.context)
    private val confirm = Button(root.context)
    private val input = AmountInput(tipView)

    init {
        listOf(amountLabel, tipView, methodView, limitView, confirm).forEach { column.addView(it) }
        (root as? ViewGroup)?.addView(column)
    }

    fun a(): Context = root.context

    open fun C(): String = ""
    open fun D(): String = ""
    open fun F(): String = ""
    open fun G(): String = ""
    open fun p(): String = ""
    open fun s(): String = ""
    open fun q(): String = ""
    open fun u(): String = ""
    open fun v(): String = ""
    open fun z(): String = ""

    /** Lays the texts in again. */
    open fun l() {
        amountLabel.text = z()
        tipView.hint = v()
        methodView.text = D()
        limitView.text = C()
        confirm.text = u()
        tipView.visibility = View.VISIBLE
    }

    /** The amount was typed; [limitCheck] holds the limit check's result first. */
    open fun Q(amount: String?, limitCheck: LongArray) {
    }

    fun y(): View = tipView

    fun A(): AmountInput? = input

    /** Whether the confirm button may be pressed, and whether it shows as loading. */
    fun O(enabled: Boolean, @Suppress("UNUSED_PARAMETER") loading: Boolean) {
        confirm.isEnabled = enabled
    }
}
