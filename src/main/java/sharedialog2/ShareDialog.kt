/*
 * Shows a bottom sheet with three share actions: share to chat, copy link and refresh. A
 * ShareDialogBuilder holds the three click listeners; build() copies them into a new ShareDialog,
 * which keeps them in params. When the view is created, onViewCreated inflates one item per action
 * into the share container and wires each click to its listener and then a dismiss. It then
 * restyles the sheet for phone or tablet. View lookups are cached in nullable fields that
 * clearViews resets when the view is destroyed.
 */
package sharedialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.common.MmContextUtils
import app.device.DeviceUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norriren.component.ignition.widget.squircle.SquircleImageView
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.utils.ImmersiveUtils
import com.ss.android.lark.widget.listener.OnSingleClickListener
import dimens.DensityUtils
import minutes.accessibility.MinutesAccessibilityUtil
import view.ApiProxy

/**
 * 从view 操作中分享
 */
class ShareDialog : BottomSheetDialogFragment() {
    /**
     * Copy of the caller's listeners made by applyParams. It is not written to the saved state
     * bundle, so it is null after the fragment is recreated by the system.
     */
    private var params: ShareDialogBuilder? = null

    /**
     * Cached lookups filled lazily by the matching getters and cleared by clearViews, so they
     * never outlive the current view hierarchy.
     */
    private var rootLayout: LinearLayout? = null
    private var dividerView: View? = null
    private var cancelView: TextView? = null
    private var shareContainer: LinearLayout? = null

    /**
     * 获取不同 类型背景色
     */
    private fun getShareItemBackgroundColor(type: Boolean): Int {
        // true selects the darker tablet background colour, false the normal floating background;
        // the result is a resolved colour, not a resource id.
        val colorId = if (type) R.color.inno_player_share_item_bg_land else R.color.bg_float
        return resources.getColor(colorId)
    }

    private fun getShareItemTextColor(type: Boolean): Int {
        // Same true/false split as the background: true gives the night icon colour for the label
        // text, false the caption text colour.
        val colorId = if (type) R.color.icon_n1_night else R.color.text_caption
        return resources.getColor(colorId)
    }

    private fun getIconColor(type: Boolean): Int {
        // Returns a colour resource id, not a colour; callers resolve it through UIUtils.getColor
        // before tinting the icon.
        return if (type) R.color.icon_n1_night else R.color.icon_n1
    }


    /**
     * Bottom sheet dialog that always opens fully expanded instead of at its peek height.
     */
    class ShareBottomSheetDialog(context: Context, themeId: Int) : BottomSheetDialog(context, themeId) {
        /**
         * Finds the sheet behavior by reflection: it scans the fields declared on
         * BottomSheetDialog itself and returns the first whose type is a BottomSheetBehavior, or
         * null when no such field exists.
         */
        fun findBottomSheetBehavior(): BottomSheetBehavior<*>? {
            val dialogClass = BottomSheetDialog::class.java
            for (i in dialogClass.declaredFields.indices) {
                val f = dialogClass.declaredFields[i]
                if (BottomSheetBehavior::class.java.isAssignableFrom(f.type)) {
                    // The field is private to BottomSheetDialog, so access checks are turned off
                    // before it is read from this instance.
                    f.isAccessible = true
                    return f[this] as BottomSheetBehavior<*>
                }
            }
            return null
        }

