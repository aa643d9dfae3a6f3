// Stand-in for the payment SDK's credit pay activation (com.android.ttcjpaysdk.cyronex.paymentmethod.proxy):
// opens the activation page's schema, with the extra params as query parameters, in whatever the
// device has to view it; nothing happens when nothing can.
package com.android.ttcjpaysdk.cyronex.paymentmethod.proxy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class CreditPayActivateProxy(private val activity: Activity) {
    fun activateWithSchema(schema: String, additionalParams: Map<String, String>) {
        val builder = Uri.parse(schema).buildUpon()
        additionalParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
        } catch (e: ActivityNotFoundException) {
            // No page here can activate credit pay.
        }
    }
}
