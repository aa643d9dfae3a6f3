/*
 * Besides being the page's ViewModel, it carries a NetService.NetResult parser for record meta
 * answers.
 */
package com.bytedance.ee.bear.renvilix.core.viewmodel

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.contract.NetService

/** The open table's page state. */
open class RenvilixViewModel : ViewModel() {

    /** A record meta answer: its data, null when the server sent none. */
    class ShareRecordResult(val data: JSONObject?)

    /**
     * Reads the server's answer to a shared-record or add-record meta request: `{code, msg, data}`;
     * a code other than 0 is the server's error.
     */
    class ShareRecordParser : NetService.NetResult<ShareRecordResult> {
        override fun parse(data: String): ShareRecordResult {
            val json = JSON.parseObject(data) ?: return ShareRecordResult(null)
            // fastjson reads a missing code as 0, so an answer without one counts as success.
            val code = json.getIntValue("code")
            // {"code":1,"msg":"x"} throws with 1, "x" and the raw text; {"code":0} with no data
            // gives a result with null data.
            if (code != 0) throw NetService.ServerErrorException(code, json.getString("msg"), data)
            return ShareRecordResult(json.getJSONObject("data"))
        }
    }
}