        override fun onStart() {
            super.onStart()
            // Runs after super.onStart() so the sheet already exists; if no behavior is found, the
            // sheet keeps its default state.
            val behavior = findBottomSheetBehavior()
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as a rotation, closes the sheet instead of rebuilding it
        // for the new layout.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the system recreates the fragment, params is gone and no item could be wired, so
        // the dialog closes itself.
        if (params == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var bottomSheetDialog: BottomSheetDialog
        val ctx: Context = requireContext()
        // 创建样式
        bottomSheetDialog = ShareBottomSheetDialog(ctx, theme)
        // Clears the default sheet container background so only the background set in
        // updateLayoutForMode is drawn.
        bottomSheetDialog.setOnShowListener { dialog -> (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.background = null }
        val window = bottomSheetDialog.window
        // 获取背景灰度 使用背景色透明度 替代

        window?.setDimAmount(
            Color.alpha(
                UIUtils.getColor(
                    MmContextUtils.getContext32(),
                    R.color.bg_mask
                )
            ) / 255f
        )
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The items are not added here. The container is filled later in onViewCreated, once the
        // view exists and the getters can find it.
        return ApiProxy.inflateView(inflater, R.layout.vc_dialog_share, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so a later view hierarchy is looked up again rather than reusing
        // detached views.
        clearViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On tablets the status bar is switched back to light mode when the sheet closes.
        if (DeviceUtils2.isTablet(getActivity())) {
            ImmersiveUtils.setStatusBarLightMode(getActivity(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MinutesAccessibilityUtil.applyPageDescription(view, ShareDialog::class.java.simpleName)
        val isTablet = DeviceUtils2.isTablet(requireActivity())
        // Items are added in a fixed order: share to chat, copy link, refresh. With no params,
        // none are added and cancel gets no click handler.
        params?.run {
            // isTablet is passed as the colour mode, so tablets get the darker item colours. The
            // refresh item takes no mode and always uses the default colours.
            addShareToChatItem(this, R.layout.vc_dialog_share_item, isTablet)
            addCopyLinkItem(this, R.layout.vc_dialog_share_item, isTablet)
            addRefreshItem(this, R.layout.vc_dialog_share_item)
            getCancelView()!!.setOnClickListener { dismissAllowingStateLoss() }
        }
        // Phones get the portrait style and tablets the wide style; orientation itself is not
        // checked.
        updateLayoutForMode(!isTablet)
    }

    /**
     * 分享到会话
     */
    private fun addShareToChatItem(params: ShareDialogBuilder, layoutId: Int, mode: Boolean) {
        // Inflated with the container as parent for layout params but not attached (false).
        // Attaching happens at the end through addView.
        val item = ApiProxy.inflateView(layoutInflater, layoutId, getShareContainer(), false)
        val ic = UIUtils.getColor(MmContextUtils.getContext32(), getIconColor(mode))
        val icon = UDIconUtils.getIconDrawable(requireContext(), R.drawable.ud_icon_forward_outlined, ic)
        item.findViewById<SquircleImageView>(R.id.iv_icon).setImageDrawable(icon)
        item.findViewById<SquircleImageView>(R.id.iv_icon).setBackgroundColor(getShareItemBackgroundColor(mode))
        item.findViewById<TextView>(R.id.text_icon_name).text = getString(R.string.Common_G_FromView_ShareToChat)
        item.findViewById<TextView>(R.id.text_icon_name).setTextColor(getShareItemTextColor(mode))
        // Runs the caller's listener, if one was set, and then dismisses; with a null listener the
        // click only closes the sheet.
        item.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                params.getShareToChatListener()?.onClick(view)
                dismissAllowingStateLoss()
            }
        })
        getShareContainer()!!.addView(item)
    }

    /**
     * 复制链接
     */
    private fun addCopyLinkItem(params: ShareDialogBuilder, layoutId: Int, mode: Boolean) {
        val item = ApiProxy.inflateView(layoutInflater, layoutId, getShareContainer(), false)
        val ic = UIUtils.getColor(MmContextUtils.getContext32(), getIconColor(mode))
        val icon = UDIconUtils.getIconDrawable(requireContext(), R.drawable.ud_icon_link_copy_outlined, ic)
        item.findViewById<SquircleImageView>(R.id.iv_icon).setImageDrawable(icon)
        item.findViewById<SquircleImageView>(R.id.iv_icon).setBackgroundColor(getShareItemBackgroundColor(mode))
        item.findViewById<TextView>(R.id.text_icon_name).text = getString(R.string.Common_G_FromView_CopyLink)
        item.findViewById<TextView>(R.id.text_icon_name).setTextColor(getShareItemTextColor(mode))
        item.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                params.getCopyLinkListener()?.onClick(view)
                dismissAllowingStateLoss()
            }
        })
        getShareContainer()!!.addView(item)
    }

