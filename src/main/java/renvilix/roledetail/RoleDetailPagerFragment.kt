/*
 * Shows a role's permissions in a tabbed pager. There is always a data-permissions page, plus an
 * "other" page with copy and export rows when the role has a base rule. The role comes from
 * setRole, setRoleWithActions, or the "extra_role" argument read in onCreate. onViewCreated binds
 * the layout and then builds the pages from whichever role is set. setRoleWithActions rebuilds the
 * pages at once, so it needs the binding and must run after onViewCreated.
 */
package renvilix.roledetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.renvilix.binding.TabPagerBinding
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.setTabLayoutAutoWidth
import com.bytedance.ee.bear.renvilix.setVerticalMargin
import com.bytedance.ee.bear.renvilix.pro.BaseRenvilixProFragment
import com.bytedance.ee.bear.renvilix.pro.RenvilixPremiumAnalytics
import com.bytedance.ee.bear.renvilix.pro.Role
import com.bytedance.ee.bear.renvilix.pro.roledetail.RoleDetailList
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.util.ui.DisplayUtils
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.component.universe_design.notice.UDNotice
import com.norriren.component.universe_design.tab.UDTabLayoutCoordinator
import i18n.StringFormatter

class RoleDetailPagerFragment : BaseRenvilixProFragment() {
    private var role: Role = Role()
    /**
     * When its enable action is non-null, every page is built with a warning notice whose button
     * runs that action.
     */
    private var actions: RoleDetailActions? = null
    /**
     * Read only in onViewCreated, so it has to be set before the view is created.
     */
    private var applyTopInset = false

    /**
     * Assigned in onViewCreated; building tabs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabPagerBinding


    /**
     * Builds one page with tab auto width turned off, and does not attach the tab coordinator.
     */
    private fun buildSingleTab() {
        binding.titleBar.run {
            setTitle(role.name)
            setLeftClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    removeSelf(R.anim.facade_slide_right_out)
                }
            })
        }
        val viewPager = binding.viewPager
        setTabLayoutAutoWidth(binding.tabLayout, false)
        // The page list holds one element, so the adapter's getCount returns 1.
        viewPager.adapter = RoleDetailPagerAdapter(arrayListOf<LinearLayout>().apply {
            add(wrapWithNotice(RoleDetailList(viewPager.context).apply {
                setGroupInfos(buildPermissionGroups(context))
                submitItems(buildRoleDetailItems(role, context))
            }))
        }, viewPager.context)
    }

    /**
     * Page 0 lists dashboard and table rows, plus docx rows for solo base suites. Page 1 lists the
     * base rule's copy and export rows, with an empty group list.
     */
    private fun buildTwoTabs() {
        binding.titleBar.run {
            setTitle(role.name)
            setLeftClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    removeSelf(R.anim.facade_slide_right_out)
                }
            })
        }
        setTabLayoutAutoWidth(binding.tabLayout, true)
        val viewPager = binding.viewPager
        viewPager.adapter = RoleDetailPagerAdapter(arrayListOf<LinearLayout>().apply {
            add(wrapWithNotice(RoleDetailList(viewPager.context).apply {
                setGroupInfos(buildPermissionGroups(context))
                submitItems(buildRoleDetailItems(role, context))
            }))
            add(wrapWithNotice(RoleDetailList(viewPager.context).apply {
                setGroupInfos(buildEmptyGroups(context))
                submitItems(buildOtherItems(role, context))
            }))
        }, viewPager.context)
        // Only the two-page layout connects the tab layout to the pager, and it does so after the
        // adapter is set.
        UDTabLayoutCoordinator(binding.tabLayout, viewPager).attach()
    }

    /**
     * The outer context is the fragment's, so this needs the fragment to be attached.
     */
    private fun wrapWithNotice(list: RoleDetailList) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The action is checked once when the page is built and fetched again on each click. A
        // click therefore runs whatever action is current at that moment, or nothing if it has
        // since become null.
        actions?.getEnableAction()?.let {
            addView(UDNotice(context).apply {
                applyStyle(R.style.UDNotice_Warning)
                setIconColorful(true)
                setIcon(R.drawable.ud_icon_warning_colorful)
                setText(StringFormatter.format(context, R.string.Renvilix_AdvancedPerm_SystemRole_NoAccessPermForThisRole_Desc_Mob, "Enable", ""))
                setTextButton(context.getString(R.string.Renvilix_AdvancedPerm_SystemRole_EnableNow_Button_Mob))
                setTextButtonPosition(UDNotice.TextButtonPosition.AUTO)
                setTextButtonListener {
                    actions?.getEnableAction()?.run()
                }
            })
        }
        list.setVerticalMargin(ScreenUtils.dpToPx(4))
        addView(list)
    }

    fun setApplyTopInset(apply: Boolean) {
        applyTopInset = apply
    }

    fun setActions(actions: RoleDetailActions?) {
        this.actions = actions
    }

    fun getActions() = actions

    /**
     * Only stores the role; it takes effect when onViewCreated builds the pages.
     */
    fun setRole(role: Role) {
        this.role = role
    }

    /**
     * Replaces the pager's adapter immediately, so the old pages are discarded and rebuilt from
     * the new role and actions.
     */
    fun setRoleWithActions(role: Role, actions: RoleDetailActions?) {
        this.role = role
        this.actions = actions
        if (role.getBaseRule() == null) {
            buildSingleTab()
        } else {
            buildTwoTabs()
        }
    }

    /**
     * A Role in the arguments overrides any role passed to setRole. A missing or non-Role entry
     * leaves the current role unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("extra_role") as? Role)?.let { role = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.renvilix_pro_role_detail_layout_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabPagerBinding.bind(view)

        if (applyTopInset) {
            // 为状态栏留出顶部空间
            view.setPadding(0, DisplayUtils.getStatusBarHeight(context), 0, 0)
        }

        // A null base rule gives one page; any base rule gives two pages.
        if (role.getBaseRule() == null) {
            buildSingleTab()
        } else {
            buildTwoTabs()
        }

        RenvilixPremiumAnalytics.reportRulesettingView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to fragment destruction rather than view destruction, so a view rebuilt from the
        // back stack does not call onClose.
        actions?.onClose()
    }


    /**
     * Serves a fixed list of prebuilt page views. Each view is added to the container on
     * instantiate and removed on destroy, and the view itself serves as the page key.
     */
    class RoleDetailPagerAdapter(
        private val pages: List<LinearLayout>,
        private val context: Context
    ) : PagerAdapter() {
        /**
         * This identity check holds because instantiateItem returns the page view itself as the
         * key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): LinearLayout {
            pages[position].let {
                container.addView(it)
                return it
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * Position 0 gets the data-permissions title, and every other position gets the
         * other-functions title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                context.getString(R.string.Renvilix_AdvancedPermissions_DataPerm_Tab)
            } else {
                context.getString(R.string.Renvilix_AdvancedPermUpgrade_Others_OtherFunctionsAccess_Tab)
            }
        }

    }
}
