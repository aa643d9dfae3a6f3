/*
 * Keeps the pre-upload tasks grouped by attachment id so they can be cancelled per id or all at
 * once. addTask builds a task, which starts its upload, and stores it under its key; cancelling
 * asks each stored task to cancel and then drops its key.
 */
package renvilix.upload

import android.text.TextUtils
import com.bytedance.ee.bear.renvilix.formpreload.FormExeEvn
import com.bytedance.ee.bear.renvilix.jsapi.common.CommonAttachmentPanel
import log3.BearLogger

object UploadTaskManager {
    //记录下预上传的任务列表，为了取消和管理
    private var tasksByKey: HashMap<String, MutableSet<UploadTask>>? = null

    fun cancelAll() {
        tasksByKey?.entries?.forEach {
            it.value.forEach {
                it.cancel()
            }
        }
        // The map is cleared even of tasks that were not uploading and so did not cancel.
        tasksByKey?.clear()
    }

    fun cancelByKeys(keys: List<String>?) {
        keys?.forEach { cancelByKey(it) }
    }

    private fun cancelByKey(key: String) {
        tasksByKey?.get(key)?.forEach {
            it.cancel()
        }
        tasksByKey?.remove(key)
    }

    private fun ensureKeySet(key: String) {
        if (TextUtils.isEmpty(key)) return
        if (tasksByKey == null) {
            tasksByKey = HashMap()
        }
        if (tasksByKey?.get(key) == null) {
            val task: MutableSet<UploadTask> = linkedSetOf()
            tasksByKey?.put(key, task)
        }
    }

    fun addTask(
        key: String,
        token: String,
        env: FormExeEvn,
        extra: String?,
        callback: CommonAttachmentPanel.UploadCallback2?
    ) {
        ensureKeySet(key)
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(token)) {
            BearLogger.errorTagged("UploadTaskManager", "can not addTask with empty attachmentId or token!!")
            return
        }
        // The key doubles as the attachment id; a null build result is simply not stored.
        tasksByKey?.get(key)?.let {
            UploadTaskBuilder().setAttachmentId(key).setToken(token)
                .setEnv(env).setListener(callback).setExtra(extra).build()?.let {
                    task -> it.add(task)
                }
        }
    }

}
