/*
 * Sends one GET naming the destination, object and scene, reduces the answer to a boolean, and on
 * the main thread either emits NotDuplicate at once or shows a confirm dialog and emits the user's
 * choice. A server error or unreadable answer ends the Flowable with an error and shows no dialog.
 */
package com.bytedance.ee.bear.list.folderselect.command

import android.app.AlertDialog
import android.content.Context
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import scheduler.Schedulers2
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Before an object is placed in a folder or wiki node, asks the server whether that place holds it
 * already; if so, the user is asked whether to add it again.
 */
object DuplicateContentChecker {
    const val PATH = "/api/explorer/v2/duplicate_check/"

    enum class DuplicateResult { NotDuplicate, DuplicateAndUserConfirm, DuplicateAndUserCancel }

    @JvmStatic
    fun checkDuplicateContent(context: Context, destToken: String?, objToken: String?, objType: Int, scene: Int): Flowable<DuplicateResult> {
        // Null tokens go as empty strings, so every parameter is always sent.
        val request = NetService.GetRequest(PATH)
            .addParam("dest_token", destToken ?: "")
            .addParam("obj_token", objToken ?: "")
            .addParam("obj_type", objType.toString())
            .addParam("scene", scene.toString())
        val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
        // The main-thread switch must come before flatMap, because askUser builds and shows a
        // dialog.
        return netService.create(NetService.NetResult { data -> parseExists(data) }).pull(request)
            .observeOn(Schedulers2.mainThread())
            .flatMap { exists -> if (exists) askUser(context) else Flowable.just(DuplicateResult.NotDuplicate) }
    }

    /** Whether a `{code, data: {exist}}` answer says the place holds the object; a code other than 0 is the server's error. */
    @JvmStatic
    fun parseExists(data: String): Boolean {
        val json = JSONObject(data)
        val code = json.optInt("code", -1)
        if (code != 0) throw NetService.ServerErrorException(code, json.optString("msg"), data)
        // A missing data object or exist key reads as false, so the object counts as not
        // duplicate.
        return json.optJSONObject("data")?.optBoolean("exist") ?: false
    }

    /**
     * Each button emits its result and the dismissal that follows completes the stream; closing
     * the dialog without a button completes it with no value at all.
     */
    private fun askUser(context: Context): Flowable<DuplicateResult> = Flowable.create({ emitter ->
        AlertDialog.Builder(context)
            .setMessage(R.string.CreationMobile_Wiki_DuplicateContent_Title)
            .setPositiveButton(R.string.Doc_Facade_Confirm) { _, _ -> emitter.onNext(DuplicateResult.DuplicateAndUserConfirm) }
            .setNegativeButton(R.string.Doc_Facade_Cancel) { _, _ -> emitter.onNext(DuplicateResult.DuplicateAndUserCancel) }
            .setOnDismissListener { emitter.onComplete() }
            .show()
    }, BackpressureStrategy.BUFFER)
}
