/*
 * Builds the panel dialog from a RenvilixPanelModel stored as JSON in the fragment's arguments.
 * onCreateDialog decodes the model and adds an optional title. For each item, it picks
 * SwitchItemBinder or TextRowFactory to create and bind a row, and each row's listener leads to
 * the fragment's callback. showPanel is the usual entry: it builds the fragment through
 * newInstance, sets the callback, then shows the dialog.
 */
package com.bytedance.ee.bear.renvilix.panel

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.renvilix.common.BTJson
import com.bytedance.ee.bear.renvilix.common.widgets.item.ItemViewFactory
import renvilix.panel.switchitem.SwitchItemBinder

/**
 * The tables' action panel: a dialog listing the model's rows (a switch row through
 * [SwitchItemBinder], others as a text row); a tap on an enabled row tells the callback its id and
 * closes the panel, a switch row's tap leaves it open.
 */
class RenvilixPanelFragment : DialogFragment() {
    /**
     * Held only in memory, unlike the model, which lives in the arguments; showPanel sets it
     * before showing.
     */
    var callback: PanelCallback? = null

    /**
     * Decoded anew from the arguments' JSON on every read.
     */
    val model: RenvilixPanelModel?
        get() = BTJson().fromJson(arguments?.getString(ARG_MODEL), RenvilixPanelModel::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Read once, so the title and the rows come from one decode.
        val model = model
        // There is no title row when the model or its title is null.
        model?.title?.let { list.addView(TextRowFactory.title(list, it)) }
        model?.items.orEmpty().forEach { item ->
            val factory: ItemViewFactory = if (item.type == RenvilixPanelItem.TYPE_SWITCH) SwitchItemBinder() else TextRowFactory
            val row = factory.create(list)
            factory.bind(row, item) { id ->
                callback?.onSelect(id)
                // A switch row leaves the panel open; any other row closes it after the callback
                // runs, even when the state has already been saved.
                if (item.type != RenvilixPanelItem.TYPE_SWITCH) dismissAllowingStateLoss()
            }
            list.addView(row)
        }
        return Dialog(context).apply {
            setContentView(list)
            // Anchors the dialog to the bottom of the screen.
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    /** A plain text row. */
    private object TextRowFactory : ItemViewFactory {
        fun title(parent: ViewGroup, text: String) = TextView(parent.context).apply {
            this.text = text
            textSize = 14f
            setPadding(48, 32, 48, 16)
        }

        override fun create(parent: ViewGroup): View = TextView(parent.context).apply {
            textSize = 16f
            setPadding(48, 36, 48, 36)
        }

        override fun bind(view: View, item: RenvilixPanelItem, listener: PanelItemListener?) {
            // Works only on views that this factory's create made.
            val row = view as TextView
            row.text = item.leftText.orEmpty()
            // A null enable counts as enabled; only an explicit false disables the row.
            row.isEnabled = item.enable != false
            // A disabled row ignores taps; a null id is sent as an empty string.
            row.setOnClickListener { if (row.isEnabled) listener?.onItemClick(item.id.orEmpty()) }
        }
    }

    companion object {
        const val TAG = "RenvilixPanel"
        private const val ARG_MODEL = "model"

        fun newInstance(model: RenvilixPanelModel) = RenvilixPanelFragment().apply {
            // The model goes in as a JSON string, so it is kept with the arguments across fragment
            // recreation.
            arguments = Bundle().apply { putString(ARG_MODEL, BTJson().toJson(model)) }
        }
    }
}

/** Shows the action panel of [model] over this activity; [callback] is told each picked row. */
fun FragmentActivity.showPanel(manager: FragmentManager, model: RenvilixPanelModel, callback: PanelCallback): RenvilixPanelFragment =
    RenvilixPanelFragment.newInstance(model).also {
        it.callback = callback
        // Shown under TAG in the given manager.
        it.show(manager, RenvilixPanelFragment.TAG)
    }
