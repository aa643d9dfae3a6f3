/*
 * An EditText driven by the page. onCreate makes it multi-line and applies the first props,
 * onUpdate applies later ones, dispatchEvent answers the page's calls through a JsCallback, and
 * onDestroy marks it destroyed. Props absent from an update leave the current state alone.
 */
package com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2

import android.content.Context
import android.widget.EditText
import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2.confirm.ConfirmBarView
import gadget.pagehost.WebAppContext
import nativecomponent.api.ComponentContext
import nativecomponent.api.JsCallback
import org.json.JSONObject

/**
 * A page's native multi-line text area: its props (`value`, `placeholder`, `maxLength`, `disabled`)
 * come from the page, and the page calls `getValue`, `setValue`, `focus` and `blur` on it.
 */
class TextAreaView2(
    context: Context,
    private val page: WebAppContext,
    private val componentContext: ComponentContext?
) : EditText(context) {
    /**
     * Once true, every dispatchEvent call fails with "destroyed"; nothing else about the view
     * changes.
     */
    var destroyed = false
        private set

    fun onCreate(props: JSONObject) {
        setSingleLine(false)
        onUpdate(props)
    }

    fun onUpdate(props: JSONObject) {
        if (props.has("value")) setText(props.optString("value"))
        if (props.has("placeholder")) hint = props.optString("placeholder")
        if (props.has("disabled")) isEnabled = !props.optBoolean("disabled")
        if (props.has("maxLength")) {
            // A missing or non-numeric maxLength reads as -1. For example, 140 installs a
            // 140-character LengthFilter, while any negative value clears all input filters.
            val max = props.optInt("maxLength", -1)
            filters = if (max >= 0) arrayOf<android.text.InputFilter>(android.text.InputFilter.LengthFilter(max)) else emptyArray()
        }
    }

    fun dispatchEvent(action: String, params: JSONObject?, callback: JsCallback) {
        if (destroyed) {
            callback.onFail("destroyed")
            return
        }
        when (action) {
            "getValue" -> callback.onSuccess(JSONObject().put("value", text.toString()))
            "setValue" -> {
                // Missing params or a missing value set the text to empty.
                setText(params?.optString("value").orEmpty())
                callback.onSuccess(JSONObject())
            }
            "focus" -> {
                requestFocus()
                // Answers confirmBar true when the ConfirmBarView service is bound to a page with
                // this page's id.
                callback.onSuccess(JSONObject().put("confirmBar", componentContext?.getService(ConfirmBarView::class.java)?.boundPage?.pageId == page.pageId))
            }
            "blur" -> {
                clearFocus()
                callback.onSuccess(JSONObject())
            }
            else -> callback.onFail("unknown action $action")
        }
    }

    fun onDestroy() {
        destroyed = true
    }
}
