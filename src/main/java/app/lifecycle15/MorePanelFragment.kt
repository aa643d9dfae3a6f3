/*
 * Builds the panel view in code rather than from a layout: a vertical LinearLayout gets an
 * optional title TextView, then one TextView row per item from the arguments' parcelable. Each row
 * has its own click listener, which writes the item into the activity-scoped MorePanelViewModel
 * and dismisses the dialog, so the opener reads the choice from that LiveData instead of a
 * callback.
 */
package app.lifecycle15

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.content.common.morepanel.CommonMorePanelData
import com.bytedance.ee.bear.content.common.morepanel.CommonMorePanelItemData

/**
 * A bottom panel of choices ("panel_data", a [CommonMorePanelData]): its title, then one row per
 * choice (the chosen one with its check icon). A tap posts the choice to the activity's
 * [MorePanelViewModel] and closes the panel.
 */
class MorePanelFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<CommonMorePanelData>(PANEL_DATA) ?: CommonMorePanelData()
        val padding = dp(16)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A null or empty title adds no header view, and the first row sits at the top.
        data.title?.takeIf { it.isNotEmpty() }?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(padding, padding, padding, padding)
            })
        }
        data.items.forEach { item -> root.addView(itemView(item, padding)) }
        return root
    }

    private fun itemView(item: CommonMorePanelItemData, padding: Int): View {
        val context = requireContext()
        return TextView(context).apply {
            text = item.subtitle
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(padding, padding, padding, padding)
            if (item.checkIconRes != 0) {
                // mutate() gives this row its own drawable state, so setting bounds and a tint
                // does not change other users of the same resource.
                ContextCompat.getDrawable(context, item.checkIconRes)?.mutate()?.let { icon ->
                    val size = if (item.checkIconSize > 0) item.checkIconSize else icon.intrinsicWidth
                    // setCompoundDrawables only draws a drawable whose bounds are already set.
                    icon.setBounds(0, 0, size, size)
                    if (item.checkIconColor != 0) {
                        icon.setColorFilter(ContextCompat.getColor(context, item.checkIconColor), PorterDuff.Mode.SRC_IN)
                    }
                    setCompoundDrawables(null, null, icon, null)
                }
            }
            setOnClickListener {
                // Scoping the ViewModel to the activity lets the page that opened the panel
                // observe this same instance.
                ViewModelProvider(requireActivity()).get(MorePanelViewModel::class.java).selectData.value = item
                // Allowing state loss avoids a crash if the tap arrives after the activity saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * toInt() truncates, so 16 at density 1.5 gives 24 px and 3 at 1.5 gives 4 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        const val PANEL_DATA = "panel_data"
        const val TAG = "MorePanelFragment"
    }
}
