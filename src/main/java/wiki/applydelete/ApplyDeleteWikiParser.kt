/*
 * Stores apply-to-delete details inside a server error's JSON data and reads them back to open the
 * apply dialog. attachApplyDeleteParams writes space id, token and isDeleteWithSub into the data,
 * and handleApplyDeleteError later parses them, so attaching must run first for the dialog to get
 * those values. Both act only when isApplyDeleteError holds, and both log JSON failures instead of
 * rethrowing them.
 */
package wiki.applydelete

import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.contract.NetService.ServerErrorException
import com.bytedance.ee.bear.wikiv2.wikitreev2.applydelete.DeleteApplyLauncher
import log3.BearLogger
import org.json.JSONException
import org.json.JSONObject
import bradalor.ErrorCodes

class ApplyDeleteWikiParser {
    companion object {
        private const val TAG = "ApplyDeleteWikiParser"

        @JvmStatic
        fun handleApplyDeleteError(
            throwable: Throwable?,
            fragmentManager: FragmentManager?,
            getTitleAction: (spaceId: String) -> String
        ) {
            if (isApplyDeleteError(throwable)) {
                try {
                    // If data is not valid JSON, the catch logs and no dialog opens; missing keys
                    // read as an empty string or false.
                    val json = JSONObject((throwable as ServerErrorException).data)
                    val token = json.optString("token")
                    val spaceId = json.optString("spaceId")
                    val isDeleteWithSub = json.optBoolean("isDeleteWithSub")
                    DeleteApplyLauncher.showApplyDialog(
                        fragmentManager,
                        throwable.data,
                        token,
                        getTitleAction(spaceId),
                        isDeleteWithSub
                    )
                } catch (e: JSONException) {
                    BearLogger.errorTagged(TAG, "handleThrowable fail: $e")
                }
            }
        }

        @JvmStatic
        fun isApplyDeleteError(throwable: Throwable?): Boolean =
            throwable is ServerErrorException && ErrorCodes.isErrorCode(throwable, 233525003)

        @JvmStatic
        fun attachApplyDeleteParams(
            throwable: Throwable?,
            spaceId: String?,
            token: String?,
            isDeleteWithSub: Boolean
        ): Throwable? {
            if (isApplyDeleteError(throwable)) {
                try {
                    val json = JSONObject((throwable as ServerErrorException).data)
                    json.put("spaceId", spaceId)
                    json.put("token", token)
                    json.put("isDeleteWithSub", isDeleteWithSub)
                    // Rewrites the exception's data in place; the same throwable is returned
                    // whether it matched or not.
                    throwable.data = json.toString()
                } catch (e: JSONException) {
                    BearLogger.warnTagged(TAG, "parseThrowable fail: $e")
                }
            }
            return throwable
        }
    }
}
