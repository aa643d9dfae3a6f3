/*
 * Shows a picker as a bottom-anchored, non-focusable panel dialog whose height is the keyboard
 * height plus an offset. Subclasses supply the layout, its binding and a result key.
 * onCreateDialog inflates and binds the content through the contentView getter, then sizes and
 * styles the window. setToolbarHeight can replace the offset, but only before the dialog is
 * created. Dismissal posts an empty fragment result under the subclass key, then removes the
 * fragment in a transaction with an optional exit animation.
 */
package picker2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.bytedance.ee.bear.bizwidget.dialogfragment.BaseDialogFragment3
import com.bytedance.ee.bear.edit_toolbar_core.R
import com.bytedance.ee.util.ui.ScreenUtils
import keyboardheight.KeyboardHeightProvider
import log3.BearLogger

abstract class BasePickerFragment : BaseDialogFragment3() {

  private var detachBackCallback: OnBackPressedCallback? = null
  private var stopBackCallback: OnBackPressedCallback? = null

  private val themeResId: Int = R.style.ToolbarSelectColorDialogStyle

  /**
   * Default extra height above the keyboard is 125dp; it is read only in onCreateDialog, so later
   * changes do not resize an open dialog.
   */
  private var heightOffset: Int = ScreenUtils.dp2px(125)

  protected abstract fun getLayoutResId(): Int

  protected abstract fun bindContentView(view: View)

  protected abstract fun getResultKey(): String

  override fun setArguments(args: Bundle?) {
    super.setArguments(args)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The style is set before super.onCreateDialog so the dialog built there uses this theme.
    setStyle(
      DialogFragment.STYLE_NORMAL,
      getThemeResId()
    )
    var dialog = super.onCreateDialog(savedInstanceState)
    // Window features must be requested before setContentView adds content.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val contentView = contentView
    (contentView.parent as? ViewGroup)?.removeAllViews()
    dialog.setContentView(contentView)

    val window = dialog.window ?: return dialog
    val attr = window.attributes
    attr.apply {
      type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
      width = WindowManager.LayoutParams.MATCH_PARENT
      // Example: with a keyboard height of 800px and setToolbarHeight(100), the height is 800 +
      // 100 + dp2px(10).
      height = KeyboardHeightProvider.getInstance(requireActivity()).getKeyboardHeight() + getHeightOffset()
      // Clearing the dim flag leaves the screen behind undimmed, and NOT_FOCUSABLE keeps input
      // focus, and with it the keyboard, on the window behind.
      flags = flags.and(WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv())
        .or(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
      softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
      gravity = Gravity.BOTTOM
    }

    dialog.window?.attributes = attr
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setWindowAnimations(R.style.ToolbarAnimationDialog)
    return dialog
  }

  override fun onDetach() {
    super.onDetach()
    detachBackCallback?.remove()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.attributes?.apply {
      gravity = Gravity.BOTTOM
    }
  }

  override fun onStop() {
    super.onStop()
    stopBackCallback?.remove()
  }

  protected fun dismissWithAnimation(animation: Int) {
    // Listeners registered under getResultKey are told of each dismissal made here through this
    // empty Bundle, before removal is committed.
    setFragmentResult(getResultKey(), Bundle())
    val transaction = parentFragmentManager.beginTransaction()
    // When animation is 0, no custom animations are set; otherwise only the exit animation is set
    // and enter stays 0.
    if (animation != 0) {
      transaction.setCustomAnimations(0, animation)
    }
    transaction.remove(this).commitAllowingStateLoss()
  }

  fun dismissFromBottom() {
    dismissWithAnimation(R.anim.core_dialog_in_from_bottom)
  }

  protected open fun setHeightOffset2(heightOffset: Int) {
    this.heightOffset = heightOffset
  }

  fun setToolbarHeight(toolBarHeight: Int) {
    BearLogger.infoTagged(TAG, "setHeightOffset() called with: toolBarHeight = $toolBarHeight")
    setHeightOffset2(toolBarHeight + ScreenUtils.dp2px(10))
  }

  protected open fun getThemeResId(): Int {
    return themeResId
  }

  protected open fun getHeightOffset(): Int {
    return heightOffset
  }

  protected val contentView: View
    get() {
      // Each read inflates a fresh view with no parent and binds it, so every access returns a
      // separately bound view.
      val contentView = View.inflate(activity, getLayoutResId(), null)!!
      bindContentView(contentView)
      return contentView
    }

  companion object {
    private const val TAG = "BasePickerFragment"
  }
}
