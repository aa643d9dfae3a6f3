package com.valreria.evdanix.dortator.product

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.valreria.mainbot.api.dortator.DortaTorProductParams
import com.valreria.utils.logger.FLogger

/**
 * Opens the mini-artifact product preview: the preview's web page in this program, with the
 * request id (query `request_id` and extra) its input is cached under, whether it only preloads and
 * the tracking params.
 */
object DortaTorProductRouter {
    private const val TAG = "DortaTorProductRouter"

    @JvmStatic
    fun open(activity: Activity?, params: DortaTorProductParams) {
        if (activity == null || params.url.isNullOrEmpty()) {
            FLogger.w(TAG, "open: no activity or preview url for ${params.requestId}")
            return
        }
        val uri = Uri.parse(params.url).buildUpon().appendQueryParameter("request_id", params.requestId).build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .setPackage(activity.packageName)
            .putExtra("request_id", params.requestId)
            .putExtra("is_preload", params.isPreload)
        params.trackParams?.let { intent.putExtra("track_params", it) }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FLogger.w(TAG, "open: no page for $uri")
        }
    }
}
