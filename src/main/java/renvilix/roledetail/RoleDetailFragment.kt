/*
 * Shows one role on a single screen: a default-role banner, the role name, and a list of its table
 * permissions. onCreate reads the role from the "extra_role" argument before any view work runs.
 * Each view getter finds its view in the fragment's root once and caches it. onDestroyView clears
 * those caches, so a recreated view is never paired with stale references. onViewCreated fills
 * every view and reports a view event to analytics.
 */
package renvilix.roledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.pro.BaseRenvilixProFragment
import com.bytedance.ee.bear.renvilix.pro.RenvilixPremiumAnalytics
import com.bytedance.ee.bear.renvilix.pro.Role
import com.bytedance.ee.bear.renvilix.pro.roledetail.RenvilixRoleTablePermAdapter
import com.bytedance.ee.bear.facade.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.bytedance.ee.bear.widgets.BaseTitleBar
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.norriren.component.ignition.widget.setting_group.applySettingGroupStyle

/**
 * 角色详情页
 */
class RoleDetailFragment : BaseRenvilixProFragment() {

    private var titleBar: BaseTitleBar? = null
    private var roleLayout: LinearLayout? = null
    private var titleText: TextView? = null
    private var descText: TextView? = null
    private var nameText: TextView? = null
    private var tableRecycler: RecyclerView? = null
    /**
     * Replaced in onCreate by the role from the arguments.
     */
    private var role: Role = Role()

    /**
     * Must run whenever the view is destroyed, because each getter looks up its view again only
     * while its field is null.
     */
    private fun clearViews() {
        titleBar = null
        roleLayout = null
        titleText = null
        descText = null
        nameText = null
        tableRecycler = null
    }

    override fun getBackgroundColor() = R.color.bg_base

    /**
     * Returns null while view is null, that is before onCreateView or after onDestroyView. A null
     * result is not cached, so a later call tries the lookup again. The other getters below follow
     * the same pattern.
     */
    fun getDefaultRoleDesc(): TextView? {
        if (descText == null) {
            descText = view?.findViewById(R.id.defaultRoleDesc)
        }
        return descText
    }

    fun getDefaultRoleLayout(): LinearLayout? {
        if (roleLayout == null) {
            roleLayout = view?.findViewById(R.id.defaultRoleLayout)
        }
        return roleLayout
    }

    fun getDefaultRoleTitle(): TextView? {
        if (titleText == null) {
            titleText = view?.findViewById(R.id.defaultRoleTitle)
        }
        return titleText
    }

    fun getRoleNameView(): TextView? {
        if (nameText == null) {
            nameText = view?.findViewById(R.id.roleNameTv)
        }
        return nameText
    }

    fun getTableRoleRecycler(): RecyclerView? {
        if (tableRecycler == null) {
            tableRecycler = view?.findViewById(R.id.tableRoleRecycler)
        }
        return tableRecycler
    }

    fun getTitleBar(): BaseTitleBar? {
        if (titleBar == null) {
            titleBar = view?.findViewById(R.id.titleBar)
        }
        return titleBar
    }

    /**
     * Always reports the back press as handled. When the parent class does not handle it, the
     * fragment removes itself with a slide-right animation.
     */
    override fun onBackPressed(): Boolean {
        if (!super.onBackPressed()) {
            removeSelf(R.anim.facade_slide_right_out)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the "extra_role" argument: a missing bundle or entry yields null, and the
        // non-null cast then throws.
        role = this.arguments?.getSerializable("extra_role") as Role
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.renvilix_pro_role_detail_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every cached view so the fragment keeps no reference to the destroyed view tree.
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! calls assume the layout contains each id. The banner is visible only for default
        // roles.
        getDefaultRoleLayout()!!.visibility = if (role.isDefault()) View.VISIBLE else View.GONE
        // Edit is checked before read. If neither holds, the title and description keep the text
        // from the layout.
        if (role.isDefaultTypeEdit()) {
            getDefaultRoleTitle()!!.setText(R.string.Renvilix_AdvancedPermission_DefaultEditPermissionTitle)
            getDefaultRoleDesc()!!.setText(R.string.Renvilix_AdvancedPermission_DefaultEditPermissionDesc)
        } else if (role.isDefaultTypeRead()) {
            getDefaultRoleTitle()!!.setText(R.string.Renvilix_AdvancedPermission_DefaultViewPermissionTitle)
            getDefaultRoleDesc()!!.setText(R.string.Renvilix_AdvancedPermission_DefaultViewPermissionDesc)
        }
        getRoleNameView()!!.text = role.name
        // The back arrow removes the fragment in the same way as onBackPressed.
        getTitleBar()!!.setLeftClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                removeSelf(R.anim.facade_slide_right_out)
            }
        })
        // Only table permissions are listed here, taken from the role as it is at view creation.
        // Dashboard and docx entries are not shown on this screen.
        getTableRoleRecycler()!!.apply {
            adapter = RenvilixRoleTablePermAdapter(role.getTableRoleList())
            layoutManager = LinearLayoutManagerWrapper(requireContext())
        }.let { applySettingGroupStyle(it) }
        // Runs on every view creation, so a view rebuilt from the back stack reports the event
        // again.
        RenvilixPremiumAnalytics.reportRulesettingView()
    }
}
