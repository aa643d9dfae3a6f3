/*
 * Adds a timing marker to outgoing mail requests and, when a response returns, turns the stage
 * timestamps it carries into cost metrics. injectEvent passes the command and builder to
 * appendEventToRequest, which checks that the builder has the expected type, measures it with
 * RequestSizeUtils and appends a "start_req" event to the builder's ffi_event list. reportResponse
 * passes the response to reportToTea, which picks an event name by response type, and then to
 * reportCosts, which reads the "start_req", "start_handle" and "end_handle" stamps, computes three
 * durations against the current clock and sends them with the size entries through the host
 * metrics dependency. Both public methods log null inputs and caught exceptions and then return,
 * so a telemetry failure does not reach the caller.
 */
package veldatia

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.email.client.v1.FFIEvent
import com.bytedance.lark.pb.email.client.v1.MailGetAccountRequest
import com.bytedance.lark.pb.email.client.v1.MailGetAccountResponse
import com.bytedance.lark.pb.email.client.v1.MailGetMessageFullBodyRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMessageFullBodyResponse
import com.bytedance.lark.pb.email.client.v1.MailGetMessageListRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMessageListResponse
import com.bytedance.lark.pb.email.client.v1.MailGetMultiThreadItemsRequest
import com.bytedance.lark.pb.email.client.v1.MailGetMultiThreadItemsResponse
import com.bytedance.lark.pb.email.client.v1.MailGetThreadListRequest
import com.bytedance.lark.pb.email.client.v1.MailGetThreadListResponse
import com.bytedance.lark.pb.email.client.v1.MailSendDraftRequest
import com.bytedance.lark.pb.email.client.v1.MailSendDraftResponse
import com.bytedance.lark.pb.email.client.v1.MailUpdateDraftRequest
import com.bytedance.lark.pb.email.client.v1.MailUpdateDraftResponse
import com.squareup.wire.Message
import com.ss.android.lark.log.Log
import com.ss.android.lark.mail.impl.Host
import org.json.JSONObject

object VeldaTia {
    /**
     * The timestamp is taken when the event is built, so req_cost and cost are measured from this
     * moment.
     */
    private fun buildStartEvent(size: Long): FFIEvent {
        return FFIEvent.FFIEventBuilder()
            .setObjectInfo(
                FFIEvent.ObjectInfo.ObjectInfoBuilder()
                    .setName("req_size").setSizeByte(size)
                    .build()
            )
            .setStageName("start_req")
            .setTimestampMillis(System.currentTimeMillis()).build()
    }

    /**
     * Each supported command requires its matching builder type, and a mismatch is logged and no
     * event is added. Commands not listed here are left untouched. Because ffi_event is accessed
     * with a safe call, a null list means the event is silently not added.
     */
    private fun appendEventToRequest(
        command: Command,
        builder: Message.Builder<*, *>
    ) {
        if (command == Command.MAIL_GET_ACCOUNT) {
            if (builder !is MailGetAccountRequest.Builder) {
                Log.e("VeldaTia", "MAIL_GET_ACCOUNT builder isn't MailGetAccountRequest")
                return
            }
            // Account requests use a fixed size of 2 instead of a measured one.
            builder.ffi_event?.add(buildStartEvent(2))
        } else if (command == Command.MAIL_GET_MESSAGE_LIST_FROM_DB) {
            if (builder !is MailGetMessageListRequest.Builder) {
                Log.e(
                    "VeldaTia",
                    "MAIL_GET_MESSAGE_LIST_FROM_DB builder isn't MailGetMessageListRequest"
                )
                return
            }
            val size = RequestSizeUtils.messageListSize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        } else if (command == Command.MAIL_GET_MESSAGE_FULL_BODY) {
            if (builder !is MailGetMessageFullBodyRequest.Builder) {
                Log.e(
                    "VeldaTia",
                    "MAIL_GET_MESSAGE_FULL_BODY builder isn't MailGetMessageFullBodyRequest"
                )
                return
            }
            val size = RequestSizeUtils.fullBodySize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        } else if (command == Command.MAIL_SEND_DRAFT) {
            if (builder !is MailSendDraftRequest.Builder) {
                Log.e("VeldaTia", "MAIL_SEND_DRAFT builder isn't MailSendDraftRequest")
                return
            }
            val size = RequestSizeUtils.sendDraftSize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        } else if (command == Command.MAIL_UPDATE_DRAFT) {
            if (builder !is MailUpdateDraftRequest.Builder) {
                Log.e("VeldaTia", "MAIL_UPDATE_DRAFT builder isn't MailUpdateDraftRequest")
                return
            }
            val size = RequestSizeUtils.updateDraftSize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        } else if (command == Command.MAIL_GET_THREAD_LIST) {
            if (builder !is MailGetThreadListRequest.Builder) {
                Log.e("VeldaTia", "MAIL_GET_THREAD_LIST builder isn't MailGetThreadListRequest")
                return
            }
            val size = RequestSizeUtils.threadListSize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        } else if (command == Command.MAIL_GET_MULTI_THREAD_ITEMS) {
            if (builder !is MailGetMultiThreadItemsRequest.Builder) {
                Log.e(
                    "VeldaTia",
                    "MAIL_GET_MULTI_THREAD_ITEMS builder isn't MailGetMultiThreadItemsRequest"
                )
                return
            }
            val size = RequestSizeUtils.multiThreadItemsSize(builder)
            builder.ffi_event?.add(buildStartEvent(size))
        }
    }

