/*
 * Sends links of type "owner_list" that carry a non-empty owner_id query parameter to the space
 * list screen, and declines all other links. intercept checks the type and reads owner_id through
 * getOwnerId, then openSpaceActivity reads it again and navigates with the RouteNavigator fetched
 * from Koin.
 */
package route.list

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.route.AbstractRoutePriorityInterceptor
import com.bytedance.ee.bear.route.RouteBean
import com.bytedance.ee.bear.route.RouteNavigator
import log3.BearLogger
import org.koin.java.KoinJavaComponent

class ListRouteInterceptor : AbstractRoutePriorityInterceptor() {

    override fun buildPath(url: BearUrl?, bean: RouteBean?): String {
        return "/list/space/activity"
    }

    /**
     * For example, an owner_list link whose start URL ends in ?owner_id=42 opens the screen and
     * returns true, while a missing or empty owner_id returns false.
     */
    override fun intercept(context: Context?, url: BearUrl?, bean: RouteBean?): Boolean {
        if (TextUtils.equals(url?.type, "owner_list")) {
            val ownerId = getOwnerId(url)
            if (!TextUtils.isEmpty(ownerId)) {
                openSpaceActivity(context, url, bean)
                return true
            }
        }
        return false
    }

    fun openSpaceActivity(context: Context?, url: BearUrl?, bean: RouteBean?) {
        val ownerId = getOwnerId(url)
        KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
                .createCardForPath("/list/space/activity")
                .withString("owner_id", ownerId)
                .withInt("extra_destination", 14)
                .navigate()
    }

    /**
     * Returns an empty string, never null, when the URL, its start URL or the parameter is absent,
     * or when parsing throws.
     */
    private fun getOwnerId(url: BearUrl?): String {
        var startUrl: String? = url?.startUrl
        if (!TextUtils.isEmpty(startUrl)) {
            try {
                startUrl?.let { return Uri.parse(it).getQueryParameter("owner_id") ?: "" }
            } catch (e: Exception) {
                BearLogger.errorTaggedWithThrowable(TAG, "parse starturl err $startUrl", e)
            }
        }
        return ""
    }

    companion object {
        private const val TAG = "ListRouteInterceptor"
    }
}
