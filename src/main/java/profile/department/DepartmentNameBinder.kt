/*
 * Binds a department row: it shows the name, colours it by clickability and wires taps and long
 * presses. A tap either opens the department's app link through DepartmentActions or, for a
 * non-clickable row with a hint, shows that hint as a toast. A long press on the container copies
 * whatever name was last stored through setDepartmentName, so that call must come before the copy
 * has any effect.
 */
package profile.department

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.view.BaseProfileViewBinder
import app.report7.ModuleLogger
import com.norriren.component.universe_design.color.UDColorUtils
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.log.Log
import com.ss.android.lark.profile.R
import com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos.InfoListItemBinderV3
import view.ApiProxy

class DepartmentNameBinder(dependencies: DepartmentActions) :
    BaseProfileViewBinder<DepartmentItem, DepartmentActions>(dependencies) {

    companion object

    private var copiedDepartmentName: String? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates without attaching to parent; the !! requires the proxy to return a view.
        val view = ApiProxy.inflateView(
            LayoutInflater.from(parent.context),
            R.layout.department_name_item_v3, parent, false
        )
        return InfoListItemBinderV3.ViewHolder(view!!)
    }

    override fun bind(
        holder: View,
        item: DepartmentItem,
        selected: Boolean
    ) {
        val holderTv = holder.findViewById<TextView>(R.id.department_name_tv)
        val fl = holder.findViewById<View>(R.id.department_name_fl)
        holderTv.visibility = View.VISIBLE
        // Wraps each hyphen in left-to-right marks, so hyphen-separated parts of a name keep their
        // order inside bidirectional text.
        holderTv.text = item.name?.replace("-", "\u200E-\u200E")

        // 没点击能力，设置成placeholder color
        val colorId =
            if (item.isClickable) R.color.primary_fill_pressed else R.color.text_placeholder
        holderTv.setTextColor(
            UDColorUtils.getColor(
                holder.context,
                colorId
            )
        )
        // A row with a hint but no link still takes taps so the hint can be toasted; with neither,
        // the text ignores clicks.
        if (item.isClickable || item.hint.isNotEmpty()) {
            holderTv.isClickable = true
            holderTv.isLongClickable = true
            holderTv.setOnClickListener(DepartmentClickListener(item, this, holder))
        } else {
            holderTv.isClickable = false
            holderTv.isLongClickable = false
        }
        // Reads copiedDepartmentName when the press happens, not the item's name, so every row of
        // this binder copies the same stored value; returning false leaves the long press
        // unconsumed.
        fl.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // 长按事件回调
                if (copiedDepartmentName != null) {
                    dependencies.copyDepartmentName(copiedDepartmentName!!)
                }
                return false
            }
        })
    }

    /**
     * Keeps the bound item, the binder (to reach its dependencies) and the row view (for the
     * toast's context).
     */
    class DepartmentClickListener(
        private val item: DepartmentItem,
        private val binder: DepartmentNameBinder,
        private val view: View
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // isClickable wins over hint: a clickable row with an empty app link only logs and
            // never shows the hint.
            if (item.isClickable) {
                // applink不能为空
                val link = item.appLink.takeIf { it.isNotEmpty() }

                if (link != null) {
                    binder.dependencies.openDepartment(link, item.departmentId)
                } else {
                    ModuleLogger.logError("modules/biz/core/profile/", "DepartmentNameBinderV3\$bindData\$2", "62")
                    Log.i("DepartmentNameBinderV3", "the applink is empty")
                }
            } else {
                val context = view.context
                // A non-clickable row with an empty hint does nothing on tap.
                val message = item.hint.takeIf { it.isNotEmpty() }
                if (message != null) {
                    // Warning icon is tinted static white before the toast is built and shown.
                    UDToast.Builder(context)
                        .setText(message)
                        .setIcon(
                            UDIconUtils.getIconDrawable(
                                context, R.drawable.ud_icon_warning_outlined, UDColorUtils.getColor(
                                    view.context, R.color.static_white
                                )
                            )
                        )
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Stores the name that the long-press listener in bind passes to copyDepartmentName.
     */
    fun setDepartmentName(departmentName: String) {
        this.copiedDepartmentName = departmentName
    }
}
