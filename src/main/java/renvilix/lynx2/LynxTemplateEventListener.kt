/*
 * Forwards Lynx view lifecycle callbacks to an analytics tracker built once, at construction, from
 * the user session's template analytics service for this page id and name. onPageStart marks a
 * start time; the other callbacks report a success or a failure under fixed event keys.
 */
package renvilix.lynx2

import com.bytedance.ee.bear.renvilix.galtaren.util.RenvilixLynxTemplateAnalytic
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxViewClient

class LynxTemplateEventListener(
    private val pageId: Int,
    private val pageName: String?,
    userComponent: RenvilixUserComponent
) : LynxViewClient() {

    private val tracker = RenvilixUserComponentHelper
        .getService(userComponent.userSession, RenvilixLynxTemplateAnalytic::class.java)
        .createTracker(pageId, pageName)

    override fun onFirstScreen() {
        tracker.reportSuccess("lynx_first_screen")
    }

    override fun onLoadSuccess() {
        tracker.reportSuccess("lynx_load_success")
    }

    override fun onPageStart(url: String?) {
        tracker.setStartTime()
    }

    override fun onReceivedError(error: LynxError?) {
        // A null error and a null message both become an empty string, but the code passed on is
        // null only when error itself is null.
        val msg = if (error != null) {
            error.msg ?: ""
        } else {
            ""
        }
        tracker.reportFailed("lynx_error", msg, error?.errorCode)
    }
}
