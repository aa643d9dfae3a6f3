/*
 * Sends the task id through getWiki and reads the task's status code and the moved object's token
 * on the main thread.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import com.bytedance.ee.bear.contract.NetService
import io.reactivex.Flowable

/** Asks how a move-to-space task stands; the server answers with its status and the moved object's token. */
class MoveToSpaceStatusPuller(private val netService: NetService) {

    enum class MoveToSpaceStatus(val status: Int) { UNKNOWN(0), MOVING(1), MOVE_DONE(2), MOVE_FAILED(3) }

    class Params(val taskId: String?)

    class Result {
        /**
         * Kept as the raw int, not the enum. An absent status becomes UNKNOWN's 0, and a value
         * outside 0 to 3 passes through unchanged, so compare it with MoveToSpaceStatus.status.
         */
        @JvmField var status: Int = MoveToSpaceStatus.UNKNOWN.status
        @JvmField var obj_token: String = ""

        override fun toString() = "Result(status=$status)"
    }

    fun pull(params: Params): Flowable<Result> =
        getWiki(netService, PATH, mapOf("task_id" to params.taskId)) { data ->
            Result().apply {
                status = data.optInt("status", MoveToSpaceStatus.UNKNOWN.status)
                obj_token = data.optString("obj_token")
            }
        }

    companion object {
        const val PATH = "/api/wiki/v2/tree/move_to_space/status/"
    }
}