    /**
     * Types are checked in turn and the first match reports and returns, so each response is
     * reported at most once, and response types not listed here send nothing.
     */
    private fun <Response> reportToTea(o: Response) {
        if (o is MailGetAccountResponse) {
            reportCosts("mail_get_account", o.ffi_event)
            return
        }
        if (o is MailGetMessageFullBodyResponse) {
            reportCosts("mail_get_message_full", o.ffi_event)
            return
        }
        if (o is MailGetMessageListResponse) {
            reportCosts("mail_get_message_list", o.ffi_event)
            return
        }
        if (o is MailGetMultiThreadItemsResponse) {
            reportCosts("mail_get_multi_thread_item", o.ffi_event)
            return
        }
        if (o is MailGetThreadListResponse) {
            reportCosts("mail_get_thread_list", o.ffi_event)
            return
        }
        if (o is MailSendDraftResponse) {
            reportCosts("mail_send_draft", o.ffi_event)
        } else if (o is MailUpdateDraftResponse) {
            reportCosts("mail_update_draft", o.ffi_event)
        }
    }

    /**
     * Null events are skipped. Every event's object info is copied into params as name to size,
     * for example "req_size", and each stage name is mapped to its timestamp. If a stage name
     * repeats, toMap keeps the last one.
     */
    private fun reportCosts(eventName: String, list: List<FFIEvent?>?) {
        if (list != null) {
            val params = JSONObject()
            val map = list.filterNotNull()
                .map { ffiEvent ->
                    val objectInfo = ffiEvent.object_info
                    if (objectInfo != null) {
                        params.put(objectInfo.name, objectInfo.size_byte.toLong())
                    }
                    Pair(ffiEvent.stage_name, ffiEvent.timestamp_millis)
                }
                .toMap()
            // All three stages are required, and if any is missing the report is logged and
            // dropped without sending partial metrics.
            val startReq = map["start_req"]
            if (startReq == null) {
                Log.e("VeldaTia", "start_req is null")
                return
            }
            val startReqMillis = startReq.toLong()
            val startHandle = map["start_handle"]
            if (startHandle == null) {
                Log.e("VeldaTia", "rust_start_handle is null")
                return
            }
            val startHandleMillis = startHandle.toLong()
            val endHandle = map["end_handle"]
            if (endHandle == null) {
                Log.e("VeldaTia", "rust_end_handle is null")
                return
            }
            val endHandleMillis = endHandle.toLong()
            val currentTimeMillis = System.currentTimeMillis()
            // With start_req 1000, start_handle 1030, end_handle 1080 and now 1100, this gives
            // req_cost 30, resp_cost 20 and cost 100.
            params.put("req_cost", startHandleMillis - startReqMillis)
            params.put("resp_cost", currentTimeMillis - endHandleMillis)
            params.put("cost", currentTimeMillis - startReqMillis)
            Host.getHostApi()
                .metricsDependency
                .sendEvent(eventName, params)
            return
        }
        Log.e("VeldaTia", "ffi_event is null")
    }

    /**
     * This must be called with the builder before the request message is built, because the event
     * is appended to the builder's list and not to a finished message.
     */
    fun injectEvent(
        command: Command?,
        builder: Message.Builder<*, *>?
    ) {
        if (command == null) {
            Log.e("VeldaTia", "cmd is null")
            return
        }
        if (builder == null) {
            Log.e("VeldaTia", "builder is null")
            return
        }
        try {
            appendEventToRequest(command, builder)
        } catch (e: Exception) {
            Log.e(
                "VeldaTia",
                "injectFFIEvent2Request Exception is " + e.message
            )
        }
    }

    /**
     * The response is expected to carry the "start_req" event added by injectEvent along with the
     * handle stages, or reportCosts logs and skips it.
     */
    fun <Response> reportResponse(o: Response?) {
        if (o == null) {
            Log.e("VeldaTia", "resp is null")
            return
        }
        try {
            reportToTea(o)
        } catch (e: Exception) {
            Log.e(
                "VeldaTia",
                "sendFFIEvent2Tea Exception is " + e.message
            )
        }
    }
}
