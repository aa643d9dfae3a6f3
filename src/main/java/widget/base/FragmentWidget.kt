/*
 * Base widget bound to a fragment that serves its content view as a sub-component. On widget start
 * it shows or hides that view according to enable(), and subclasses can call refreshDisplay to
 * reapply this later.
 */
package widget.base

import android.view.View
import androidx.fragment.app.Fragment
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.framework.larkwidget.Widget
import com.ss.android.lark.mine.impl.index.v2.list.base.ISubComponent

abstract class FragmentWidget(val fragment: Fragment) : Widget(), ISubComponent {
    override fun isEnabled(): Boolean {
        return false
    }

    override fun getContent(): View? {
        return contentView
    }

    protected fun refreshDisplay() {
        UIUtils.display(contentView, enable())
    }

    override fun onWidgetStart() {
        super.onWidgetStart()
        refreshDisplay()
    }

}
