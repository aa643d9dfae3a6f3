// Stand-in for the server's phone-number query behind the chat core's PhoneDependency: no server
// is reachable, so each query ends with the no-server error (status 503), logged with the chatter.
package com.ss.android.lark.chat.core.api

import android.content.Context
import android.util.Log

class OfflinePhoneDependency : ChatCoreDependency.PhoneDependency {
    override fun queryPhoneNumber(context: Context, chatterId: String) {
        Log.w("PhoneDependency", "phone number of $chatterId: no server (503)")
    }
}
