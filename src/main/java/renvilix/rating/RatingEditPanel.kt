/*
 * Shows a bottom-sheet dialog where a user picks a rating on a BTRatingBar, and passes each pick
 * and each dismissal to Callback. The caller sets the icon and range with updateRatingBarInfo,
 * sets callback, then calls show or setRatingModelAndShow. show will not open until an icon id is
 * stored. The panel, rating bar and dialog are built once, on the first successful show, and
 * reused after that, so later rating and range changes go into the existing ratingBar. rating,
 * ratingIconId, minValue and maxValue are the shared state that buildRatingBarInfo reads each time
 * bar info is rebuilt.
 */
package renvilix.rating

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.bitable.common.WatermarkUtils
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
import com.bytedance.ee.bear.bitable.common.widgets.rating.BTRatingBar
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingIconConfig
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingSelectListener
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingStarSizeInfo
import com.bytedance.ee.bear.bitable.utils.ReferPermissionHelper
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout
import com.bytedance.ee.util.deviceinfo.DeviceInfoUtils
import com.bytedance.ee.util.ui.ScreenUtils
import log3.BearLogger
import model.srcobj.SrcObjInfo
import org.koin.java.KoinJavaComponent
import view.ApiProxy
import watermark.WatermarkController

/**
 * 星级评分字段的编辑面板。
 */

