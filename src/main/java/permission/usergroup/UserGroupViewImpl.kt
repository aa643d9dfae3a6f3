/*
 * Drives the user-group picker screen by looking up child views under rootView on each call, with
 * no cached references. create sets up the department and group rows depending on showDepartment
 * and wires their clicks. Those clicks, and the next button, clear focus from the keyboard and
 * then notify the delegate. Clicks that arrive before setViewDelegate, or after it is given null,
 * only run the keyboard handling.
 */
package permission.usergroup

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.framework.utils.KeyboardUtils
import permission.usergroup.UserGroupView.ViewDelegate

class UserGroupViewImpl(
    private val rootView: View,
    private val showDepartment: Boolean
) : UserGroupView {
    /**
     * Nullable so clicks are dropped silently until a presenter attaches; every callback goes
     * through a safe call.
     */
    private var delegate: ViewDelegate? = null

    private fun animateIn(v: View) {
        v.animate().translationY(0f).setDuration(300).start()
    }

    /**
     * The keyboard is hidden only if the clicked view actually takes focus; if requestFocus
     * returns false, the keyboard stays as it is.
     */
    private fun focusAndHideKeyboard(view: View) {
        if (view.requestFocus()) {
            KeyboardUtils.hideKeyboard(view.context, view)
        }
    }

    override fun create() {
        // With the department row shown, the separate department divider is hidden here. With it
        // off, only the department row and its bottom divider are removed, and the top divider
        // keeps its layout visibility.
        if (showDepartment) {
            rootView.findViewById<View>(R.id.permSearchUserDepDividerTop).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.permSearchUserDepDividerBottom).visibility = View.VISIBLE
            rootView.findViewById<ConstraintLayout>(R.id.permSearchUserDepLayout).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.permSearchUserDepDivider).visibility = View.GONE
        } else {
            rootView.findViewById<ConstraintLayout>(R.id.permSearchUserDepLayout).visibility = View.GONE
            rootView.findViewById<View>(R.id.permSearchUserDepDividerBottom).visibility = View.GONE
        }

        rootView.findViewById<ConstraintLayout>(R.id.permSearchUserDepLayout).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                if (v != null) {
                    focusAndHideKeyboard(v)
                }

                delegate?.onDepartmentClicked()
            }
        })

        rootView.findViewById<ConstraintLayout>(R.id.permSearchUserGroupLayout).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                if (v != null) {
                    focusAndHideKeyboard(v)
                }

                delegate?.onGroupClicked()
            }
        })
    }

    override fun destroy() {
        // NOOP
    }

    override fun setViewDelegate(viewDelegate: ViewDelegate?) {
        delegate = viewDelegate
    }

    override fun hideSelectLayout() {
        rootView.findViewById<LinearLayout>(R.id.permSearchUserSelectLayout).visibility = View.GONE
    }

    /**
     * Unlike create, this also shows the department divider when showDepartment is true. It forces
     * both outer dividers visible whatever the flag, and always reveals the group row.
     */
    override fun showDepartmentAndGroupLayouts() {
        rootView.findViewById<View>(R.id.permSearchUserDepDividerTop).visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.permSearchUserDepDividerBottom).visibility = View.VISIBLE
        if (showDepartment) {
            rootView.findViewById<ConstraintLayout>(R.id.permSearchUserDepLayout).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.permSearchUserDepDivider).visibility = View.VISIBLE
        } else {
            rootView.findViewById<ConstraintLayout>(R.id.permSearchUserDepLayout).visibility = View.GONE
            rootView.findViewById<View>(R.id.permSearchUserDepDivider).visibility = View.GONE
        }

        rootView.findViewById<ConstraintLayout>(R.id.permSearchUserGroupLayout).visibility = View.VISIBLE
    }

    override fun setBottomTips(tips: String) {
        rootView.findViewById<TextView>(R.id.permSearchUserBottomTips).text = tips
    }

    override fun showSelectLayout() {
        rootView.findViewById<LinearLayout>(R.id.permSearchUserSelectLayout).visibility = View.VISIBLE
    }

    /**
     * A new click listener replaces the old one on every call. It captures this call's enabled
     * value, so taps reach onNextClicked only when the latest call passed true.
     */
    override fun setNextButtonEnabled(enabled: Boolean) {
        rootView.findViewById<TextView>(R.id.permSearchUserNextBtn).isEnabled = enabled
        rootView.findViewById<TextView>(R.id.permSearchUserNextBtn).setOnClickListener {
            if (enabled) {
                focusAndHideKeyboard(it)
                delegate?.onNextClicked()
            }
        }
    }

    /**
     * Both the selected-users strip and the result container are moved 44dp up at once, then slide
     * down to their rest position over 300 ms through animateIn.
     */
    override fun animateSelectLayoutIn() {
        val defaultMovement = ScreenUtils.dpToPx(44).toFloat()
        rootView.findViewById<LinearLayout>(R.id.permSearchUserSelectLayout).translationY = -defaultMovement
        rootView.findViewById<FrameLayout>(R.id.permSearchUserResultContainer).translationY = -defaultMovement
        animateIn(rootView.findViewById<View>(R.id.permSearchUserSelectLayout))
        animateIn(rootView.findViewById<View>(R.id.permSearchUserResultContainer))
    }

    /**
     * Here both views start 44dp below their rest position before animateIn slides them up to
     * zero.
     */
    override fun animateSelectLayoutOut() {
        val defaultMovement = ScreenUtils.dpToPx(44).toFloat()
        rootView.findViewById<LinearLayout>(R.id.permSearchUserSelectLayout).translationY = defaultMovement
        rootView.findViewById<FrameLayout>(R.id.permSearchUserResultContainer).translationY = defaultMovement
        animateIn(rootView.findViewById<View>(R.id.permSearchUserSelectLayout))
        animateIn(rootView.findViewById<View>(R.id.permSearchUserResultContainer))
    }
}
