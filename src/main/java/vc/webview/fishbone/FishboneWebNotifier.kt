/*
 * Pushes native events into a Lark web view page. Each method packs its inputs into a JSONObject
 * and wraps that JSON text in a bridge Message with a callback ID from WebViewOptions. It then
 * serializes the Message with Gson and evaluates a LarkWebViewJavaScriptBridge.nativeCallBack(...)
 * script in the view. The methods share no state and need no call order. With a null view each
 * method only logs, and the locate method returns false. Only the click pass-through reads a reply
 * from the page.
 */
package vc.webview.fishbone

import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.bridge.Message
import com.ss.android.lark.utils.GsonUtils2
import com.ss.android.vc.entity.MeetingAiLayoutData
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.myai.FishBoneActionEvent
import com.ss.vc.core.inmeeting.module.myai.MyAIEventRecord

import app.room.scan.WebViewOptions

import org.json.JSONObject

object FishboneWebNotifier {

    /**
     * @param callback <Boolean> - true表示命中了前端的热区
     */
    fun notifyWebClickPassThrough(view: LarkWebView?, x: Int, y: Int, callback: (Boolean) -> Unit) {
        // When view is null the callback is never invoked, so a caller waiting on the hit flag
        // gets no answer.
        if (view != null) {
            val message = Message()
            // Each notify method takes this ID from a different WebViewOptions getter, and that ID
            // is what sets its otherwise identical script apart.
            message.callbackID = WebViewOptions.clickPassThroughCallbackId()
            val data = JSONObject()
            data.put("x", x)
            data.put("y", y)
            // For x = 10 and y = 20 the payload is {"x":10,"y":20}. It is stored as a string, so
            // Gson nests it as quoted, escaped text inside the message JSON rather than as an
            // object.
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            // The Gson output is inserted as is, so the script reads nativeCallBack({...message
            // JSON...}); and JavaScript parses the argument as an object literal.
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyWebClickPassThrough]", "x = $x, y = $y, script = $script, fishboneView = $view")
            // evaluateJavascript runs asynchronously and hands the script's result, as JSON text,
            // to ClickPassThroughCallback on the UI thread.
            view.evaluateJavascript(script, ClickPassThroughCallback(x, y, view, callback))
        } else {
            Logger.i("FishBoneUtil", "[notifyWebClickPassThrough]", "fishboneView is null")
        }
    }

    fun notifyVCWebFeedBack(view: LarkWebView?, id: String?, type: String?) {
        if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.feedBackCallbackId()
            val data = JSONObject()
            // JSONObject.put with a null value removes the key, so a null type or id is left out
            // of the payload instead of being sent as null.
            data.put("type", type)
            data.put("id", id)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyVCWebFeedBack]", "script = $script, fishboneView = $view")
            // No result callback is given, so any reply from the page is dropped.
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyVCWebFeedBack]", "fishboneView is null")
        }
    }

    fun notifyWebFishBoneMarkSync(view: LarkWebView?, event: FishBoneActionEvent) {
        if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.fishBoneMarkSyncCallbackId()
            val data = JSONObject()
            data.put("action", event.action)
            data.put("type", event.type)
            data.put("id", event.id)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyWebFishBoneMarkSync]", "script = $script, fishboneView = $view")
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyWebFishBoneMarkSync]", "fishboneView is null")
        }
    }

    /**
     * Returns true as soon as the script is handed to a non-null view; the value says nothing
     * about whether the page found the record.
     */
    fun notifyWebLocateFishBone(view: LarkWebView?, record: MyAIEventRecord): Boolean {
        return if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.locateFishBoneCallbackId()
            val data = JSONObject()
            data.put("type", record.type)
            data.put("timestamp", record.timestamp)
            data.put("id", record.id)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyWebLocateFishBone]", "script = $script, fishboneView = $view")
            view.evaluateJavascript(script, null)
            true
        } else {
            Logger.i("FishBoneUtil", "[notifyWebLocateFishBone]", "fishboneView is null")
            false
        }
    }

    fun notifyVCWebMeetingAiLayoutDataChange(view: LarkWebView?, layoutData: MeetingAiLayoutData?) {
        // The view and layoutData must both be non-null; if either is missing, the script is
        // skipped and both values are logged.
        if (view != null && layoutData != null) {
            val message = Message()
            message.callbackID = WebViewOptions.meetingAiLayoutCallbackId()
            val data = JSONObject()
            // Only the layout type's value is sent to the page.
            data.put("type", layoutData.type.value)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyVCWebMeetingAiLayoutDataChange]", "script = $script, fishboneView = $view")
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyVCWebMeetingAiLayoutDataChange]", "layoutData = $layoutData, fishboneView = $view")
        }
    }

    fun notifyWebViewTheme(view: LarkWebView?, isDarkMode: Boolean) {
        if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.themeCallbackId()
            val data = JSONObject()
            data.put("theme", if (isDarkMode) "dark" else "light")
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyWebViewTheme]", "isDarkMode = $isDarkMode, script = $script, fishboneView = $view")
            // The native view's dark mode is switched before the page is told, so both change in
            // the same call; a null view changes neither.
            view.setDarkMode(isDarkMode)
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyWebViewTheme]", "fishboneView is null")
        }
    }

    fun notifyVCWebViewType(view: LarkWebView?, type: String?) {
        if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.viewTypeCallbackId()
            val data = JSONObject()
            // As in notifyVCWebFeedBack, a null type removes the key from the payload.
            data.put("type", type)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyVCWebViewType]", "type = $type, script = $script, fishboneView = $view")
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyVCWebViewType]", "fishboneView is null")
        }
    }

    /**
     * Every call sends the visibility flag together with both feature switches, so the page
     * receives all three each time.
     */
    fun notifyWebViewVisible(view: LarkWebView?, visible: Boolean, enableUnpinWebview: Boolean, enableFishBoneView: Boolean) {
        if (view != null) {
            val message = Message()
            message.callbackID = WebViewOptions.visibleCallbackId()
            val data = JSONObject()
            data.put("visible", visible)
            data.put("enableUnpinWebview", enableUnpinWebview)
            data.put("enableFishBoneView", enableFishBoneView)
            message.data = data.toString()
            val messageJson = GsonUtils2.toJson(message)
            val scriptFormat = "LarkWebViewJavaScriptBridge.nativeCallBack(%s);"
            val script = String.format(scriptFormat, messageJson)
            Logger.t("FishBoneUtil", "[notifyWebViewVisible]", "visible = $visible, enableUnpinWebview = $enableUnpinWebview, script = $script, fishboneView = $view")
            view.evaluateJavascript(script, null)
        } else {
            Logger.i("FishBoneUtil", "[notifyWebViewVisible]", "fishboneView is null")
        }
    }
}
