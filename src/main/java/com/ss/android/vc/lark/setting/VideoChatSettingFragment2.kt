/*
 * Builds its view in code: a title over a RadioGroup with one button per option, with the button
 * at selectedIndex checked. A check change is turned back into an index and handed to
 * onOptionSelected, so subclasses deal only in indexes. Back presses reach the page through a
 * callback on the activity's dispatcher, which onCreate registers and ties to the page's
 * lifecycle.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import com.ss.android.lark.R

/**
 * A meeting settings page: a title over one choice among options. This one is the full screen
 * setting (enter full screen on its own when someone shares), kept in the meeting settings file;
 * the other pages give their own title, options and what a choice does.
 *
 * Back presses come to [onBackPressed]. A page that intercepts back ([shouldInterceptBack]) handles
 * it itself: inside a Rallavo router the router goes back, elsewhere the page closes.
 */
open class VideoChatSettingFragment2 : Fragment() {

    protected open val titleRes: Int = R.string.vc_setting_full_screen

    protected open fun options(context: Context): List<String> =
        listOf(context.getString(R.string.vc_setting_on), context.getString(R.string.vc_setting_off))

    protected open fun selectedIndex(context: Context): Int =
        if (prefs(context).getBoolean(KEY_FULL_SCREEN_ON_SHARE, true)) 0 else 1

    protected open fun onOptionSelected(context: Context, index: Int) {
        prefs(context).edit().putBoolean(KEY_FULL_SCREEN_ON_SHARE, index == 0).apply()
    }

    open fun shouldInterceptBack(): Boolean = false

    /** Whether the page handled the back press; false leaves it to the activity. */
    open fun onBackPressed(): Boolean {
        // Not intercepting returns false, so the activity's own back handling runs.
        if (!shouldInterceptBack()) return false
        // A page with no context still reports the press as handled.
        val context = context ?: return true
        // When getRallavoRouter finds a router for the context, the page pops nothing itself and
        // still returns true. Only outside a router, and while the page is added, does it pop the
        // fragment back stack.
        if (getRallavoRouter(context) == null && isAdded) parentFragmentManager.popBackStack()
        return true
    }

    /** Whether the page leaves without its exit animation. */
    open fun shouldSkipExitAnimation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is active only while the page is at
        // least started, and it is removed when the page is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) {
                    // Disabling the callback before re-dispatching keeps it from catching the same
                    // press again, so the next callback or the activity gets it.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        if (!enter && shouldSkipExitAnimation()) AlphaAnimation(1f, 1f).apply { duration = 0 } else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(context.getColor(R.color.vc_setting_page_bg))
            // 16 dp in px; at a density of 2.0 this is 32.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        page.addView(TextView(context).apply {
            id = R.id.vc_setting_title
            setText(titleRes)
            textSize = 18f
            setTextColor(context.getColor(R.color.vc_setting_text))
            gravity = Gravity.START
        })
        val group = RadioGroup(context).apply { id = R.id.vc_setting_options }
        // Read once while the view is built; a later change to the stored value shows only when
        // the view is built again.
        val selected = selectedIndex(context)
        options(context).forEachIndexed { index, option ->
            group.addView(RadioButton(context).apply {
                // Generated ids let the listener find the checked button's view and so its
                // position.
                id = View.generateViewId()
                text = option
                setTextColor(context.getColor(R.color.vc_setting_text))
                // The check is set before the listener is attached, so the initial check doesn't
                // call onOptionSelected.
                isChecked = index == selected
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
            // A cleared group reports checkedId -1, which finds no child and gives index -1, so
            // nothing is saved.
            if (index >= 0) onOptionSelected(context, index)
        }
        page.addView(group)
        return page
    }

    /**
     * Every page shares this one private preferences file, each under its own key.
     */
    protected fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        const val PREFS = "vc_meeting_settings"
        const val KEY_FULL_SCREEN_ON_SHARE = "full_screen_on_share"
    }
}
