// Stand-in for the payment SDK's popup button (payment is a host; not rebuilt): its label and
// whether it shows in red.
package com.android.ttcjpaysdk.verify.data.product

import java.io.Serializable

class PopupButtonInfo(var label: String = "", var show_red: Boolean = false) : Serializable
