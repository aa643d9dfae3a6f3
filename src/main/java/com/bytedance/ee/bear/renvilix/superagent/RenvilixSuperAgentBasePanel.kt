/*
 * Hosts a super agent panel as a dialog fragment whose view is RenvilixSuperAgentPanelBinding.
 * Arguments come through applyParams before the panel shows, and the page's data comes through
 * onDataReceived at any time. The data is kept and its title is shown once the view exists, so it
 * does not matter whether data or view comes first. The dialog's height is set on every start from
 * the arguments' ratio, and actions go to the page through the WebEventBridge from Koin.
 */
package com.bytedance.ee.bear.renvilix.superagent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.contract.WebEventBridge
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import org.koin.java.KoinJavaComponent

/**
 * A panel the super agent opens over its page: a dialog with a header (title and icons) over its
 * content. It takes the agent's [PanelArgs], then the data the page sends ([onDataReceived]), whose
 * title [updateTitle] shows; what the user does goes back to the page ([sendToJS], [notifyPanelEvent]).
 */
abstract class RenvilixSuperAgentBasePanel : AppCompatDialogFragment() {

    /**
     * Set from onCreateView to onDestroyView; reading binding outside that span throws.
     */
    private var _binding: RenvilixSuperAgentPanelBinding? = null
    protected val binding: RenvilixSuperAgentPanelBinding
        get() = checkNotNull(_binding) { "panel view not created" }

    /** Turns the screen of the activity the panel shows over; null while detached. */
    protected var callbackConfig: PanelCallbackConfig? = null
        private set

    var panelArgs: PanelArgs? = null
        private set

    /** The data the page sent last, or null. */
    var data: org.json.JSONObject? = null
        private set

    open fun getLogTag(): String = "RenvilixSuperAgentBasePanel"

    fun applyParams(args: PanelArgs?) {
        panelArgs = args
    }

    fun onDataReceived(data: org.json.JSONObject) {
        this.data = data
        // Before the view exists the data is only stored; onViewCreated shows it.
        if (_binding != null) updateTitle(data)
    }

    /** Shows the title of the page's [data]; the header keeps the agent's title until then. */
    protected abstract fun updateTitle(data: org.json.JSONObject?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity is valid once attached; the config lives only until onDetach.
        callbackConfig = PanelCallbackConfig(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        callbackConfig = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the style takes effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = RenvilixSuperAgentPanelBinding.inflate(inflater, container)
        _binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The agent's title goes first, then the data's title if data came before the view.
        binding.titleView.text = panelArgs?.title
        data?.let { updateTitle(it) }
    }

    override fun onStart() {
        super.onStart()
        // With a screen 2000 pixels high and a ratio of 0.6 the dialog is 1200 pixels tall; with
        // no arguments it takes the full height.
        val ratio = panelArgs?.heightRatio ?: 1f
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (resources.displayMetrics.heightPixels * ratio).toInt()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Sends [action] with its [params] to the super agent's page. */
    protected fun sendToJS(action: String, params: JSONObject) {
        OfficeLogger.info(getLogTag(), "sendToJS $action")
        // The fastjson object is a map, copied into a HashMap for the bridge.
        KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).callJs(action, HashMap<String, Any?>(params))
    }

    /** Tells the page of the panel's event [event]. */
    protected fun notifyPanelEvent(event: Int) {
        sendToJS(MobileSuperAgentAction.PANEL_EVENT.value, JSONObject().fluentPut("event", event))
    }
}
