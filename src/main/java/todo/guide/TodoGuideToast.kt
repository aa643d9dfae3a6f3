package todo.guide

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.norriren.framework.ui.BaseDialog
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.utils.ResourceUtils

/**
 * 任务引导 toast
 */
class TodoGuideToast(context: Context) : BaseDialog(context, R.style.TodoGuideToast) {
    /**
     * Tied to the main looper so the delayed dismiss always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        window?.setWindowAnimations(R.style.OperationToastWindow)
        setContentView(R.layout.todo_guide_toast)
        setCanceledOnTouchOutside(true)
        setYOffsetDp(162)
        findViewById<TextView>(R.id.tvTodoGuide)!!.apply {
            // The message text depends on whether the main module reports task mode.
            val isTask = TodoDependencyHolder.getDependency().mainModuleDependency().isTaskMode()
            text = ResourceUtils.getString(if (isTask) R.string.Todo_Chat_ViewTaskGuide else R.string.Todo_Chat_ViewTaskGuideMore)
        }
        findViewById<LinearLayout>(R.id.llEnterTodo)!!.apply {
            setOnClickListener {
                val mainModuleDependency = TodoDependencyHolder.getDependency().mainModuleDependency()
                mainModuleDependency.openTodoCenter(this@TodoGuideToast.context)
            }
        }
    }

    /**
     * Argument is dimension of DP
     */
    private fun setYOffsetDp(offsetDp : Int){
        window?.apply{
            attributes = attributes.also {
                // Converts the dp offset to pixels. With bottom gravity, y is the distance up from
                // the bottom edge, so 162 dp lifts the dialog above the bottom.
                it.y = UIUtils.dp2px(this@TodoGuideToast.context, offsetDp)
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    private fun scheduleAutoDismiss(delayMs : Int) {
        handler.postDelayed({
            // Any exception from dismiss is caught and ignored, so a timer that fires late cannot
            // crash.
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }, delayMs.toLong())
    }

    fun showTimed(){
        show()
        // The 7000 ms delay is counted from the moment show() returns.
        scheduleAutoDismiss(7000)
    }

}
