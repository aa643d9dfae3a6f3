/*
 * Builds the AI summary entry in the status bar on first use and sets its icon tint, label, text
 * color, quota tag, switch and arrow from meeting state. Until show() runs, directly or through
 * bind(), all view fields are null, so every setter silently does nothing. bind() is the main
 * entry point. It stores its inputs, reports an accessibility state, and then picks one visual
 * branch from availability, enablement, control rights and pause. fromResidentHolder changes sizes
 * and labels and leaves the switch layout alone; newAIStatus picks the stub and decides who
 * controls label visibility.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.featureflags.FeatureSwitches
import com.norriren.component.universe_design.udswitch.UDSwitch
import com.ss.android.vc.R
import com.ss.android.vc.R.ViewIds
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewFragmentUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.AITagView
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.vc.core.inmeeting.module.myai.MyAIAutomationAccessibility
import dimens.TypefaceProvider
import drawable.builder.createBlueTagRect

/**
 * MyAi 摘要区域管理器。
 *
 * 管理 myai_area_stub 的 inflate 和显隐，
 * 以及按 AI 摘要状态更新文字、图标和开关。
 */
class MyAiSummaryHolder(
    private val rootView: View?,
    private val fromResidentHolder: Boolean,
    private val newAIStatus: Boolean
) {

    private var myAiArea: View? = null
    private var myAiImage: AppCompatImageView? = null
    private var summaryText: LineHeightTextView? = null
    private var quotaTag: AITagView? = null
    private var summarySwitch: UDSwitch? = null
    private var aiEnabled: Boolean = false
    private var summaryDisabled: Boolean = false
    private var summaryUpdated: Boolean = false
    /**
     * Only first is read in this class, as the availability flag; a null pair counts as
     * unavailable.
     */
    private var quotaState: Pair<Boolean, Pair<String, VcI18nKeyInfo>>? = null

    private var arrowRight: AppCompatImageView? = null

    /**
     * Hides both controls even for the resident entry, which applySwitchLayout never touches; the
     * paused branch of bind relies on this.
     */
    private fun hideControls() {
        summarySwitch?.let { ViewFragmentUtils.hide(it) }
        arrowRight?.let { ViewFragmentUtils.hide(it) }
    }

    private fun ensureViews() {
        // myAiArea doubles as the "already inflated" marker, so lookups and styling run once until
        // release() clears it.
        if (myAiArea != null) return
        // 根据 newAIStatus 选择对应的 ViewStub
        if (newAIStatus) {
            // Whichever stub is inflated, the lookups below use the same ids, so both layouts must
            // provide all of them.
            ViewUtils2.inflateViewStub(rootView?.findViewById(ViewIds.new_myai_area_stub))
        } else {
            ViewUtils2.inflateViewStub(rootView?.findViewById(ViewIds.myai_area_stub))
        }
        myAiArea = rootView?.findViewById(ViewIds.myai_area)
        myAiImage = rootView?.findViewById(ViewIds.image_myai)
        // 设置为默认颜色
        myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.function_info_fill_default))
        summaryText = rootView?.findViewById(ViewIds.text_myai)
        quotaTag = rootView?.findViewById(ViewIds.myai_quota)
        quotaTag?.background = createBlueTagRect()
        arrowRight = rootView?.findViewById(ViewIds.arrow_right_myai)
        summarySwitch = rootView?.findViewById(ViewIds.switch_btn_myai)
        // The switch only shows state here; it does not handle taps itself.
        summarySwitch?.isClickable = false
        // Reports a default accessibility state at inflation, before any bind() supplies a real
        // one.
        MyAIAutomationAccessibility.reportStatusBarEntryDefault(myAiArea)
        // 常驻入口：图标 16dp、文字 14sp/17 行高、左侧 padding
        if (fromResidentHolder) {
            myAiImage?.apply {
                layoutParams.width = VcCommonUtils.dpToPxInt(16)
                layoutParams.height = VcCommonUtils.dpToPxInt(16)
            }
            summaryText?.apply {
                textSize = 14f
                setUXLineHeightInDp(17f)
                setPadding(VcCommonUtils.dpToPxInt(4), 0, 0, 0)
            }
        }
    }

    fun release() {
        // Hides before dropping references so the area is not left visible with nothing able to
        // hide it later.
        hide()
        myAiArea = null
        summaryText = null
        myAiImage = null
    }

    fun getMyAiArea(): View? = myAiArea
    fun getQuotaTag(): View? = quotaTag

    // ==================== 显隐控制 ====================

    fun hide() {
        myAiArea?.visibility = View.GONE
    }

    /**
     * Returns false before the first show(), because myAiArea is still null.
     */
    fun isShowing(): Boolean = myAiArea?.visibility == View.VISIBLE
    fun showSummaryText() {
        summaryText?.visibility = View.VISIBLE
    }

    fun show() {
        // 先 inflate 容器，再按场景控制文字可见性
        ensureViews()
        myAiArea?.visibility = View.VISIBLE
        // hideSummaryText never acts when newAIStatus is true, so for the new non-resident layout
        // every show() forces the label visible.
        if (newAIStatus && !fromResidentHolder) {
            showSummaryText()
        }
    }

    private fun announceState(state: MyAIAutomationAccessibility.SummaryState) {
        MyAIAutomationAccessibility.reportStatusBarEntry(myAiArea, state)
    }

    fun hideSummaryText(hasValidName: Boolean) {
        // Only the old layout hides the label: either the name is invalid or this is the resident
        // entry. For example, newAIStatus=false, fromResidentHolder=false and hasValidName=true
        // leave the label as it is.
        if (!newAIStatus && (!hasValidName || fromResidentHolder)) {
            summaryText?.visibility = View.GONE
        }
    }

    /**
     * 暂停态图标视觉处理（icon_n2 + 80% 透明度），与 bind 暂停路径一致。
     */
    fun updateIconTint(isPaused: Boolean) {
        // Uses the same tints as bind's paused and enabled branches. It does not inflate the
        // views, so before show() only the accessibility report has an effect.
        if (isPaused) {
            myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColorWithAlpha(R.color.icon_n2, 0.8f))
        } else {
            // 恢复为默认颜色
            myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.function_info_fill_default))
        }
        announceState(
            if (isPaused) MyAIAutomationAccessibility.SummaryState.SUMMARY_PAUSED
            else MyAIAutomationAccessibility.SummaryState.SUMMARY_ON
        )
    }

    // ==================== 按状态更新文字和开关 ====================

    private fun applySwitchLayout(isSummaryOn: Boolean, isClickable: Boolean) {
        // The resident entry keeps its switch, arrow and margins unchanged here.
        if (!fromResidentHolder) {
            if (isSummaryOn) {
                summarySwitch?.let { ViewFragmentUtils.show(it) }
                summarySwitch?.isEnabled = isClickable
                arrowRight?.let { ViewFragmentUtils.hide(it) }
                (myAiArea?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginEnd = VcCommonUtils.dpToPxInt(4)
                }?.let { myAiArea?.layoutParams = it }
            } else {
                summarySwitch?.let { ViewFragmentUtils.hide(it) }
                arrowRight?.let { ViewFragmentUtils.show(it) }
                (myAiArea?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginEnd = VcCommonUtils.dpToPxInt(2)
                }?.let { myAiArea?.layoutParams = it }
            }
        }
    }

    fun updateQuota(showQuota: Boolean, aiUsage: AIUsage?) {
        if (showQuota) {
            quotaTag?.let { ViewFragmentUtils.show(it) }
            // A null usage, like a non-limited one, shows the Unlimit tag.
            if (aiUsage != null && aiUsage.isLimitUsageType()) {
                quotaTag?.setType(AITagView.Type.Limit)
            } else {
                quotaTag?.setType(AITagView.Type.Unlimit)
            }
        } else {
            quotaTag?.let { ViewFragmentUtils.hide(it) }
        }
    }

    /**
     * Unavailability overrides everything else, and pause only counts while enabled. With
     * available=true, enabled=false and paused=true, the result is SUMMARY_OFF.
     */
    private fun resolveSummaryState(
        aiEnabled: Boolean,
        isPaused: Boolean,
        isAvailable: Boolean
    ): MyAIAutomationAccessibility.SummaryState = when {
        !isAvailable -> MyAIAutomationAccessibility.SummaryState.SUMMARY_UNAVAILABLE
        aiEnabled && isPaused -> MyAIAutomationAccessibility.SummaryState.SUMMARY_PAUSED
        aiEnabled -> MyAIAutomationAccessibility.SummaryState.SUMMARY_ON
        else -> MyAIAutomationAccessibility.SummaryState.SUMMARY_OFF
    }

    fun bind(
        aiEnabled: Boolean,
        summaryDisabled: Boolean,
        canControl: Boolean,
        switchEnabled: Boolean,
        isPaused: Boolean,
        summaryUpdated: Boolean,
        quotaState: Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
    ) {
        // Called first so the views exist before the branches write to them; every bind also makes
        // the area visible.
        show()
        this.aiEnabled = aiEnabled
        this.summaryDisabled = summaryDisabled
        this.summaryUpdated = summaryUpdated
        this.quotaState = quotaState

        // Availability is computed here and again below with the same expression, so the announced
        // state and the visuals agree.
        announceState(resolveSummaryState(aiEnabled, isPaused, quotaState != null && quotaState.first))

        if (quotaState != null && quotaState.first) {
            if (aiEnabled) {
                // 开启中
                if (!canControl) {
                    // 无开关：显示箭头入口
                    applySwitchLayout(false, false)
                    // The resident entry always takes this branch. For example,
                    // summaryUpdated=true in the non-resident entry shows the "updated" label
                    // instead.
                    if (!summaryUpdated || fromResidentHolder) {
                        myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.function_info_fill_default))
                        if (!fromResidentHolder) {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_MV_AiSum_ViewSummary_Button)
                        } else {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AISummarizing_Status)
                        }
                    } else {
                        summaryText?.text = VcCommonUtils.getString14(R.string.View_MV_AiSum_Updated_Button)
                        myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.function_info_fill_default))
                    }
                    summaryText?.requestLayout()
                    summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
                } else {
                    // Paused hides both the switch and the arrow, unlike every other branch.
                    if (isPaused) {
                        // 暂停
                        hideControls()
                        myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColorWithAlpha(R.color.icon_n2, 0.8f))
                        summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AISumPause_AISummaryPaused_Menu)
                        summaryText?.requestLayout()
                        summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
                    } else {
                        applySwitchLayout(true, true)
                        summarySwitch?.isChecked = true
                        summarySwitch?.isEnabled = switchEnabled
                        myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.function_info_fill_default))
                        // The feature flag decides the label before the resident check, so the
                        // flagged label wins for both entries.
                        if (FeatureSwitches.isEnabled("dravinix.vc.ai_summary.pause")) {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AISumPause_AISummaryInProgress_Menu)
                        } else if (!fromResidentHolder) {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_Switch)
                        } else {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AISummarizing_Status)
                        }
                        summaryText?.requestLayout()
                        summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
                    }
                }
            } else {
                // 未开启
                if (!canControl) {
                    // The switch is shown unless the summary is disabled, in which case the arrow
                    // is shown. For example, summaryDisabled=true in the non-resident entry gives
                    // the arrow plus the disabled description.
                    applySwitchLayout(!summaryDisabled, true)
                    summaryText?.apply {
                        // The typeface is reset only in the not-enabled and unavailable branches;
                        // the enabled branches keep whatever typeface the label already has.
                        val typeface = TypefaceProvider.getTypeface(context, 0)
                        this.typeface = typeface
                    }
                    if (!fromResidentHolder) {
                        if (summaryDisabled) {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_SummaryDisabled_Description)
                        } else {
                            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_Switch)
                        }
                    } else {
                        // The resident entry ignores summaryDisabled when choosing its label.
                        summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_Switch)
                    }
                    summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
                    summaryText?.requestLayout()
                    myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColorWithAlpha(R.color.icon_n2, 0.8f))
                } else {
                    applySwitchLayout(true, true)
                    summarySwitch?.isChecked = false
                    summaryText?.apply {
                        val typeface = TypefaceProvider.getTypeface(context, 0)
                        this.typeface = typeface
                    }
                    summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_Switch)
                    summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
                    summaryText?.requestLayout()
                    myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColorWithAlpha(R.color.icon_n2, 0.8f))
                }
            }
        } else {
            // 不可用：开关置灰
            applySwitchLayout(true, false)
            summarySwitch?.isChecked = false
            summaryText?.apply {
                val typeface = TypefaceProvider.getTypeface(context, 0)
                this.typeface = typeface
            }
            summaryText?.text = VcCommonUtils.getString14(R.string.View_G_AiSum_Switch)
            summaryText?.setTextColor(VcCommonUtils.getColor(R.color.text_disable))
            summaryText?.requestLayout()
            myAiImage?.drawable?.mutate()?.setTint(VcCommonUtils.getColor(R.color.icon_disable))
        }
    }
}
