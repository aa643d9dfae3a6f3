/*
 * A full-screen panel for an expanded card: it reshapes its header when the device turns, gives
 * the title bar back and rotate buttons, and fills the title from nested JSON. onStart forces
 * portrait, and later orientation changes arrive through onConfigurationChanged, which passes the
 * new orientation to updateOrientationLayout. rotateButton asks callbackConfig to toggle
 * orientation, and onDestroy forces portrait and locks it. updateTitle reads the title three
 * levels deep in the data. For a DATA_QA_TABLE card, it also shows a copy button that sends four
 * table ids to JS.
 */
package renvilix.cardexpand

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.ViewUtils2
import com.bytedance.ee.bear.renvilix.superagent.RenvilixSuperAgentBasePanel
import com.bytedance.ee.bear.renvilix.superagent.MobileSuperAgentAction
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.component.card.utils.GlEsSupportChecker
import com.ss.android.lark.miriza.utils.di.OfficeLogger

class CardExpandPanel : RenvilixSuperAgentBasePanel() {

    /**
     * The hashCode suffix tells apart log lines from panel instances that are alive at the same
     * time.
     */
    private val panelTag: String = "CardExpandPanel" + "#${this.hashCode()}"

    override fun getLogTag(): String = panelTag

    // region - 按钮 ---------------------------------------
    private lateinit var backButton: AppCompatImageView
    private lateinit var rotateButton: AppCompatImageView

    /**
     * Stays null unless updateTitle receives a card whose cardType is DATA_QA_TABLE and which has
     * copyTableCardParams.
     */
    private var copyButton: AppCompatImageView? = null // DataQA 卡片的复制按钮
    // endregion
    // region - 屏幕方向 -----------------------------------

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        updateOrientationLayout(orientation)
    }

    /**
     * Returns early when the fragment has no context, because the colour lookup needs it.
     * Landscape hides the header by animating its height to 0 and makes the window full screen.
     * Portrait animates the header back to 60dp and restores its drawable background.
     */
    private fun updateOrientationLayout(orientation: Int) {
        val context = this.context ?: return
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // landscape
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewUtils2.setLayoutHeightAnimated(binding.headerContainer, 0)
            binding.headerContainer.setBackgroundColor(context.resources.getColor(R.color.bg_body))
        } else {
            // portrait
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewUtils2.setLayoutHeightAnimated(binding.headerContainer, ScreenUtils.dp(60))
            binding.headerContainer.setBackgroundResource(R.drawable.renvilix_homepage_add_chart_container_bg)
        }
    }

    /**
     * Leaves the screen locked in portrait once the panel is gone, whatever orientation
     * rotateButton toggled it to.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackConfig?.forcePortraitAndLock()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the panel becomes visible, so it always opens in portrait.
        callbackConfig?.forcePortrait()
    }

    // endregion
    // region - UI ---------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clone, edit, then apply: the clone copies titleLayout's current constraints. A
        // horizontal bias of 0 pins the title to the start, and the 46dp start margin keeps it
        // clear of the back icon.
        ConstraintSet().let {
            it.clone(binding.titleLayout)
            // 标题靠左
            it.setHorizontalBias(R.id.renvilix_superagent_panel_title, 0.0f)
            it.setMargin(R.id.renvilix_superagent_panel_title, ConstraintSet.START, ScreenUtils.dp(46))
            it.applyTo(binding.titleLayout)
        }
        // Reuses the base panel's left and right icon views instead of inflating new buttons.
        binding.leftIcon.let {
            it.setImageResource(R.drawable.ud_icon_left_outlined)
            ViewUtils2.setViewVisible(it, true)
            backButton = it
        }
        binding.rightIcon.let {
            it.setImageResource(R.drawable.ud_icon_screen_rotation_outlined)
            ViewUtils2.setViewVisible(it, true)
            rotateButton = it
        }
        backButton.setOnClickListener {
            OfficeLogger.info(getLogTag(), "panelBack click")
            dismiss()
        }
        rotateButton.setOnClickListener {
            OfficeLogger.info(getLogTag(), "panelRotate click")
            callbackConfig?.toggleOrientation()
        }
        notifyPanelEvent(14)
    }

    /**
     * 底部面板 数据
     *
     * data:
     * {
     *     "data": {
     *         "data": {
     *             "cardType": CARD_TYPE,
     *             "data": { "title": TITLE },
     *             "copyTableCardParams": COPY_PARAMS
     *         }
     *     }
     * }
     */
    override fun updateTitle(data: org.json.JSONObject?) {
        // Each opt call yields null when a level is missing, and optString yields "" for a missing
        // title. For example, {"data":{"data":{"data":{"title":"Sales"}}}} gives "Sales".
        val title = data?.optJSONObject("data")?.optJSONObject("data")?.optJSONObject("data")?.optString("title")
        // Shows empty text when the title is null or isValidText rejects it.
        binding.titleView.text = if (title != null && GlEsSupportChecker.isValidText(title)) title else ""

        // 是否是 DataQA 卡片
        if (data?.optJSONObject("data")?.optJSONObject("data")?.optString("cardType") == "DATA_QA_TABLE") {
            data?.optJSONObject("data")?.optJSONObject("data")?.optJSONObject("copyTableCardParams")?.let { copyBlockParams ->
                val baseId = copyBlockParams.optString("baseId")
                val tableId = copyBlockParams.optString("tableId")
                val jobId = copyBlockParams.optString("jobId")
                val processId = copyBlockParams.optString("processId")
                binding.extraIcon.let {
                    it.setImageResource(R.drawable.ud_icon_base_agent_copy_outlined)
                    ViewUtils2.setViewVisible(it, true)
                    copyButton = it
                }
                // Each DATA_QA_TABLE update replaces the listener, so a click sends the ids from
                // the most recent card.
                copyButton?.setOnClickListener {
                    OfficeLogger.info(getLogTag(), "panelCopy click")
                    sendToJS(
                        MobileSuperAgentAction.COPY_TABLE_CARD.value, JSONObject().apply {
                            put("baseId", baseId)
                            put("tableId", tableId)
                            put("jobId", jobId)
                            put("processId", processId)
                        }
                    )
                }
            }
        }

    }

    // endregion
}
