/*
 * Binds itself to an anchor, one menu per anchor, by setting the anchor's long-click and touch
 * listeners. A long press builds a fresh row from the provider and shows it above the anchor.
 * Because the finger is still on the anchor, the rest of that gesture reaches the anchor's touch
 * listener. When slide-to-select is on, that listener hit-tests the gesture against the shown item
 * views.
 */
package com.ss.android.lark.newemoji.emojioptions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import java.util.WeakHashMap

/**
 * A row of options that pops up over an anchor when it is long-pressed. An option is chosen by a
 * tap, or (with slide-to-select) by sliding the finger onto it and lifting it there.
 */
class OptionsSelectPopupMenu<T>(
    private val context: Context,
    private val provider: ItemProvider<T>,
    private val currentKey: T?,
    private val menuBackground: Drawable?,
) {
    /** The options and the view shown for each. */
    interface ItemProvider<T> {
        val items: Collection<T>

        fun getView(item: T): View
    }

    /** How an option was chosen. */
    enum class SelectWay { CLICK, SLIDE }

    fun interface OnSelectListener<T> {
        fun onSelect(item: T, selectWay: SelectWay)
    }

    fun interface WindowTokenProvider {
        fun getWindowToken(): IBinder?
    }

    /**
     * Off by default, so only taps choose. It is read at each touch, so it may change while the
     * menu is bound.
     */
    private var slideToSelect = false
    private var tokenProvider: WindowTokenProvider? = null
    private var listener: OnSelectListener<T>? = null
    private var popup: PopupWindow? = null
    private val itemViews = LinkedHashMap<T, View>()

    fun setSlideToSelect(slide: Boolean): OptionsSelectPopupMenu<T> = apply { slideToSelect = slide }

    fun setWindowTokenProvider(provider: WindowTokenProvider): OptionsSelectPopupMenu<T> = apply { tokenProvider = provider }

    fun setOnSelectListener(listener: OnSelectListener<T>): OptionsSelectPopupMenu<T> = apply { this.listener = listener }

    /** Shows the menu on each long press of the anchor (replacing any menu bound to it before). */
    fun attachToView(anchor: View) {
        // Unbinding first dismisses any earlier menu and clears its listeners. If it ran after the
        // new listeners were set, it would wipe them.
        unbind(anchor)
        bound[anchor] = this
        anchor.setOnLongClickListener {
            show(anchor)
            true
        }
        // Returns false unless a slide is under way, which leaves the anchor's own handling,
        // including long-press detection, untouched.
        anchor.setOnTouchListener { _, event -> onAnchorTouch(event) }
    }

    private fun show(anchor: View) {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            menuBackground?.let { background = it }
        }
        // Cleared so that hits are tested only against the views of the popup being shown.
        itemViews.clear()
        for (item in provider.items) {
            val view = provider.getView(item)
            view.isSelected = item == currentKey
            view.setOnClickListener { select(item, SelectWay.CLICK) }
            row.addView(view)
            itemViews[item] = view
        }
        val window = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup = window
        val token = tokenProvider?.getWindowToken() ?: anchor.windowToken
        // With no window token the popup is built but never shown, so isShowing stays false and
        // onAnchorTouch ignores the gesture.
        if (token == null) return
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // For example, an anchor at (40, 600) in its window and 80 high puts the row at (40, 520),
        // one anchor-height above its top.
        window.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, location[0], location[1] - anchor.height)
    }

    private fun onAnchorTouch(event: MotionEvent): Boolean {
        if (!slideToSelect || popup?.isShowing != true) return false
        // Both sides use screen coordinates (rawX and rawY against getLocationOnScreen), and
        // hidden views never match.
        val hit = itemViews.entries.firstOrNull { (_, view) ->
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            view.isShown && rect.contains(event.rawX.toInt(), event.rawY.toInt())
        }?.key
        itemViews.forEach { (item, view) -> view.isPressed = item == hit }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (hit != null) select(hit, SelectWay.SLIDE) else dismiss()
        }
        return true
    }

    private fun select(item: T, way: SelectWay) {
        // Dismissing first means the popup is already gone before the listener runs, whatever the
        // listener does.
        dismiss()
        listener?.onSelect(item, way)
    }

    private fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    companion object {
        /**
         * Weak keys let a discarded anchor drop out of the map; attachToView and unbind keep at
         * most one menu per anchor.
         */
        private val bound = WeakHashMap<View, OptionsSelectPopupMenu<*>>()

        /** Takes off the menu bound to the anchor, if any. */
        @JvmStatic
        fun unbind(anchor: View) {
            bound.remove(anchor)?.dismiss()
            anchor.setOnLongClickListener(null)
            anchor.setOnTouchListener(null)
        }
    }
}
