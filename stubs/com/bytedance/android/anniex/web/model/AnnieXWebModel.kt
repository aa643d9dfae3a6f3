// Stand-in for the hybrid container SDK's web page model (com.bytedance.android.anniex.web.model):
// the page's session id ([l]) and url ([j]).
package com.bytedance.android.anniex.web.model

import android.net.Uri

class AnnieXWebModel(private val sessionId: String, private val uri: Uri) {
    fun l(): String = sessionId

    fun j(): Uri = uri
}