    /**
     * 刷新分享
     */
    private fun addRefreshItem(params: ShareDialogBuilder, layoutId: Int) {
        val item = ApiProxy.inflateView(layoutInflater, layoutId, getShareContainer(), false)
        // Always uses the normal icon colour and leaves the icon background and label colour as
        // inflated, unlike the other two items.
        val ic = UIUtils.getColor(MmContextUtils.getContext32(), R.color.icon_n1)
        val icon = UDIconUtils.getIconDrawable(requireContext(), R.drawable.ud_icon_refresh_outlined, ic)
        item.findViewById<SquircleImageView>(R.id.iv_icon).setImageDrawable(icon)
        item.findViewById<TextView>(R.id.text_icon_name).text = getString(R.string.Common_G_FromView_Refresh)
        item.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                params.getRefreshListener()?.onClick(view)
                dismissAllowingStateLoss()
            }
        })
        getShareContainer()!!.addView(item)
    }

    fun getRootLayout(): LinearLayout? {
        // Caches the lookup on first success. While there is no view it returns null, and the
        // cache stays empty, so a later call can still find the view.
        return rootLayout ?: view?.findViewById<LinearLayout>(R.id.ll_root).also { rootLayout = it }
    }

    fun getDividerView(): View? {
        return dividerView ?: view?.findViewById<View>(R.id.v_div).also { dividerView = it }
    }

    fun getCancelView(): TextView? {
        return cancelView ?: view?.findViewById<TextView>(R.id.tv_cancel).also { cancelView = it }
    }

    fun getShareContainer(): LinearLayout? {
        return shareContainer ?: view?.findViewById<LinearLayout>(R.id.ll_share).also { shareContainer = it }
    }

    private fun clearViews() {
        rootLayout = null
        dividerView = null
        cancelView = null
        shareContainer = null
    }

    private fun updateLayoutForMode(isPortrait: Boolean) {
        if (isPortrait) {
            // Portrait style: sheet background drawable, visible divider and cancel button, 12dp
            // side padding and the narrow item divider.
            getRootLayout()!!.setBackgroundResource(R.drawable.vc_bg_dialog_share)
            getDividerView()!!.setVisibility(View.VISIBLE)
            getCancelView()!!.setVisibility(View.VISIBLE)
            val padding = DensityUtils.dpToPx(requireContext(), 12).toInt()
            // Only the left and right padding change; top and bottom keep their inflated values.
            getShareContainer()!!.setPadding(padding, getShareContainer()!!.paddingTop, padding, getShareContainer()!!.paddingBottom)
            getShareContainer()!!.dividerDrawable = UIUtils.getDrawable(MmContextUtils.getContext32(), R.drawable.vc_divider_share_dialog_item)
        } else {
            // Wide style: 70% black background, divider and cancel hidden, 56dp side padding and
            // the wide item divider.
            getRootLayout()!!.setBackgroundColor(resources.getColor(R.color.static_black_70))
            getDividerView()!!.setVisibility(View.GONE)
            getCancelView()!!.setVisibility(View.GONE)
            val padding = DensityUtils.dpToPx(requireContext(), 56).toInt()
            getShareContainer()!!.setPadding(padding, getShareContainer()!!.paddingTop, padding, getShareContainer()!!.paddingBottom)
            getShareContainer()!!.dividerDrawable = UIUtils.getDrawable(MmContextUtils.getContext32(), R.drawable.vc_divider_wide_share_dialog_item)
        }
    }

    fun applyParams(params: ShareDialogBuilder) {
        // Copies the three listeners into a fresh builder, so later setter calls on the caller's
        // builder do not change an existing dialog.
        val tmpParams = ShareDialogBuilder()
        tmpParams.setShareToChatListener(params.getShareToChatListener())
        tmpParams.setCopyLinkListener(params.getCopyLinkListener())
        tmpParams.setRefreshListener(params.getRefreshListener())
        this.params = tmpParams
    }

    fun showDialog(manager: FragmentManager) {
        // Removes this fragment from the manager first, so show can add it again under the
        // "ShareDialog" tag.
        manager.beginTransaction().remove(this).commit()
        super.show(manager, "ShareDialog")
    }

    /**
     * Holds only the three optional click listeners; any of them may stay null, and that action
     * then just dismisses the sheet.
     */
    class ShareDialogBuilder {
        private var shareToChatListener: View.OnClickListener? = null
        private var copyLinkListener: View.OnClickListener? = null
        private var refreshListener: View.OnClickListener? = null
        fun setShareToChatListener(listener: View.OnClickListener?) {
            shareToChatListener = listener
        }

        fun getShareToChatListener(): View.OnClickListener? {
            return shareToChatListener
        }

        fun setCopyLinkListener(listener: View.OnClickListener?) {
            copyLinkListener = listener
        }

        fun getCopyLinkListener(): View.OnClickListener? {
            return copyLinkListener
        }

        fun setRefreshListener(listener: View.OnClickListener?) {
            refreshListener = listener
        }

        fun getRefreshListener(): View.OnClickListener? {
            return refreshListener
        }
        fun build(): ShareDialog {
            // Each call creates a new dialog holding a snapshot of the listeners set so far.
            val dialog = ShareDialog()
            dialog.applyParams(this)
            return dialog
        }
    }

    override fun getTheme(): Int {
        // Read by onCreateDialog through the theme property when building ShareBottomSheetDialog.
        return R.style.LiveShareDialogStyle
    }

    companion object
}
