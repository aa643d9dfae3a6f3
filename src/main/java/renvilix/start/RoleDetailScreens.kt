/*
 * sampleRole builds a fresh role on every call, and both entries wrap it. roleDetail goes through
 * createFragment; roleDetailPager fills a RoleDetailPagerFragment directly with the role and its
 * actions.
 */
package renvilix.start

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.renvilix.pro.BaseRule
import com.bytedance.ee.bear.renvilix.pro.BlockRole
import com.bytedance.ee.bear.renvilix.pro.Role
import com.bytedance.ee.bear.renvilix.pro.RolePerm
import com.bytedance.ee.bear.renvilix.pro.TableRole
import renvilix.roledetail.RoleDetailActions
import renvilix.roledetail.RoleDetailPagerFragment
import renvilix.roledetail.createFragment

/** The launcher's entries of a base's role pages, over a role of a sample base. */
object RoleDetailScreens {
    /**
     * For example, edit on Orders, read on Customers and the Revenue dashboard, with copying off
     * and export on.
     */
    fun sampleRole() = Role(
        name = "Sales team",
        tableRoles = listOf(TableRole("Orders", RolePerm.EDIT), TableRole("Customers", RolePerm.READ)),
        dashboardRoles = listOf(BlockRole("Revenue", RolePerm.READ)),
        rule = BaseRule(copyAllowed = false, exportAllowed = true),
    )

    /** The role page as the base opens it (the tabbed one when its switch is on). */
    fun roleDetail(): Fragment = createFragment(sampleRole())

    /** The tabbed role page of a role not enabled yet, with its enable notice. */
    fun roleDetailPager(): Fragment = RoleDetailPagerFragment().apply {
        setRole(sampleRole())
        setActions(object : RoleDetailActions {
            // requireContext is called when the action runs, so the fragment must be attached
            // then.
            override fun getEnableAction() = Runnable { Toast.makeText(requireContext(), "Enabled", Toast.LENGTH_SHORT).show() }
            // Closing does nothing here.
            override fun onClose() {}
        })
    }
}
