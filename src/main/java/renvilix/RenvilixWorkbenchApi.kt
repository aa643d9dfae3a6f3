/*
 * Sends workbench requests for a renvilix item through the NetService that Koin supplies, and
 * returns each reply as an RxJava Flowable. Adding and removing send a JSON body that holds the
 * token and the current account's uid. Those replies pass through NetRequestInterceptor and are
 * mapped to their SimpleRequestResult code. The status query goes through WorkbenchStatusParser
 * and is mapped to its status flag. Each call fetches its services again from Koin, so the calls
 * share no state.
 */
package renvilix

import app.net.error.NetRequestInterceptor
import com.bytedance.ee.bear.renvilix.workbench.WorkBenchStatus
import com.bytedance.ee.bear.contract.AccountManager
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.net.SimpleRequestResult
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

object RenvilixWorkbenchApi {
    /**
     * String.format fills the %s in each path, with the renvilix id for status and the token for
     * add and remove; for example, token "abc" gives /space/api/renvilix/workbench/abc/add.
     */
    private const val STATUS_PATH = "/space/api/renvilix/%s/workbench/status"
    private const val GUIDE_STATUS_PATH = "/space/api/renvilix/%s/workbench/guide/status"
    private const val REMOVE_PATH = "/space/api/renvilix/workbench/%s/remove"
    private const val ADD_PATH = "/space/api/renvilix/workbench/%s/add"

    private const val TOKEN_KEY = "token"
    private const val TABLE_ID_KEY = "tableId"
    private const val VIEW_ID_KEY  = "viewId"
    private const val UID_KEY = "uid"
    private const val NAME_KEY = "name"

    fun addToWorkbench(name: String,
                       token: String,
                       tableId: String?,
                       viewId: String?) : Flowable<Int?> {
        val url = ADD_PATH.format(token)
        val account = KoinJavaComponent.get<AccountManager>(AccountManager::class.java).account
        val nodeRequest = NetService.GetRequest(url).apply {
            // Adding and removing both set method 1 and send a body, while the status query sets
            // method 2 and sends no body.
            method = 1
            body = JSONObject().apply {
                put(TOKEN_KEY, token)
                // tableId and viewId are put only when they are non-null, so a null value leaves
                // its key out of the body.
                tableId?.run { put(TABLE_ID_KEY, tableId) }
                viewId?.run { put(VIEW_ID_KEY, viewId) }
                put(UID_KEY, account.uid)
                put(NAME_KEY, name)
            }.toString()
        }
        return KoinJavaComponent.get<NetService>(NetService::class.java)
                .withInterceptor(NetRequestInterceptor())
                .send(nodeRequest)
                .map(AddResultMapper)
    }

    fun getWorkbenchStatus(renvilixId: String): Flowable<Boolean?> {
        val url = STATUS_PATH.format(renvilixId)
        val nodeRequest = NetService.GetRequest(url).apply {
            method = 2
        }
        return KoinJavaComponent.get<NetService>(NetService::class.java)
                .withInterceptor(WorkbenchStatusParser())
                .send(nodeRequest)
                .map(WorkbenchStatusMapper)
    }

    fun removeFromWorkbench(token: String): Flowable<Int?> {
        val url = REMOVE_PATH.format(token)
        val account = KoinJavaComponent.get<AccountManager>(AccountManager::class.java).account
        val nodeRequest = NetService.GetRequest(url).apply {
            method = 1
            body = JSONObject().apply {
                put(TOKEN_KEY, token)
                put(UID_KEY, account.uid)
            }.toString()
        }
        return KoinJavaComponent.get<NetService>(NetService::class.java)
            .withInterceptor(NetRequestInterceptor())
            .send(nodeRequest)
            .map(RemoveResultMapper)
    }

    private object WorkbenchStatusMapper : Function<WorkBenchStatus, Boolean?> {
        override fun apply(o: WorkBenchStatus): Boolean? {
            return o.status
        }
    }

    /**
     * This mapper and RemoveResultMapper do the same thing: each passes on the reply's code
     * unchanged, and a null code stays null.
     */
    private object AddResultMapper : Function<SimpleRequestResult, Int?> {
        override fun apply(o: SimpleRequestResult): Int? {
            return o.code
        }
    }

    private object RemoveResultMapper : Function<SimpleRequestResult, Int?> {
        override fun apply(o: SimpleRequestResult): Int? {
            return o.code
        }
    }
}
