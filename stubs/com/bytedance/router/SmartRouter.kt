// Stand-in for the router SDK (com.bytedance.router): opens the screen registered for a URL's
// path ([addRoute]) with the route's extras and params; a URL with no registered screen opens
// nothing and is logged.
package com.bytedance.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object SmartRouter {
    private const val TAG = "SmartRouter"

    private val routes = ConcurrentHashMap<String, Class<out Activity>>()

    /** Registers [activity] for URLs whose path (after the scheme and host) is [path]. */
    @JvmStatic
    fun addRoute(path: String, activity: Class<out Activity>) {
        routes[routeKey(path)] = activity
    }

    @JvmStatic
    fun buildRoute(context: Context, url: String): RouteBuilder = RouteBuilder(context, url)

    internal fun find(url: String): Class<out Activity>? = routes[routeKey(url)]

    private fun routeKey(url: String): String {
        val uri = Uri.parse(url)
        val path = ((uri.authority ?: "") + (uri.path ?: "")).trim('/')
        return path.ifEmpty { url.substringBefore('?').trim('/') }
    }

    class RouteBuilder internal constructor(private val context: Context, private val url: String) {
        private val extras = Bundle()
        private var enterAnim = 0
        private var exitAnim = 0

        fun withExtras(bundle: Bundle?): RouteBuilder {
            bundle?.let { extras.putAll(it) }
            return this
        }

        /** [withExtras] under its short name. */
        fun i(bundle: Bundle?): RouteBuilder = withExtras(bundle)

        fun withParam(key: String, value: String?): RouteBuilder {
            extras.putString(key, value)
            return this
        }

        fun withLongParam(key: String, value: Long): RouteBuilder {
            extras.putLong(key, value)
            return this
        }

        fun withAnimation(enterAnim: Int, exitAnim: Int): RouteBuilder {
            this.enterAnim = enterAnim
            this.exitAnim = exitAnim
            return this
        }

        private fun intent(): Intent? {
            val target = find(url)
            if (target == null) {
                Log.w(TAG, "no screen registered for $url")
                return null
            }
            return Intent(context, target).putExtras(extras).setData(Uri.parse(url))
        }

        fun open(): Boolean {
            val intent = intent() ?: return false
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            (context as? Activity)?.takeIf { enterAnim != 0 || exitAnim != 0 }
                ?.overridePendingTransition(enterAnim, exitAnim)
            return true
        }

        /** [open] under its short name. */
        fun d(): Boolean = open()

        fun openForResult(requestCode: Int): Boolean {
            val activity = context as? Activity ?: return open()
            val intent = intent() ?: return false
            activity.startActivityForResult(intent, requestCode)
            if (enterAnim != 0 || exitAnim != 0) activity.overridePendingTransition(enterAnim, exitAnim)
            return true
        }
    }
}