open class RatingEditPanel(
    val context: Context,
    val analytic: BitableAnalytic?
) {
    /**
     * Receives dialog dismissal, left-button clicks and each rating picked on the bar. title and
     * getWatermark are read only while the panel and dialog are first built.
     */
    interface Callback {
        fun onDismiss()
        fun onConfirm() {}
        fun onRatingChanged(value: Int?)
        val title: String?
        fun getWatermark(): SrcObjInfo?
    }

    /**
     * Null until buildPanel runs on the first show, so setTitle and setActionText do nothing
     * before then.
     */
    private var panel: CommonActionPanelLayout? = null
    /**
     * Taken from the inflated content. Updates made before the first show only change the fields,
     * and take effect when buildPanel binds the bar.
     */
    private var ratingBar: BTRatingBar? = null

    /**
     * Integer value; toInt truncates fractional model values, e.g. 3.7 becomes 3.
     */
    private var rating: Int? = null
    /**
     * Null until updateRatingBarInfo runs, and show refuses to open while it is null.
     */
    private var ratingIconId: String? = null
    private var minValue: Int? = null
    private var maxValue: Int? = null

    private var dialog: Dialog? = null

    private val tag = "RatingEditPanel"

    var callback: Callback? = null

    /**
     * Builds the dialog only on the first call that has an icon id, then returns right after
     * showing it. If the id is unset or no dialog exists, it falls through to the error log.
     */
    open fun show() {
        if (ratingIconId != null) {
            if (dialog == null) {
                buildPanel()
            }
            dialog?.apply {
                ApiProxy.showDialogSecure(this)
                return
            }
        }
        BearLogger.errorTagged(tag, " can not show RatingEditPanel: empty ratingIconId")
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Returns 0 while the dialog is hidden or not yet built, or when the panel is missing.
     */
    fun getPanelHeight(): Int = if (isShowing() == true) panel?.height ?: 0 else 0

    /**
     * Null rather than false before the first dialog is built.
     */
    fun isShowing(): Boolean? = dialog?.isShowing

    /**
     * The initial title comes from callback.title in buildPanel. This only changes it afterwards.
     */
    fun setTitle(title: String?) {
        panel?.setTitle(title)
    }

    fun setActionText(text: CharSequence?, @ColorRes colorId: Int?) {
        panel?.updateActionButton(text, colorId)
    }

    /**
     * Stores the value before show, so a first build binds the bar with it.
     */
    fun setRatingModelAndShow(model: NumberModel?) {
        rating = model?.numberValue?.toInt()
        show()
    }

    /**
     * Unlike setRatingModelAndShow, this pushes the value into an existing bar without showing
     * anything.
     */
    fun updateRatingFromModel(model: NumberModel?) {
        rating = model?.numberValue?.toInt()
        ratingBar?.setRating(rating)
    }

    fun setRating(rating: Int?) {
        this.rating = rating
        ratingBar?.setRating(rating)
    }

    fun updateRatingBarInfo(ratingIconId: String?, minValue: Int?, maxValue: Int?) {
        // Skips the rebuild when all three inputs match the stored values. Nulls are stored as
        // defaults, so repeating a call with null arguments does not match (null vs "star") and
        // rebuilds again.
        if (TextUtils.equals(ratingIconId, this.ratingIconId) && minValue == this.minValue && maxValue == this.maxValue) {
            return
        }
        setRatingIconId(ratingIconId)
        setMinValue(minValue)
        setMaxValue(maxValue)
        // Rebuilds from the defaulted fields, not the raw arguments, so null inputs become "star",
        // 1 and 5.
        ratingBar?.setRatingBarInfo(buildRatingBarInfo())
    }

    private fun setRatingIconId(ratingIconId: String?) {
        this.ratingIconId = ratingIconId ?: "star"
    }

    private fun setMinValue(minValue: Int?) {
        this.minValue = minValue ?: 1
    }

    private fun setMaxValue(maxValue: Int?) {
        this.maxValue = maxValue ?: 5
    }

    /**
     * Runs once, from show, and reads callback.title, rating and the range at that moment.
     * callback and updateRatingBarInfo therefore need to be set before the first show.
     */
    private fun buildPanel() {
        panel = CommonActionPanelLayout(context)
        panel?.run {
            setTitle(callback?.title)
            setPanelBackgroundColor(R.color.bg_float)
            setDividerVisible(false)
            setLeftIconVisible(false)
            setActionButton(context.getString(R.string.Renvilix_Common_ButtonDone), R.color.primary_fill_default)

            setOnActionListener(object : CommonActionPanelLayout.ActionListener {
                // Closes the dialog, which also reaches callback.onDismiss through the dismiss
                // listener. It then reports a "confirm" click, flagged by whether no rating is
                // set.
                override fun onRightClick() {
                    dismiss()
                    analytic?.reportEditPanelClick(
                        EFieldUIType.RATING.reportValue,
                        rating == null,
                        "confirm"
                    )
                }

                // Only forwards to callback.onConfirm and leaves the dialog open.
                override fun onLeftClick() {
                    callback?.onConfirm()
                }
            })

            val contentView = ApiProxy.inflateView(
                LayoutInflater.from(context),
                R.layout.renvilix_card_rating_edit_panel,
                null
            )

            ratingBar = contentView.findViewById(R.id.rating_bar)
            addView(contentView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // 内容区最小高度为屏幕高度的四分之一
            (contentView.parent as? View)?.minimumHeight = (ScreenUtils.getScreenHeight(context) * 0.25).toInt()
            // Binds after inflation and before the dialog is created, so the initial bar info uses
            // the fields as they stand now.
            bindRatingBar()
            // Tablets get the pad bottom-sheet style; other devices get the regular one.
            val dialogStyle = if (DeviceInfoUtils.isPad(context)) {
                R.style.CustomPadBottomSheetDialog
            } else {
                R.style.CustomBottomSheetDialog
            }
            dialog = this.getDialog(context, dialogStyle)
        }

        dialog?.setOnDismissListener {
            callback?.onDismiss()
        }

        // Reports a panel view each time the dialog is shown, flagged by whether the rating is
        // empty.
        dialog?.setOnShowListener {
            analytic?.reportEditPanelView(EFieldUIType.RATING.reportValue, rating == null)
        }
    }

    /**
     * Wraps the panel in a full-width dialog pinned to the bottom edge, with no dimming behind it.
     */
    private fun CommonActionPanelLayout.getDialog(
        context: Context,
        @StyleRes styleRes: Int
    ): Dialog {
        return Dialog(context, styleRes).also { dialog ->
            dialog.setContentView(this)
            dialog.window?.apply {
                // This resolves to the panel's own View.measure with unspecified specs (0), so
                // measuredHeight is the panel's natural height. That height becomes the window
                // height.
                measure(0, 0)
                val params = attributes.apply {
                    dimAmount = 0f
                    width = -1
                    height = measuredHeight
                    gravity = Gravity.BOTTOM
                }
                attributes = params
            }
            // The watermark comes either from the callback's source info or from the
            // WatermarkController resolved through Koin, depending on the refer-permission switch.
            if (ReferPermissionHelper.isReferPermissionEnabled()) {
                WatermarkUtils.addWatermarkToDialog(callback?.getWatermark(), dialog)
            } else {
                KoinJavaComponent.get<WatermarkController>(WatermarkController::class.java).attachDialogWatermark(dialog)
            }
        }
    }

    private fun bindRatingBar() {
        ratingBar?.apply {
            setRatingBarInfo(buildRatingBarInfo())
            // Picks go straight to callback.onRatingChanged; the panel's own rating field is not
            // updated here.
            setRatingChangeListener(object : RatingSelectListener {
                override fun onRatingSelected(value: Int?) {
                    callback?.onRatingChanged(value)
                }
            })
        }
    }

    /**
     * Merges the current rating and range with the size config. Number-type ids get one icon per
     * value; other ids get a single normal icon.
     */
    private fun buildRatingBarInfo(): BTRatingBar.RatingBarInfo {
        val barInfo = BTRatingBar.RatingBarInfo()
            .setInitRating(rating)
            .setMinRating(minValue)
            .setMaxRating(maxValue)
            .setStarConfig(createRatingStyle())
            .setClickable(false)

        if (RatingIconConfig.isNumberType(ratingIconId)) {
            if (minValue != null && maxValue != null) {
                val list: ArrayList<RatingIconConfig.NpsIconResInfo> = ArrayList<RatingIconConfig.NpsIconResInfo>()
                // Looks up one icon per value in the inclusive range, e.g. min 0, max 10 tries 11
                // icons. Values without an icon are skipped, and min above max gives an empty
                // list.
                for (intValue in minValue!!.toInt()..maxValue!!) {
                    val npsIcon = RatingIconConfig.getNpsIcon(intValue.toString())
                    if (npsIcon != null) {
                        ApiProxy.addToList(list, npsIcon)
                    }
                }
                barInfo.setRatingStyles(list).setUseStyleLookup(true)
            }
        } else {
            val normalIcon = RatingIconConfig.getNormalIcon(ratingIconId)
            barInfo.setUseStyleLookup(false)
            if (normalIcon != null) {
                barInfo.setIconWidth(normalIcon.selectedResId)
                barInfo.setIconHeight(normalIcon.unSelectedColorResId)
            }
        }
        return barInfo
    }

    private fun createRatingStyle(): RatingStarSizeInfo? {
        // Counts the values in the inclusive range as max - (min - 1), e.g. 1..5 gives 5 and 0..10
        // gives 11.
        val number = if (maxValue != null && minValue != null) maxValue!!.minus(minValue!! - 1) else null
        return if (number != null) {
            // Chooses one of three fixed size configs by count: up to 5, up to 8, or more. A null
            // range yields no config.
            if (number <= 5) {
                RatingStarSizeInfo(38, 12, 9)
            } else if (number <= 8) {
                RatingStarSizeInfo(33, 10, 17)
            } else {
                RatingStarSizeInfo(24, 6, 23)
            }
        } else {
            null
        }
    }

}
